/*
 * Tests the graph view's rendering: composite drawables, painters, node paint order, drag handlers
 * and mouse-driven view modes. The helpers build a 100 by 100 view, render it into an RGB image
 * and send left-button mouse events straight to the view. Each test then checks pixel colors,
 * bounds or positions after a sequence of calls. The autoscroll test sends its events on the event
 * dispatch thread and sleeps between them so that scrolling has time to run.
 */
package app.graph.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import diagram.graph.Node;

public class ViewTest {
    static final int WHITE = Color.WHITE.getRGB();
    static final int BLACK = Color.BLACK.getRGB();

    /** A drawable that fills its bounds with one color. */
    static Drawable box(Rectangle bounds, Color color) {
        // getBounds returns a copy, so a caller that changes the result cannot change the painted
        // area.
        return new Drawable() {
            public Rectangle getBounds() {
                return new Rectangle(bounds);
            }

            public void paint(Graphics2D g) {
                g.setColor(color);
                g.fill(bounds);
            }
        };
    }

    static View view(EditableGraph graph) {
        View view = new View(graph);
        view.setSize(100, 100);
        return view;
    }

    static BufferedImage paint(View view) {
        // A new TYPE_INT_RGB image starts with every pixel zero, which is why BLACK means nothing
        // was painted there.
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        view.paint(g);
        g.dispose();
        return image;
    }

    static void mouse(View view, int id, int x, int y) {
        // The BUTTON1_DOWN_MASK modifier makes dragged events report the left button as held.
        view.dispatchEvent(new MouseEvent(view, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void compositeDrawableUnitesBoundsAndPaintsChildrenInOrder() {
        CompositeDrawable composite = new CompositeDrawable();
        assertTrue(composite.getBounds().isEmpty());
        composite.addChild(box(new Rectangle(10, 10, 20, 20), Color.RED));
        // A negative width and height make this child empty; the expected union, 10 to 50 on each
        // axis, shows it adds nothing.
        composite.addChild(box(new Rectangle(0, 0, -1, -1), Color.GREEN));
        composite.addChild(box(new Rectangle(20, 20, 30, 30), Color.BLUE));
        assertEquals(new Rectangle(10, 10, 40, 40), composite.getBounds());

        View view = view(new EditableGraph());
        view.addDrawable(composite);
        BufferedImage image = paint(view);
        assertEquals(Color.RED.getRGB(), image.getRGB(12, 12));
        // (25,25) lies inside both the red and the blue box; blue shows because it was added, and
        // so painted, after red.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(25, 25));
        view.removeDrawable(composite);
        assertEquals(BLACK, paint(view).getRGB(25, 25));
    }

    @Test
    public void paintersDrawBehindAndInFrontOfTheShiftedNodes() {
        EditableGraph graph = new EditableGraph();
        graph.createNode(20, 20, 30, 30);
        View view = view(graph);
        view.addPainter(new Painter() {
            public void drawBackground(Graphics2D g, RenderContext context) {
                g.setColor(Color.GREEN);
                g.fillRect(0, 0, 200, 200);
            }

            public void drawForeground(Graphics2D g, RenderContext context) {
                g.setColor(Color.RED);
                g.fillRect(10, 10, 5, 5);
            }
        });
        // After translate(10,10), model coordinates appear 10 pixels up and to the left: the
        // node's 20..50 span lands at 10..40, and the red square at model 10..15 covers image
        // pixel (2,2).
        view.translate(10, 10);
        BufferedImage image = paint(view);
        assertEquals(Color.RED.getRGB(), image.getRGB(2, 2));
        assertEquals(WHITE, image.getRGB(20, 20));
        // This pixel is on the shifted node's left edge, so the node is painted over the green
        // background.
        assertEquals(BLACK, image.getRGB(10, 20));
        assertEquals(Color.GREEN.getRGB(), image.getRGB(60, 60));
    }

    @Test
    public void selectedNodesPaintLast() {
        EditableGraph graph = new EditableGraph();
        Node selected = graph.createNode(0, 0, 50, 50);
        Node other = graph.createNode(20, 20, 50, 50);
        graph.setSelected(selected, true);
        assertEquals(List.of(other, selected), new RenderPlanner().renderOrder(graph));
        // (20,30) is on the other node's left edge; white there means the selected node's interior
        // was painted over it.
        assertEquals(WHITE, paint(view(graph)).getRGB(20, 30));
    }

    @Test
    public void dragHandlersMoveTheVisibleAreaAndTheNode() {
        EditableGraph graph = new EditableGraph();
        Node node = graph.createNode(0, 0, 10, 10);
        View view = view(graph);
        new BaseDragHandler(view, new r.o.Point(2, 3), (byte) 0).moveTo(12, 13);
        // The pointer moved by (10,10), from (2,3) to (12,13), and the viewport origin moves by
        // the same amount.
        assertEquals(10.0, view.getViewport().getBounds().getX(), 0);
        assertEquals(10.0, view.getViewport().getBounds().getY(), 0);

        BaseDragHandler handler = new GraphOwner(node, view).createDragHandler(view, new r.o.Point(0, 0), (byte) 0);
        // The pointer moves (15,20) from the origin; the expectations put the viewport at (15,20)
        // and the node at (30,40).
        handler.moveTo(15, 20);
        assertEquals(15.0, view.getViewport().getBounds().getX(), 0);
        assertEquals(20.0, view.getViewport().getBounds().getY(), 0);
        assertEquals(30.0, graph.getNodeView(node).getBounds().getX(), 0);
        assertEquals(40.0, graph.getNodeView(node).getBounds().getY(), 0);
    }

    @Test
    public void groupingDropHighlightsTheUnselectedNodeUnderThePointer() {
        EditableGraph graph = new EditableGraph();
        graph.createNode(10, 10, 30, 30);
        graph.setSelected(graph.createNode(60, 10, 30, 30), true);
        View view = view(graph);
        view.addViewMode(new GroupingDropMode());
        // The press at (5,5) is outside both nodes.
        mouse(view, MouseEvent.MOUSE_PRESSED, 5, 5);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 20, 20);
        // (20,20) is inside the unselected node spanning 10..40, so the orange highlight shows
        // there.
        assertEquals(Color.ORANGE.getRGB(), paint(view).getRGB(20, 20));
        mouse(view, MouseEvent.MOUSE_DRAGGED, 70, 20);
        // Over the selected node at 60..90 no highlight is drawn, and the earlier one is cleared.
        assertEquals(WHITE, paint(view).getRGB(70, 20));
        assertEquals(WHITE, paint(view).getRGB(20, 20));
        mouse(view, MouseEvent.MOUSE_DRAGGED, 20, 20);
        mouse(view, MouseEvent.MOUSE_RELEASED, 20, 20);
        // Releasing ends the drag and removes the highlight.
        assertEquals(WHITE, paint(view).getRGB(20, 20));
    }

    @Test
    public void previewModeShowsTheShiftedLineAndMovesItOnRelease() {
        View view = view(new EditableGraph());
        PreviewMode mode = new PreviewMode();
        Line2D line = new Line2D.Double(10, 10, 30, 20);
        mode.setLine(line);
        // The line's bounds (10,10,20,10), grown by 5 on every side, give (5,5,30,20).
        assertEquals(new Rectangle(5, 5, 30, 20), new LinePreviewPainter(mode, 0, 0).getBounds());
        view.addViewMode(mode);
        mouse(view, MouseEvent.MOUSE_PRESSED, 50, 50);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 55, 55);
        // The total drag from the press is (10,20), so the preview draws the line from (20,30) to
        // (40,40).
        mouse(view, MouseEvent.MOUSE_DRAGGED, 60, 70);
        // with no nodes painted the line takes the graphics' default color, white
        BufferedImage image = paint(view);
        assertEquals(WHITE, image.getRGB(20, 30));
        // Points off the shifted line stay black.
        assertEquals(BLACK, image.getRGB(15, 15));
        assertEquals(BLACK, image.getRGB(23, 33));
        mouse(view, MouseEvent.MOUSE_RELEASED, 60, 70);
        // On release the same (10,20) offset is applied to the line object itself.
        assertEquals(new Line2D.Double(20, 30, 40, 40).getBounds2D(), line.getBounds2D());
        // After release the preview is no longer painted.
        assertEquals(BLACK, paint(view).getRGB(20, 30));
    }

    @Test
    public void autoscrollScrollsWhileTheDragStaysNearTheEdge() throws Exception {
        View view = view(new EditableGraph());
        AutoscrollHandler autoscroll = new AutoscrollHandler();
        // One-element arrays let the anonymous mode and the lambdas record values, because
        // captured locals must be effectively final.
        boolean[] followed = new boolean[1];
        view.addViewMode(autoscroll);
        view.addViewMode(new ViewMode() {
            public void mouseDragged(MouseEvent event) {
                followed[0] |= AutoscrollHandler.isAutoscrolling();
            }
        });
        autoscroll.setActive(true);
        // Events and reads of viewX and viewY go through invokeAndWait, so they run on the event
        // dispatch thread rather than the test thread.
        SwingUtilities.invokeAndWait(() -> mouse(view, MouseEvent.MOUSE_DRAGGED, 5, 95));
        // The assertions below require at least one 15 px tick within this wait.
        Thread.sleep(450);
        double[] scrolled = new double[2];
        SwingUtilities.invokeAndWait(() -> {
            mouse(view, MouseEvent.MOUSE_DRAGGED, 50, 50);
            scrolled[0] = view.viewX;
            scrolled[1] = view.viewY;
        });
        // 5 px from the left edge scrolls by -15 a tick, 95 px down a 100 px view by +15
        assertTrue(scrolled[0] <= -15 && scrolled[0] % 15 == 0);
        assertEquals(-scrolled[0], scrolled[1], 0);
        assertTrue(followed[0]);
        // After another 250 ms viewX is unchanged, so scrolling stopped once the pointer left the
        // edge area.
        Thread.sleep(250);
        SwingUtilities.invokeAndWait(() -> assertEquals(scrolled[0], view.viewX, 0));

        SwingUtilities.invokeAndWait(() -> {
            mouse(view, MouseEvent.MOUSE_DRAGGED, 5, 50);
            // The pointer leaves the view while it is near the edge; 350 ms later viewX has not
            // moved, so the exit stopped scrolling.
            mouse(view, MouseEvent.MOUSE_EXITED, 5, 50);
        });
        Thread.sleep(350);
        SwingUtilities.invokeAndWait(() -> assertEquals(scrolled[0], view.viewX, 0));
        // After clearState the same handler is attached to a second view, and scrolling there must
        // leave the first view's position alone.
        autoscroll.clearState();
        View next = view(new EditableGraph());
        next.addViewMode(autoscroll);
        SwingUtilities.invokeAndWait(() -> mouse(next, MouseEvent.MOUSE_DRAGGED, 5, 50));
        Thread.sleep(350);
        SwingUtilities.invokeAndWait(() -> {
            mouse(next, MouseEvent.MOUSE_EXITED, 5, 50);
            assertEquals(scrolled[0], view.viewX, 0);
            assertTrue(next.viewX <= -15);
        });
    }
}
