package app.graph.render;

/**
 * What a View hands its painters.
 */
public class RenderContext {
    private final View view;

    RenderContext(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
