package app.graph.render;

/**
 * The path calculator that every new context configuration starts with.
 */
class DefaultStyle implements PathCalculator {
}
