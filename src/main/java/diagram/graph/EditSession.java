package diagram.graph;

/**
 * One edit of a graph, handed from the start of an action to its finish.
 */
public class EditSession {
}
