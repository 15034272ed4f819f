package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import graphics.path.compute.Computable;

/**
 * Writes computed points into the segments of a path.
 */
public class PathAccess {
    final Path path;
    /** The queued tasks, run in order by update. */
    final List tasks = new ArrayList();

    public PathAccess(Path path) {
        this.path = path;
    }

    /**
     * Queues the writing of what the computable computes into the end point of segment seg,
     * counted from the head.
     */
    public void link(Computable computable, int seg) {
        new PathSegmentLink(this, computable, seg).register();
    }

    public void update() {
        for (Iterator it = tasks.iterator(); it.hasNext();) {
            ((Runnable) it.next()).run();
        }
        tasks.clear();
    }
}
