/*
 * The segment is found by stepping seg times along next from the path's head, so seg 0 is the head
 * itself. seg must be less than the number of segments. A line or move node gets (x,y) replaced, a
 * quad its (x2,y2) and a cubic its (x3,y3); a close node is left unchanged.
 */
package app.graph.render;

import java.awt.geom.Point2D;

/**
 * Sets the end point of the link's segment to what its computable computes.
 */
final class LinkTask implements Runnable {
    private final PathSegmentLink link;

    LinkTask(PathSegmentLink link) {
        this.link = link;
    }

    public void run() {
        Point2D point = link.computable.compute();
        PathNode node = (PathNode) link.access.path.getHead();
        for (int i = 0; i < link.seg; i++) {
            node = node.next;
        }
        if (node instanceof LineNode) {
            ((LineNode) node).x = point.getX();
            ((LineNode) node).y = point.getY();
        } else if (node instanceof QuadNode) {
            ((QuadNode) node).x2 = point.getX();
            ((QuadNode) node).y2 = point.getY();
        } else if (node instanceof CubicNode) {
            ((CubicNode) node).x3 = point.getX();
            ((CubicNode) node).y3 = point.getY();
        }
    }
}
