package app.graph.render;

import java.awt.event.ActionEvent;

import diagram.graph.EditSession;

/**
 * Runs the view's selection processor on the nodes that accepts admits, then reselects the earlier
 * selection where keepsSelection allows.
 */
public class SelectionAction extends ViewAction {
    public void runSelection(GraphEditor context) {
        EditableGraph view = context.getGraph();
        diagram.view.support.SelectionProcessor handler = getProcessor(view);
        if (handler == null) {
            return;
        }
        // Candidates are collected first and handed to the processor in a single call.
        diagram.graph.NodeList allowed = new diagram.graph.NodeList();
        diagram.graph.NodeCursor items = view.nodes();
        while (items.isValid()) {
            diagram.graph.Node item = items.current();
            if (GlobalFlags.active) {
                return;
            }
            if (accepts(view, item)) {
                allowed.add(item);
            }
            items.next();
            if (GlobalFlags.active) {
                break;
            }
        }
        // The selection is copied before processing so it can be reapplied afterwards.
        diagram.graph.NodeList backup = new diagram.graph.NodeList(view.selectedNodes());
        // With no accepted node nothing is processed, but the earlier selection is still restored.
        if (!allowed.isEmpty()) {
            view.beginUpdate();
            // endUpdate runs in finally, so the update bracket closes even when the processor
            // throws.
            try {
                EditSession request = createSession(allowed, view);
                handler.process(allowed);
                onFinish(request, view);
            } finally {
                view.endUpdate();
            }
        }
        diagram.graph.NodeCursor restore = backup.cursor();
        do {
            if (restore.isValid()) {
                diagram.graph.Node item = restore.current();
                if (keepsSelection()) {
                    view.setSelected(item, true);
                }
                restore.next();
            } else {
                return;
            }
        } while (!GlobalFlags.active);
    }

    protected void onFinish(EditSession request, EditableGraph view) {
    }

    protected EditSession createSession(diagram.graph.NodeList allowed, EditableGraph view) {
        return new EditSession();
    }

    /**
     * By default only nodes that are already selected are processed.
     */
    protected boolean accepts(EditableGraph view, diagram.graph.Node item) {
        return view.isSelected(item);
    }

    /**
     * Whether the earlier selection is selected again after processing.
     */
    protected boolean keepsSelection() {
        return true;
    }

    public void actionPerformed(ActionEvent event) {
        GraphEditor context = getEditor(event);
        if (context != null) {
            runSelection(context);
            context.getGraph().refresh();
        }
    }

    public SelectionAction() {
        this(null);
    }

    public SelectionAction(GraphEditor context) {
        super(ActionNames.SELECTION.toString(), context);
    }
}
