package app.graph.render;

/**
 * A place in model coordinates, such as the top-left corner of a viewport.
 */
final class Position {
    static boolean halted;
    private final double x;
    private final double y;

    Position(double x, double y) {
        this.x = x;
        this.y = y;
    }

    double getX() {
        return x;
    }

    double getY() {
        return y;
    }
}
