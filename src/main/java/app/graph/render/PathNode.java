package app.graph.render;

/**
 * One segment of a Path, linked to its neighbours.
 */
abstract class PathNode implements PathPoint {
    PathNode prev;
    PathNode next;

    public abstract int getSegmentType();
}
