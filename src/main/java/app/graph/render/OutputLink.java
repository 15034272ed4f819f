package app.graph.render;

import java.util.List;

import graphics.path.compute.Computable;

/**
 * A computable bound to one segment of a PathAccess's path.
 */
class OutputLink {
    final PathAccess access;
    final Computable computable;
    final int seg;
    final List tasks;

    OutputLink(PathAccess access, Computable computable, int seg) {
        this.access = access;
        this.computable = computable;
        this.seg = seg;
        this.tasks = access.tasks;
    }
}
