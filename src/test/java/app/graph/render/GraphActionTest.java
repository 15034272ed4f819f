/*
 * Checks that SelectionAction brackets the processing of selected nodes with begin and end,
 * refreshes, and restores the selection. It also checks which editor the action falls back to, and
 * that it skips an empty selection or one with no editor. RecordingGraph logs every bracket and
 * refresh call, in order, together with the test's own "process" marks, so one list asserts the
 * full call order. A last test checks that a ClipboardItem comes back from a clipboard as the same
 * object, under its own flavor only.
 */
package app.graph.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import diagram.graph.Node;
import diagram.graph.NodeList;

public class GraphActionTest {
    /** Records the update brackets and refreshes of a graph. */
    static class RecordingGraph extends EditableGraph {
        /**
         * Raw list shared by the overrides and the processors, so one list shows the order of
         * every call.
         */
        final List calls = new ArrayList();

        public void beginUpdate() {
            calls.add("begin");
            super.beginUpdate();
        }

        public void endUpdate() {
            calls.add("end");
            super.endUpdate();
        }

        /**
         * Only records the call and does not pass it on to the graph.
         */
        public void refresh() {
            calls.add("refresh");
        }
    }

    /**
     * Only the source differs between the events; ViewAction falls back to the source when it was
     * made with no editor.
     */
    static ActionEvent event(Object source) {
        return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "select");
    }

    @Test
    public void selectionActionProcessesTheSelectedNodesAndRestoresTheSelection() {
        RecordingGraph graph = new RecordingGraph();
        Node a = graph.createNode(0, 0, 10, 10);
        graph.createNode(20, 0, 10, 10);
        Node c = graph.createNode(40, 0, 10, 10);
        graph.setSelected(a, true);
        graph.setSelected(c, true);
        View view = new View(graph);
        List processed = new ArrayList();
        graph.setSelectionProcessor(nodes -> {
            processed.add(new ArrayList(nodes));
            graph.calls.add("process");
            // Deselecting a while processing lets the test check afterward that the action puts
            // the selection back.
            graph.setSelected(a, false);
        });
        new SelectionAction(view).actionPerformed(event(this));
        assertEquals(List.of(List.of(a, c)), processed);
        // A successful run refreshes twice after closing the bracket.
        assertEquals(List.of("begin", "process", "end", "refresh", "refresh"), graph.calls);
        assertTrue(graph.isSelected(a));

        // No editor was given, so the view as event source is used, and a second batch is
        // processed.
        new SelectionAction().actionPerformed(event(view));
        assertEquals(2, processed.size());
        graph.calls.clear();
        new SelectionAction().actionPerformed(event(this));
        // No editor was given and the source is not a GraphEditor, so the graph sees no calls at
        // all.
        assertTrue(graph.calls.isEmpty());
    }

    @Test
    public void selectionActionSkipsAnEmptySelectionAndClosesTheBracketOnFailure() {
        RecordingGraph graph = new RecordingGraph();
        Node a = graph.createNode(0, 0, 10, 10);
        View view = new View(graph);
        new SelectionAction(view).actionPerformed(event(view));
        // An empty selection gives one refresh with no bracket and no processing.
        assertEquals(List.of("refresh"), graph.calls);

        graph.calls.clear();
        graph.setSelectionProcessor(nodes -> {
            throw new IllegalStateException();
        });
        new SelectionAction(view).actionPerformed(event(view));
        // The throwing processor is never called, because nothing is selected.
        assertEquals(List.of("refresh"), graph.calls);

        graph.setSelected(a, true);
        try {
            new SelectionAction(view).actionPerformed(event(view));
            fail();
        } catch (IllegalStateException expected) {
        }
        // The first refresh is left over from the run above. The failing run adds begin, end and
        // one refresh, so the bracket closes even though the exception still reaches the caller.
        assertEquals(List.of("refresh", "begin", "end", "refresh"), graph.calls);
    }

    @Test
    public void clipboardItemComesBackUnderItsFlavorOnly() throws Exception {
        NodeList nodes = new NodeList();
        nodes.add(new Node());
        ClipboardItem item = new ClipboardItem(nodes);
        Clipboard clipboard = new Clipboard("test");
        item.copyTo(clipboard);
        assertTrue(clipboard.isDataFlavorAvailable(ClipboardFlavors.getFlavor()));
        assertSame(item, clipboard.getData(ClipboardFlavors.getFlavor()));
        assertSame(nodes, ((ClipboardItem) clipboard.getData(ClipboardFlavors.getFlavor())).getNodes());
        // The item offers only its own flavor, so asking for plain text throws below.
        assertFalse(clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor));
        try {
            clipboard.getData(DataFlavor.stringFlavor);
            fail();
        } catch (UnsupportedFlavorException expected) {
        }
    }
}
