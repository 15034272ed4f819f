package app.graph.render;

/**
 * The visible area of one view. Nothing animates it, so it is always where it is heading.
 */
final class Viewport {
    private final View view;

    Viewport(View view) {
        this.view = view;
    }

    View getView() {
        return view;
    }

    /**
     * The top-left corner of the visible area, in model coordinates.
     */
    Position getBounds() {
        return new Position(view.viewX, view.viewY);
    }

    Position getTargetBounds() {
        return getBounds();
    }
}
