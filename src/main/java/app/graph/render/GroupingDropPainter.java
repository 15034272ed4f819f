/*
 * Paints the drop-target highlight for a GroupingDropMode. Each call asks the owner for the
 * grouping target at its last recorded pointer position and, when that target is a node, draws or
 * measures the owner's drop-target shape for that node's view.
 */
package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class GroupingDropPainter implements Drawable {
    private final GroupingDropMode owner;

    public void paint(Graphics2D g) {
        diagram.graph.Node groupingTarget = groupingTarget();
        if (groupingTarget != null) {
            owner.paintDropTarget(g, owner.getGraph().getNodeView(groupingTarget));
        }
    }

    public Rectangle getBounds() {
        diagram.graph.Node groupingTarget = groupingTarget();
        if (groupingTarget != null) {
            return owner.getDropTargetShape(owner.getGraph().getNodeView(groupingTarget)).getBounds();
        }
        // Negative width and height make an empty rectangle, so no area is reported when there is
        // no target.
        return new Rectangle(0, 0, -1, -1);
    }

    private diagram.graph.Node groupingTarget() {
        Object target = owner.getGroupingDropTarget(GroupingDropMode.getLastX(owner), GroupingDropMode.getLastY(owner));
        if (target instanceof diagram.graph.Node) {
            return (diagram.graph.Node) target;
        }
        return null;
    }

    GroupingDropPainter(GroupingDropMode owner) {
        this.owner = owner;
    }
}
