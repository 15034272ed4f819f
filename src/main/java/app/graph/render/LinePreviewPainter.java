/*
 * Draws a preview line for a PreviewMode between the two ends of the owner's current line, with
 * each end's coordinates computed from the fixed dx and dy. It also reports bounds enclosing that
 * segment. The line is read again on every call, so changes to it show on the next paint.
 */
package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class LinePreviewPainter implements Drawable {
    private final double dx;
    private final double dy;
    private final PreviewMode owner;

    public void paint(Graphics2D g) {
        double targetX = LineEnds.target(PreviewMode.getLine(owner)).x(dx);
        double targetY = LineEnds.target(PreviewMode.getLine(owner)).y(dy);
        g.setStroke(Strokes.PREVIEW_STROKE);
        g.draw(new Line2D.Double(LineEnds.source(PreviewMode.getLine(owner)).x(dx), LineEnds.source(PreviewMode.getLine(owner)).y(dy), targetX, targetY));
        // The stroke is reset to DEFAULT_STROKE, not to whatever stroke the graphics had before.
        g.setStroke(Strokes.DEFAULT_STROKE);
    }

    public Rectangle getBounds() {
        double targetX = LineEnds.target(PreviewMode.getLine(owner)).x(dx);
        double targetY = LineEnds.target(PreviewMode.getLine(owner)).y(dy);
        Rectangle2D.Double bounds = new Rectangle2D.Double(targetX, targetY, 0.0D, 0.0D);
        bounds.add(LineEnds.source(PreviewMode.getLine(owner)).x(dx), LineEnds.source(PreviewMode.getLine(owner)).y(dy));
        Rectangle rect = bounds.getBounds();
        // Pads each side by 5 pixels. For example, ends at (10,10) and (30,20) give the rectangle
        // (10,10,20,10), which grows to (5,5,30,20).
        rect.grow(5, 5);
        return rect;
    }

    LinePreviewPainter(PreviewMode owner, double dx, double dy) {
        this.owner = owner;
        this.dx = dx;
        this.dy = dy;
    }
}
