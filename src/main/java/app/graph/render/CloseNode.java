/*
 * A path segment that closes the current subpath and carries no coordinates.
 */
package app.graph.render;

import java.awt.geom.PathIterator;

final class CloseNode extends PathNode {
    public int getSegmentType() {
        return PathIterator.SEG_CLOSE;
    }
}
