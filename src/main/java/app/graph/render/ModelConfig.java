package app.graph.render;

/**
 * The part of a realizer configuration that is applied to a realizer when the configuration is set
 * on it. Implemented by users of the library.
 */
public interface ModelConfig {
    void applyTo(NodeRealizer realizer);
}
