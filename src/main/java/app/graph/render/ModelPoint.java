/*
 * Both coordinates are final and unchecked, so NaN or infinite values pass through unchanged.
 */
package app.graph.render;

/**
 * An immutable point in model coordinates.
 */
public final class ModelPoint {
    private final double x;
    private final double y;

    public ModelPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
