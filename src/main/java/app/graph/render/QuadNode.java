/*
 * A quadratic segment: control point (x1,y1) and end point (x2,y2).
 */
package app.graph.render;

import java.awt.geom.PathIterator;

final class QuadNode extends PathNode {
    double x1;
    double y1;
    double x2;
    double y2;

    public int getSegmentType() {
        return PathIterator.SEG_QUADTO;
    }
}
