/*
 * Segments are read straight from the linked PathNodes as the iteration goes, so changes made to
 * those nodes mid-iteration are seen. isDone must be checked before next or currentSegment,
 * because both read current.
 */
package app.graph.render;

import java.awt.geom.PathIterator;

/**
 * Walks the nodes of a Path from the given head along their next links.
 */
class NodePathIterator implements PathIterator {
    private PathNode current;
    private final int windingRule;

    NodePathIterator(PathNode head, int windingRule) {
        this.current = head;
        this.windingRule = windingRule;
    }

    public int getWindingRule() {
        return windingRule;
    }

    public boolean isDone() {
        return current == null;
    }

    public void next() {
        current = current.next;
    }

    public int currentSegment(float[] coords) {
        // A fresh buffer for each call, so the slots a segment does not use reach the float array
        // as 0.
        double[] values = new double[6];
        int type = currentSegment(values);
        // Both bounds apply, so a float array shorter than six slots gets only the values that
        // fit.
        for (int i = 0; i < coords.length && i < values.length; i++) {
            coords[i] = (float) values[i];
        }
        return type;
    }

    public int currentSegment(double[] coords) {
        // Only the slots the segment uses are written: two for a line or move, four for a quad,
        // six for a cubic and none for a close. For a quadTo(200,120,380,280), coords[0..3] become
        // 200, 120, 380 and 280.
        if (current instanceof LineNode) {
            LineNode line = (LineNode) current;
            coords[0] = line.x;
            coords[1] = line.y;
        } else if (current instanceof QuadNode) {
            QuadNode quad = (QuadNode) current;
            coords[0] = quad.x1;
            coords[1] = quad.y1;
            coords[2] = quad.x2;
            coords[3] = quad.y2;
        } else if (current instanceof CubicNode) {
            CubicNode cubic = (CubicNode) current;
            coords[0] = cubic.x1;
            coords[1] = cubic.y1;
            coords[2] = cubic.x2;
            coords[3] = cubic.y2;
            coords[4] = cubic.x3;
            coords[5] = cubic.y3;
        }
        return current.getSegmentType();
    }
}
