package app.graph.render;

final class NodeDragHandler extends BaseDragHandler {
    private final GraphOwner node;

    NodeDragHandler(GraphOwner graphOwner, View view, r.o.Point point, byte b) {
        super(view, point, b);
        this.node = graphOwner;
    }

    r.o.Point toLocalPoint(double d, double d2) {
        return node.getViewer().getTransformer().transform(node, toModelPoint(d, d2));
    }

    boolean hasNode() {
        return node != null;
    }

    @Override
    public void moveTo(double d, double d2) {
        super.moveTo(d, d2);
        // Without a node the drag only moves the view, and no model location is set.
        if (hasNode()) {
            this.node.setLocation(toModelPoint(d, d2));
        }
    }

    /**
     * Maps view coordinates to model space through the viewer's transformer, using the node's
     * underlying node.
     */
    private ModelPoint toModelPoint(double d, double d2) {
        return node.getViewer().getTransformer().transform(node.getNode(), new r.o.Point(convertX(d), convertY(d2)));
    }
}
