/*
 * The graph's canvas keeps its scroll offset in viewX and viewY. Viewport and Transformer read
 * these fields directly on every call, so translate is what moves all three together, and each
 * translate repaints. Painting happens in one translated Graphics copy, in layers, so later layers
 * cover earlier ones. Autoscroll is driven by the cursor's depth into an edge band and turns into
 * translate calls.
 */
package app.graph.render;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * The canvas that shows an EditableGraph. It paints its painters' backgrounds, the node frames in
 * RenderPlanner's order, its drawables and its painters' foregrounds, shifted by the visible area,
 * and hands its mouse events to its active modes.
 */
public class View extends JComponent implements GraphEditor, Autoscroll {
    /**
     * Width in pixels of the band along each edge where autoscroll starts; insetDelta measures the
     * cursor's depth into this band.
     */
    private static final int AUTOSCROLL_INSET = 20;
    private final EditableGraph graph;
    /**
     * Viewport and Transformer hold this view and read its offset fields on every call, so they
     * need no update when translate runs.
     */
    private final Viewport viewport = new Viewport(this);
    private final Transformer transformer = new Transformer(this);
    private final List modes = new ArrayList();
    private final List drawables = new ArrayList();
    private final List painters = new ArrayList();
    /** The top-left corner of the visible area, in model coordinates. */
    double viewX;
    double viewY;

    public View(EditableGraph graph) {
        this.graph = graph;
        // The graph learns of this view before any paint or event can reach it.
        graph.addView(this);
        // No MouseListener is added, so events must be enabled explicitly; without this the two
        // process methods below would never run and the modes would get nothing.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    public EditableGraph getGraph() {
        return graph;
    }

    Viewport getViewport() {
        return viewport;
    }

    Transformer getTransformer() {
        return transformer;
    }

    /**
     * Moves the visible area by (dx, dy) in model coordinates.
     */
    public void translate(double dx, double dy) {
        viewX += dx;
        viewY += dy;
        repaint();
    }

    public Dimension getViewSize() {
        return getSize();
    }

    public JComponent getCanvasComponent() {
        return this;
    }

    public void addViewMode(ViewMode mode) {
        // Setting the mode's view on add means a mode added to two views points only at the last
        // one.
        mode.view = this;
        modes.add(mode);
    }

    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
        repaint();
    }

    public void removeDrawable(Drawable drawable) {
        drawables.remove(drawable);
        repaint();
    }

    public void addPainter(Painter painter) {
        painters.add(painter);
        repaint();
    }

    protected void paintComponent(Graphics graphics) {
        // Works on a copy, so the translation and colours stay out of the Graphics that Swing
        // passes in; the copy is released at the end.
        Graphics2D g = (Graphics2D) graphics.create();
        // Shifting by minus the visible corner puts model coordinates at their screen place: a
        // node at model x 100 with viewX 30 paints at pixel 70.
        g.translate(-viewX, -viewY);
        // The background and foreground passes share one context.
        RenderContext context = new RenderContext(this);
        for (Iterator it = painters.iterator(); it.hasNext();) {
            ((Painter) it.next()).drawBackground(g, context);
        }
        // Frames come unselected first, then selected, so the white fill of a selected node covers
        // any unselected node under it.
        for (Iterator it = new RenderPlanner().renderOrder(graph).iterator(); it.hasNext();) {
            Rectangle2D frame = graph.getNodeView((diagram.graph.Node) it.next()).getBounds();
            g.setColor(Color.WHITE);
            g.fill(frame);
            g.setColor(Color.BLACK);
            g.draw(frame);
        }
        // Drawables paint after the nodes and over them, but under the painters' foregrounds.
        for (Iterator it = drawables.iterator(); it.hasNext();) {
            ((Drawable) it.next()).paint(g);
        }
        for (Iterator it = painters.iterator(); it.hasNext();) {
            ((Painter) it.next()).drawForeground(g, context);
        }
        g.dispose();
    }

    protected void processMouseEvent(MouseEvent event) {
        // Registered listeners get the event through super before any mode sees it.
        super.processMouseEvent(event);
        dispatchToModes(event);
    }

    protected void processMouseMotionEvent(MouseEvent event) {
        super.processMouseMotionEvent(event);
        dispatchToModes(event);
    }

    private void dispatchToModes(MouseEvent event) {
        // Walks a copy, so a mode may add modes while handling an event without breaking the
        // iteration.
        for (Iterator it = new ArrayList(modes).iterator(); it.hasNext();) {
            ViewMode mode = (ViewMode) it.next();
            // An inactive mode keeps its place in the list and is skipped.
            if (!mode.isActive()) {
                continue;
            }
            switch (event.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                mode.mousePressed(event);
                break;
            case MouseEvent.MOUSE_RELEASED:
                mode.mouseReleased(event);
                break;
            case MouseEvent.MOUSE_CLICKED:
                mode.mouseClicked(event);
                break;
            case MouseEvent.MOUSE_ENTERED:
                mode.mouseEntered(event);
                break;
            case MouseEvent.MOUSE_EXITED:
                mode.mouseExited(event);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                mode.mouseDragged(event);
                break;
            case MouseEvent.MOUSE_MOVED:
                mode.mouseMoved(event);
                break;
            // Any other event ID reaches no mode.
            default:
                break;
            }
        }
    }

    public Insets getAutoscrollInsets() {
        return new Insets(AUTOSCROLL_INSET, AUTOSCROLL_INSET, AUTOSCROLL_INSET, AUTOSCROLL_INSET);
    }

    /**
     * Scrolls by how far the cursor lies inside the autoscroll insets.
     */
    public void autoscroll(Point cursor) {
        // With a width of 200, a cursor at x 190 lies past 180 and gives dx 10, and a cursor at x
        // 5 gives dx -15. The view scrolls toward the nearer edge by the cursor's depth into the
        // band.
        translate(insetDelta(cursor.x, getWidth()), insetDelta(cursor.y, getHeight()));
    }

    /**
     * Returns a negative value inside the leading band, a positive value inside the trailing band,
     * and 0 elsewhere. When size is under twice the inset the bands overlap, and the first check
     * wins: with size 30 and position 15 the result is -5.
     */
    private static int insetDelta(int position, int size) {
        if (position < AUTOSCROLL_INSET) {
            return position - AUTOSCROLL_INSET;
        }
        if (position > size - AUTOSCROLL_INSET) {
            return position - (size - AUTOSCROLL_INSET);
        }
        return 0;
    }
}
