package app.graph.render;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action on the graph of an editor: the one it was made with, else the event's source.
 */
public abstract class ViewAction extends AbstractAction {
    private final GraphEditor editor;

    protected ViewAction(String name, GraphEditor editor) {
        super(name);
        this.editor = editor;
    }

    protected GraphEditor getEditor(ActionEvent event) {
        if (editor != null) {
            return editor;
        }
        if (event.getSource() instanceof GraphEditor) {
            return (GraphEditor) event.getSource();
        }
        return null;
    }

    protected diagram.view.support.SelectionProcessor getProcessor(EditableGraph graph) {
        return graph.getSelectionProcessor();
    }
}
