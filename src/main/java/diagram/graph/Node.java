package diagram.graph;

/**
 * A node of a graph. Its frame and look are kept by the graph that made it.
 */
public class Node {
}
