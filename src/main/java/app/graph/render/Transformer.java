package app.graph.render;

/**
 * Converts between the view coordinates and the model coordinates of one view.
 */
final class Transformer {
    private final View view;

    Transformer(View view) {
        this.view = view;
    }

    ModelPoint transform(diagram.graph.Node node, r.o.Point point) {
        return new ModelPoint(point.getX() + view.viewX, point.getY() + view.viewY);
    }

    r.o.Point transform(GraphOwner owner, ModelPoint point) {
        return new r.o.Point(point.getX() - view.viewX, point.getY() - view.viewY);
    }
}
