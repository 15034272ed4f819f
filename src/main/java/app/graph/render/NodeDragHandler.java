/*
 * Drags a node's owner. The view is translated as in BaseDragHandler, and then the node is placed
 * at the dragged point, mapped through the owner's viewer transformer.
 */
package app.graph.render;

final class NodeDragHandler extends BaseDragHandler {
    private final GraphOwner node;

    NodeDragHandler(GraphOwner graphOwner, View view, r.o.Point point, byte b) {
        super(view, point, b);
        this.node = graphOwner;
    }

    r.o.Point toLocalPoint(double x, double y) {
        // Passes the owner itself to the transformer, where toModelPoint passes its node.
        return node.getViewer().getTransformer().transform(node, toModelPoint(x, y));
    }

    boolean hasNode() {
        return node != null;
    }

    @Override
    public void moveTo(double x, double y) {
        super.moveTo(x, y);
        if (hasNode()) {
            // Skipped when the owner is null, and then only the view moves.
            this.node.setLocation(toModelPoint(x, y));
        }
    }

    private ModelPoint toModelPoint(double x, double y) {
        return node.getViewer().getTransformer().transform(node.getNode(), new r.o.Point(convertX(x), convertY(y)));
    }
}
