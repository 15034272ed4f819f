/*
 * Offsets are in view pixels and are added to the line's coordinates unchanged. setLine must be
 * called before a release, since release changes the line. A press at (100,50) and a release at
 * (130,40) give dx=30 and dy=-10, which moves (0,0)-(10,10) to (30,-10)-(40,0).
 */
package app.graph.render;

import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;

/**
 * Drags a line: shows it shifted by the distance dragged, and moves it there on release.
 */
public class PreviewMode extends ViewMode {
    private Line2D line;
    private int pressX;
    private int pressY;
    private LinePreviewPainter preview;

    public void setLine(Line2D line) {
        this.line = line;
    }

    static Line2D getLine(PreviewMode mode) {
        return mode.line;
    }

    public void mousePressed(MouseEvent event) {
        pressX = event.getX();
        pressY = event.getY();
    }

    public void mouseDragged(MouseEvent event) {
        // The previous preview is removed before the new one is added, so only one preview is
        // shown during a drag.
        if (preview != null) {
            view.removeDrawable(preview);
        }
        preview = new LinePreviewPainter(this, event.getX() - pressX, event.getY() - pressY);
        view.addDrawable(preview);
    }

    public void mouseReleased(MouseEvent event) {
        if (preview != null) {
            view.removeDrawable(preview);
            preview = null;
        }
        double dx = event.getX() - pressX;
        double dy = event.getY() - pressY;
        line.setLine(line.getX1() + dx, line.getY1() + dy, line.getX2() + dx, line.getY2() + dy);
    }
}
