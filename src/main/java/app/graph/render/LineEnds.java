/*
 * Copies one end of a Line2D when it is created, (x1,y1) for source and (x2,y2) for target, so
 * later changes to the line do not show. For a source end at (10,20), x(5) returns 15.
 */
package app.graph.render;

import java.awt.geom.Line2D;

/**
 * One end of a line, read with an offset.
 */
final class LineEnds {
    private final double x;
    private final double y;

    private LineEnds(double x, double y) {
        this.x = x;
        this.y = y;
    }

    static LineEnds source(Line2D line) {
        return new LineEnds(line.getX1(), line.getY1());
    }

    static LineEnds target(Line2D line) {
        return new LineEnds(line.getX2(), line.getY2());
    }

    double x(double dx) {
        return x + dx;
    }

    double y(double dy) {
        return y + dy;
    }
}
