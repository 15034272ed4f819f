/*
 * Moves a view while it is dragged, turning the handler's converted point into a translation
 * relative to the origin of the viewport's bounds.
 */
package app.graph.render;

public class BaseDragHandler extends BaseHandler {
    private View view;

    public BaseDragHandler(View view, r.o.Point point, byte b) {
        super(point, b);
        this.view = view;
    }

    public View getView() {
        return this.view;
    }

    @Override
    public void moveTo(double x, double y) {
        Viewport viewport = this.view.getViewport();
        Position bounds;
        // Target bounds are used only when the viewport shows this view and Position.halted is
        // unset. Otherwise the plain viewport bounds give the origin.
        if (viewport.getView() == this.view) {
            bounds = viewport.getTargetBounds();
            if (Position.halted) {
                bounds = viewport.getBounds();
            }
        } else {
            bounds = viewport.getBounds();
        }
        this.view.translate(convertX(x) - bounds.getX(), convertY(y) - bounds.getY());
    }
}
