package r.o;

import java.awt.Rectangle;

public final class Geometry {
    private Geometry() {
    }

    /**
     * Sets dest to the smallest rectangle holding a and b. An empty rectangle (negative width or
     * height) adds nothing. dest may be a or b.
     */
    public static void union(Rectangle a, Rectangle b, Rectangle dest) {
        if (b.width < 0 || b.height < 0) {
            dest.setBounds(a);
        } else if (a.width < 0 || a.height < 0) {
            dest.setBounds(b);
        } else {
            dest.setBounds(a.union(b));
        }
    }
}
