package r.Y.p;

/**
 * A part of a realizer configuration, implemented by users of the library.
 */
public interface LayoutConfig {
}
