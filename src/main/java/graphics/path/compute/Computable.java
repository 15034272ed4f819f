package graphics.path.compute;

import java.awt.geom.Point2D;

/**
 * Computes a point, for instance the end point of a path segment.
 */
public interface Computable {
    Point2D compute();
}
