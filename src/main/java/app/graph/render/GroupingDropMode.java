/*
 * A press records the pointer in model coordinates and adds a fresh GroupingDropPainter to the
 * view. Each drag updates that point and repaints, and release removes the painter again. The
 * painter receives this mode and can read the last point through the static getters.
 * getGroupingDropTarget scans nodes in the order that graph.nodes() yields them, and
 * paintDropTarget fills a realizer's shape in orange.
 */
package app.graph.render;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;

import diagram.graph.Node;
import diagram.graph.NodeCursor;

/**
 * While the pointer is dragged, highlights the unselected node under it as the target to group
 * the dragged nodes into.
 */
public class GroupingDropMode extends ViewMode {
    /**
     * The last pointer position, in model coordinates, updated on press and on every drag.
     */
    private double lastX;
    private double lastY;
    private GroupingDropPainter painter;

    static double getLastX(GroupingDropMode mode) {
        return mode.lastX;
    }

    static double getLastY(GroupingDropMode mode) {
        return mode.lastY;
    }

    public void mousePressed(MouseEvent event) {
        track(event);
        // Release removes the painter by reference, so this field must keep the same instance that
        // was added here.
        painter = new GroupingDropPainter(this);
        view.addDrawable(painter);
    }

    public void mouseDragged(MouseEvent event) {
        track(event);
        // A repaint lets the painter draw against the point just tracked.
        view.repaint();
    }

    public void mouseReleased(MouseEvent event) {
        view.removeDrawable(painter);
        painter = null;
    }

    private void track(MouseEvent event) {
        // Maps the event's view position to a ModelPoint, with no node given to the transformer.
        ModelPoint point = view.getTransformer().transform((Node) null, new r.o.Point(event.getX(), event.getY()));
        lastX = point.getX();
        lastY = point.getY();
    }

    EditableGraph getGraph() {
        return view.getGraph();
    }

    /**
     * The first unselected node whose frame holds the point, or null.
     */
    Node getGroupingDropTarget(double x, double y) {
        EditableGraph graph = getGraph();
        for (NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.next()) {
            Node node = cursor.current();
            // Selected nodes are skipped, and the first hit wins where frames overlap. A frame
            // (40,40,80,50) holds (60,60) but not (120,60), because Rectangle2D.contains excludes
            // the right and bottom edges.
            if (!graph.isSelected(node) && graph.getNodeView(node).getBounds().contains(x, y)) {
                return node;
            }
        }
        return null;
    }

    /**
     * getBounds returns a copy of the frame, so painting this shape never changes the realizer.
     */
    Shape getDropTargetShape(NodeRealizer realizer) {
        return realizer.getBounds();
    }

    void paintDropTarget(Graphics2D g, NodeRealizer realizer) {
        g.setColor(Color.ORANGE);
        g.fill(getDropTargetShape(realizer));
    }
}
