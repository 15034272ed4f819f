/*
 * Shares one DataFlavor for ClipboardItem objects, created once when the class loads and described
 * as graph nodes.
 */
package app.graph.render;

import java.awt.datatransfer.DataFlavor;

final class ClipboardFlavors {
    private static final DataFlavor FLAVOR = new DataFlavor(ClipboardItem.class, "Graph nodes");

    private ClipboardFlavors() {
    }

    static DataFlavor getFlavor() {
        return FLAVOR;
    }
}
