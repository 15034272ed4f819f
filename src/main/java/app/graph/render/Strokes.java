/*
 * Two shared strokes: a one-unit dashed line with 4-unit dashes and 4-unit gaps, and the default
 * solid stroke.
 */
package app.graph.render;

import java.awt.BasicStroke;
import java.awt.Stroke;

final class Strokes {
    static final Stroke PREVIEW_STROKE = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] {4.0f, 4.0f}, 0.0f);
    static final Stroke DEFAULT_STROKE = new BasicStroke();

    private Strokes() {
    }
}
