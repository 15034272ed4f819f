/*
 * Wraps one ClipboardItem as an AWT Transferable offering a single flavor, the one
 * ClipboardFlavors returns. That is the only flavor isDataFlavorSupported accepts, and for it
 * getTransferData returns the wrapped item.
 */
package app.graph.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class ItemTransferable implements Transferable {
    private final ClipboardItem item;

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return ClipboardFlavors.getFlavor().equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Any flavor equal to the one from ClipboardFlavors passes; others throw
        // UnsupportedFlavorException.
        if (!ClipboardFlavors.getFlavor().equals(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return item;
    }

    public DataFlavor[] getTransferDataFlavors() {
        // A fresh array is built on each call, so a caller changing it does not affect later
        // calls.
        DataFlavor[] data = new DataFlavor[1];
        data[0] = ClipboardFlavors.getFlavor();
        return data;
    }

    ItemTransferable(ClipboardItem item) {
        this.item = item;
    }
}
