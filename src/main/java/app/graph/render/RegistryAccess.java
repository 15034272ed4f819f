package app.graph.render;

/**
 * Token type of the package constructor of ContextRegistry.
 */
final class RegistryAccess {
    private RegistryAccess() {
    }
}
