package diagram.graph;

/**
 * Walks a sequence of nodes: current() is valid while isValid() is true, next() moves on.
 */
public interface NodeCursor {
    boolean isValid();

    Node current();

    void next();
}
