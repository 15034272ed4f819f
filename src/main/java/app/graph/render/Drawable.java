package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a View paints over its graph.
 */
public interface Drawable {
    Rectangle getBounds();

    void paint(Graphics2D g);
}
