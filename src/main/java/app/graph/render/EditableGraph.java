package app.graph.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import diagram.graph.Node;
import diagram.graph.NodeCursor;
import diagram.graph.NodeList;
import diagram.view.support.SelectionProcessor;

/**
 * A graph of nodes with a selection, shown by the Views made on it.
 */
public class EditableGraph {
    private final NodeList nodes = new NodeList();
    private final Map realizers = new HashMap();
    private final Set selected = new HashSet();
    private final List views = new ArrayList();
    private int updateDepth;
    private SelectionProcessor selectionProcessor;

    /**
     * Adds a node whose realizer has the given frame.
     */
    public Node createNode(double x, double y, double width, double height) {
        Node node = new Node();
        nodes.add(node);
        realizers.put(node, new NodeRealizer(this, x, y, width, height));
        return node;
    }

    public NodeCursor nodes() {
        return nodes.cursor();
    }

    /**
     * The selected nodes, in the order in which they were created.
     */
    public NodeCursor selectedNodes() {
        NodeList list = new NodeList();
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            Object node = it.next();
            if (selected.contains(node)) {
                list.add(node);
            }
        }
        return list.cursor();
    }

    public boolean isSelected(Node node) {
        return selected.contains(node);
    }

    public void setSelected(Node node, boolean select) {
        if (select) {
            selected.add(node);
        } else {
            selected.remove(node);
        }
    }

    public NodeRealizer getNodeView(Node node) {
        return (NodeRealizer) realizers.get(node);
    }

    public void beginUpdate() {
        updateDepth++;
    }

    /**
     * Closes a beginUpdate; the outermost one refreshes the views.
     */
    public void endUpdate() {
        updateDepth--;
        if (updateDepth == 0) {
            refresh();
        }
    }

    /**
     * Repaints every View of this graph.
     */
    public void refresh() {
        for (Iterator it = views.iterator(); it.hasNext();) {
            ((View) it.next()).repaint();
        }
    }

    void addView(View view) {
        views.add(view);
    }

    public SelectionProcessor getSelectionProcessor() {
        return selectionProcessor;
    }

    public void setSelectionProcessor(SelectionProcessor selectionProcessor) {
        this.selectionProcessor = selectionProcessor;
    }
}
