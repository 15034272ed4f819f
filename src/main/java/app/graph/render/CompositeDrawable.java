/*
 * Groups drawables in insertion order, paints them in turn and reports one rectangle built from
 * their bounds. Both loops read Position.halted once before starting.
 */
package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class CompositeDrawable implements Drawable {
    private List children = new ArrayList(5);

    public void addChild(Drawable drawable) {
        this.children.add(drawable);
    }

    public boolean removeChild(Drawable drawable) {
        return this.children.remove(drawable);
    }

    @Override
    public Rectangle getBounds() {
        boolean halted = Position.halted;
        if (this.children.size() == 0) {
            // Width and height of -1 make Rectangle.isEmpty report true for a composite without
            // children.
            return new Rectangle(0, 0, -1, -1);
        }
        // The first child's rectangle is the accumulator and is passed to r.o.Geometry.union as
        // both first and third argument.
        Rectangle bounds = ((Drawable) this.children.get(0)).getBounds();
        int i = 1;
        while (i < this.children.size()) {
            // When halted is set, the first child's bounds come back without any union.
            if (halted) {
                return bounds;
            }
            r.o.Geometry.union(bounds, ((Drawable) this.children.get(i)).getBounds(), bounds);
            i++;
            if (halted) {
                break;
            }
        }
        return bounds;
    }

    @Override
    public void paint(Graphics2D graphics2D) {
        boolean halted = Position.halted;
        int i = 0;
        while (i < this.children.size()) {
            ((Drawable) this.children.get(i)).paint(graphics2D);
            i++;
            // When halted is set, only the first child is painted.
            if (halted) {
                return;
            }
        }
    }
}
