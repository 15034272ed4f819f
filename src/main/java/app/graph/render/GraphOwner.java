package app.graph.render;

/**
 * A node as shown by one view.
 */
public class GraphOwner {
    private final diagram.graph.Node node;
    private final View viewer;

    public GraphOwner(diagram.graph.Node node, View viewer) {
        this.node = node;
        this.viewer = viewer;
    }

    public diagram.graph.Node getNode() {
        return node;
    }

    public View getViewer() {
        return viewer;
    }

    /**
     * Moves the node's frame in the viewer's graph to the given point.
     */
    public void setLocation(ModelPoint point) {
        viewer.getGraph().getNodeView(node).setLocation(point.getX(), point.getY());
    }

    public BaseDragHandler createDragHandler(View view, r.o.Point grab, byte b) {
        return new NodeDragHandler(this, view, grab, b);
    }
}
