package app.graph.render;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * One tick of autoscrolling: moves the handler's view by the deltas and hands the last drag to the
 * canvas again, so that the other modes follow the scroll.
 */
final class AutoscrollTask implements ActionListener {
    private final AutoscrollHandler handler;
    int deltaX;
    int deltaY;
    MouseEvent event;

    AutoscrollTask(AutoscrollHandler handler) {
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent e) {
        View view = handler.view;
        if (view == null || event == null) {
            return;
        }
        view.translate(deltaX, deltaY);
        AutoscrollHandler.setAutoscrolling(true);
        try {
            view.getCanvasComponent().dispatchEvent(event);
        } finally {
            AutoscrollHandler.setAutoscrolling(false);
        }
    }
}
