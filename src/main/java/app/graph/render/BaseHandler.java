package app.graph.render;

/**
 * Moves something as the pointer that grabbed it at the given view point moves.
 */
public abstract class BaseHandler {
    private final r.o.Point grab;
    private final byte b;

    protected BaseHandler(r.o.Point grab, byte b) {
        this.grab = grab;
        this.b = b;
    }

    protected double convertX(double x) {
        return x - grab.getX();
    }

    protected double convertY(double y) {
        return y - grab.getY();
    }

    public abstract void moveTo(double x, double y);
}
