package app.graph.render;

/**
 * A part of a registered context, implemented by users of the library. It is installed on each
 * holder that the context is attached to.
 */
public interface EdgeHandler {
    void install(RegistryHolder holder);
}
