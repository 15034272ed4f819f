/*
 * Drives drag autoscrolling: mouseDragged measures how far the pointer lies inside the canvas's
 * autoscroll insets, and updateAutoscroll hands that offset and the event to one AutoscrollTask
 * that a Swing Timer fires repeatedly. Nonzero offsets start the timer. Zero offsets, sent by
 * click, press, release and exit, stop it. A static flag, shared by all instances, records whether
 * autoscrolling is under way.
 */
package app.graph.render;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

public class AutoscrollHandler extends ViewMode {
    private Timer autoscrollTimer;
    private AutoscrollTask autoscroller;
    private static boolean autoscrolling = false;

    /**
     * Dropping the view also drops the task's last deltas and event; a fresh task serves the next
     * view.
     */
    public void clearState() {
        if (view != null) {
            view = null;
            autoscroller = new AutoscrollTask(this);
        }
        // Dropping the timer matters because a Timer stays bound to the task it was built with, so
        // the next active update must build a new Timer around the fresh task.
        if (autoscrollTimer != null) {
            autoscrollTimer.stop();
            autoscrollTimer = null;
        }
    }

    /**
     * Deltas and event are stored even when zero, so a running timer always acts on the latest
     * values.
     */
    public void updateAutoscroll(int deltaX, int deltaY, MouseEvent event) {
        if (autoscroller == null) {
            return;
        }
        boolean active = deltaX != 0 || deltaY != 0;
        autoscroller.deltaX = deltaX;
        autoscroller.deltaY = deltaY;
        autoscroller.event = event;
        if (active) {
            if (autoscrollTimer == null) {
                // The first tick comes after 200 ms and later ticks every 100 ms. With coalescing
                // off, ticks that fall behind are each delivered.
                autoscrollTimer = new Timer(100, autoscroller);
                autoscrollTimer.setCoalesce(false);
                autoscrollTimer.setInitialDelay(200);
            }
            // An already running timer is left alone; it picks up the newly stored deltas on its
            // next tick.
            if (autoscrollTimer.isRunning()) {
                return;
            }
            autoscrollTimer.restart();
            if (!GlobalFlags.active) {
                return;
            }
        }
        if (autoscrollTimer != null && autoscrollTimer.isRunning()) {
            autoscrollTimer.stop();
        }
    }

    /**
     * Each of these mouse events sends zero deltas, which stops any running timer.
     */
    public void mouseClicked(MouseEvent event) {
        updateAutoscroll(0, 0, null);
    }

    public void mousePressed(MouseEvent event) {
        updateAutoscroll(0, 0, null);
    }

    public void mouseReleased(MouseEvent event) {
        updateAutoscroll(0, 0, null);
    }

    public void mouseDragged(MouseEvent event) {
        boolean active = GlobalFlags.active;
        int mouseX = event.getX();
        int mouseY = event.getY();
        Dimension size = view.getViewSize();
        int autoscrollX = 0;
        int autoscrollY = 0;
        Insets insets = getAutoscroll().getAutoscrollInsets();
        // Offsets are signed distances past an inset. With a left inset of 20, x = 5 gives −15.
        // With width 400 and a right inset of 20, x = 395 gives 395 − 380 = 15.
        if (mouseX < insets.left) {
            autoscrollX = mouseX - insets.left;
        }
        // Without the flag, a point already inside the left inset is not also tested against the
        // right edge, so in a very narrow view the left offset wins.
        if ((active || mouseX >= insets.left) && mouseX > size.width - insets.right) {
            autoscrollX = mouseX - (size.width - insets.right);
        }
        if (mouseY < insets.top) {
            autoscrollY = mouseY - insets.top;
        }
        if ((active || mouseY >= insets.top) && mouseY > size.height - insets.bottom) {
            autoscrollY = mouseY - (size.height - insets.bottom);
        }
        updateAutoscroll(autoscrollX, autoscrollY, event);
    }

    /**
     * The canvas component must implement Autoscroll, otherwise the cast throws
     * ClassCastException.
     */
    Autoscroll getAutoscroll() {
        return (Autoscroll) view.getCanvasComponent();
    }

    public void mouseExited(MouseEvent event) {
        updateAutoscroll(0, 0, null);
    }

    /**
     * Returns the value it was given.
     */
    static boolean setAutoscrolling(boolean autoscrolling) {
        AutoscrollHandler.autoscrolling = autoscrolling;
        return autoscrolling;
    }

    static boolean isAutoscrolling() {
        return autoscrolling;
    }

    public AutoscrollHandler() {
        setActive(false);
        autoscroller = new AutoscrollTask(this);
    }
}
