package r.Y.p;

/**
 * Applied to each item that a strategy accepts. Implemented by users of the library.
 */
public interface Context {
    void apply(Object item, byte kind, int index, boolean flag);
}
