package app.graph.render;

import java.awt.datatransfer.Clipboard;

/**
 * Nodes on their way to or from a clipboard.
 */
public class ClipboardItem {
    private final diagram.graph.NodeList nodes;

    public ClipboardItem(diagram.graph.NodeList nodes) {
        this.nodes = nodes;
    }

    public diagram.graph.NodeList getNodes() {
        return nodes;
    }

    public void copyTo(Clipboard clipboard) {
        clipboard.setContents(new ItemTransferable(this), null);
    }
}
