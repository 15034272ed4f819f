package app.graph.render;

/**
 * A position along a Path: handed out by the methods that add or insert a segment, and taken back
 * by the insert methods and remove.
 */
public interface PathPoint {
    /**
     * One of the PathIterator SEG_ constants.
     */
    int getSegmentType();
}
