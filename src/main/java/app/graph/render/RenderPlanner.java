package app.graph.render;

import java.util.ArrayList;

import diagram.graph.NodeCursor;

/**
 * Orders the nodes of a graph for painting: the unselected ones first, so that the selected ones
 * paint on top.
 */
final class RenderPlanner {
    ArrayList renderOrder(EditableGraph graph) {
        ArrayList list = new ArrayList();
        RenderOrderCollector collector = new RenderOrderCollector(this, list);
        for (NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.next()) {
            if (!graph.isSelected(cursor.current())) {
                collector.visit(cursor.current());
            }
        }
        for (NodeCursor cursor = graph.selectedNodes(); cursor.isValid(); cursor.next()) {
            collector.visit(cursor.current());
        }
        return list;
    }
}
