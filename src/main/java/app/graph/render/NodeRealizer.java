package app.graph.render;

import java.awt.geom.Rectangle2D;

/**
 * The view of one node of an EditableGraph: its frame and its realizer configuration, at first
 * the shared registry's default one.
 */
public class NodeRealizer {
    private static final RealizerConfigRegistry CONFIG_REGISTRY = new RealizerConfigRegistry((Marker) null);
    RealizerConfiguration configuration = CONFIG_REGISTRY.getDefaultConfiguration();
    private final EditableGraph graph;
    private final Rectangle2D.Double frame;

    NodeRealizer(EditableGraph graph, double x, double y, double width, double height) {
        this.graph = graph;
        this.frame = new Rectangle2D.Double(x, y, width, height);
    }

    public static RealizerConfigRegistry getConfigRegistry() {
        return CONFIG_REGISTRY;
    }

    public Rectangle2D getBounds() {
        return (Rectangle2D) frame.clone();
    }

    public void setLocation(double x, double y) {
        frame.x = x;
        frame.y = y;
    }

    protected void refreshLayout() {
    }

    void refreshView() {
        graph.refresh();
    }
}
