/*
 * Appends each visited node to the list the caller supplies, so the list holds the nodes in visit
 * order, including repeats.
 */
package app.graph.render;

import java.util.ArrayList;

class RenderOrderCollector implements diagram.view.support.NodeVisitor {
    private final ArrayList renderOrder;
    private final RenderPlanner owner;

    public void visit(diagram.graph.Node item) {
        renderOrder.add(item);
    }

    RenderOrderCollector(RenderPlanner owner, ArrayList renderOrder) {
        this.owner = owner;
        this.renderOrder = renderOrder;
    }
}
