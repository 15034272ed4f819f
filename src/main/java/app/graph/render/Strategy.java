package app.graph.render;

/**
 * Chooses the items that an Applier applies its context to.
 */
interface Strategy {
    boolean accepts(Object item);
}
