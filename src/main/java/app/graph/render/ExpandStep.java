package app.graph.render;

/**
 * A step of a NodeExpander's work.
 */
interface ExpandStep {
    /**
     * Runs the step; true means that it is done.
     */
    boolean isBlocked();
}
