/*
 * A cubic curve segment: control points (x1,y1) and (x2,y2), then end point (x3,y3), in
 * PathIterator order.
 */
package app.graph.render;

import java.awt.geom.PathIterator;

final class CubicNode extends PathNode {
    double x1;
    double y1;
    double x2;
    double y2;
    double x3;
    double y3;

    public int getSegmentType() {
        return PathIterator.SEG_CUBICTO;
    }
}
