/*
 * When run as an action, it finds the event's editor, runs runSelection and then refreshes the
 * graph. runSelection gathers the nodes that accepts admits, by default the selected ones. Only if
 * there are any does it call createSession, the processor and onFinish between beginUpdate and
 * endUpdate. Afterwards it reselects the nodes that were selected beforehand. Subclasses change
 * this behaviour through the four protected hooks.
 */
package app.graph.render;

import java.awt.event.ActionEvent;

import diagram.graph.EditSession;

/**
 * Runs the graph's selection processor on the nodes that accepts admits, then reselects the earlier
 * selection where keepsSelection allows.
 */
public class SelectionAction extends ViewAction {
    public void runSelection(GraphEditor editor) {
        EditableGraph graph = editor.getGraph();
        diagram.view.support.SelectionProcessor processor = getProcessor(graph);
        // Without a processor nothing is collected or changed.
        if (processor == null) {
            return;
        }
        diagram.graph.NodeList allowed = new diagram.graph.NodeList();
        diagram.graph.NodeCursor items = graph.nodes();
        while (items.isValid()) {
            diagram.graph.Node item = items.current();
            if (GlobalFlags.active) {
                return;
            }
            if (accepts(graph, item)) {
                allowed.add(item);
            }
            items.next();
            if (GlobalFlags.active) {
                break;
            }
        }
        // Taken before processing; these are the nodes selected again afterwards.
        diagram.graph.NodeList backup = new diagram.graph.NodeList(graph.selectedNodes());
        if (!allowed.isEmpty()) {
            graph.beginUpdate();
            try {
                EditSession session = createSession(allowed, graph);
                processor.process(allowed);
                onFinish(session, graph);
            } finally {
                graph.endUpdate();
            }
        }
        diagram.graph.NodeCursor restore = backup.cursor();
        do {
            if (restore.isValid()) {
                diagram.graph.Node item = restore.current();
                // keepsSelection is asked once per node. Reselecting only sets nodes selected and
                // never clears selections the processor made.
                if (keepsSelection()) {
                    graph.setSelected(item, true);
                }
                restore.next();
            } else {
                return;
            }
        } while (!GlobalFlags.active);
    }

    protected void onFinish(EditSession session, EditableGraph graph) {
    }

    /**
     * The default ignores both arguments and returns a new EditSession.
     */
    protected EditSession createSession(diagram.graph.NodeList allowed, EditableGraph graph) {
        return new EditSession();
    }

    protected boolean accepts(EditableGraph graph, diagram.graph.Node item) {
        return graph.isSelected(item);
    }

    /**
     * Whether the earlier selection is selected again after processing.
     */
    protected boolean keepsSelection() {
        return true;
    }

    public void actionPerformed(ActionEvent event) {
        GraphEditor editor = getEditor(event);
        if (editor != null) {
            runSelection(editor);
            editor.getGraph().refresh();
        }
    }

    public SelectionAction() {
        this(null);
    }

    public SelectionAction(GraphEditor editor) {
        super(ActionNames.SELECTION.toString(), editor);
    }
}
