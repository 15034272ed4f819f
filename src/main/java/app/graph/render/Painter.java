/*
 * Declares two drawing hooks, each given the Graphics2D and a RenderContext.
 */
package app.graph.render;

import java.awt.Graphics2D;

public interface Painter {
    void drawBackground(Graphics2D graphics2D, RenderContext renderContext);

    void drawForeground(Graphics2D graphics2D, RenderContext renderContext);
}
