package app.graph.render;

/**
 * Something that edits a graph, such as a View.
 */
public interface GraphEditor {
    EditableGraph getGraph();
}
