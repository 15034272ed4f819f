package app.graph.render;

/**
 * A part of a registered context, implemented by users of the library.
 */
public interface PathRouter {
}
