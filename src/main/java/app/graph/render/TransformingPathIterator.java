package app.graph.render;

import java.awt.geom.AffineTransform;

/**
 * Walks the nodes of a Path like NodePathIterator, with every point mapped through a transform.
 */
class TransformingPathIterator extends NodePathIterator {
    /** The number of points each segment type carries, by SEG_ constant. */
    private static final int[] POINTS = {1, 1, 2, 3, 0};
    private final AffineTransform transform;

    TransformingPathIterator(PathNode head, AffineTransform transform, int windingRule) {
        super(head, windingRule);
        this.transform = transform;
    }

    public int currentSegment(double[] coords) {
        int type = super.currentSegment(coords);
        transform.transform(coords, 0, coords, 0, POINTS[type]);
        return type;
    }
}
