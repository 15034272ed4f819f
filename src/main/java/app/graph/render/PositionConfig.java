package app.graph.render;

/**
 * A part of a realizer configuration, implemented by users of the library.
 */
public interface PositionConfig {
}
