package app.graph.render;

/**
 * What a realizer is made for.
 */
public class Environment {
}
