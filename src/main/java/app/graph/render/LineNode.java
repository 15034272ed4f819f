package app.graph.render;

import java.awt.geom.PathIterator;

/**
 * A moveTo or lineTo segment, told apart by its type.
 */
final class LineNode extends PathNode {
    int type = PathIterator.SEG_LINETO;
    double x;
    double y;

    public int getSegmentType() {
        return type;
    }
}
