package app.graph.render;

/**
 * Token type of the package constructor of RealizerConfigRegistry.
 */
final class Marker {
    private Marker() {
    }
}
