package app.graph.render;

import java.awt.event.MouseAdapter;

/**
 * Handles the mouse events of the view it is added to while it is active. A new mode is active.
 */
public abstract class ViewMode extends MouseAdapter {
    protected View view;
    private boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
