/*
 * Builds Paths by appending, inserting, removing, clearing and appending another path, then reads
 * them back through path iterators. The segments helper turns an iterator into arrays of type
 * followed by coordinates, so each test compares whole paths against literal arrays. Other checks
 * cover containment, bounds, flattening, filling with Java2D, node reuse after remove and clear,
 * and the order in which the path's own transform and the given transform apply.
 */
package app.graph.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PathTest {
    /** Each segment as its type followed by its coordinates. */
    static List segments(PathIterator it) {
        List list = new ArrayList();
        for (; !it.isDone(); it.next()) {
            double[] c = new double[6];
            int type = it.currentSegment(c);
            int n = new int[] {2, 2, 4, 6, 0}[type];
            // Slot 0 holds the segment type as a double, so expected arrays start with 0 for move,
            // 1 for line, 2 for quad or 4 for close.
            double[] seg = new double[n + 1];
            seg[0] = type;
            System.arraycopy(c, 0, seg, 1, n);
            list.add(seg);
        }
        return list;
    }

    static void assertSegments(PathIterator it, double[]... expected) {
        List actual = segments(it);
        assertEquals(expected.length, actual.size());
        for (int i = 0; i < expected.length; i++) {
            // A 1e-9 tolerance absorbs rounding from transforms.
            assertArrayEquals(expected[i], (double[]) actual.get(i), 1e-9);
        }
    }

    @Test
    public void buildsIteratesTransformsAndFillsAPathWithAnInsertedCurve() {
        Path path = new Path();
        PathPoint start = path.moveTo(10, 10);
        path.lineTo(90, 90);
        path.close();
        // The quad goes in right after start, so it becomes the second segment, ahead of the line.
        path.insertQuadTo(start, 90, 10, 90, 50);
        assertFalse(path.isLinear());
        // The close counts as a segment: move, quad, line, close.
        assertEquals(4, path.getSegmentCount());
        assertSegments(path.getPathIterator(null), new double[] {0, 10, 10}, new double[] {2, 90, 10, 90, 50},
                new double[] {1, 90, 90}, new double[] {4});
        assertSegments(path.getPathIterator(AffineTransform.getTranslateInstance(5, 0)), new double[] {0, 15, 10},
                new double[] {2, 95, 10, 95, 50}, new double[] {1, 95, 90}, new double[] {4});
        // (70,40) lies in the region bounded by the quad from (10,10) to (90,50) and the edge back
        // down from (90,90).
        assertTrue(path.contains(70, 40));
        // The line's end supplies the last x, 90; the close adds no point.
        assertEquals(90.0, path.getLastX(), 0);

        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fill(path);
        assertEquals(Color.RED.getRGB(), image.getRGB(70, 40));
        // (10,90) is outside the path, and unfilled TYPE_INT_RGB pixels start black.
        assertEquals(Color.BLACK.getRGB(), image.getRGB(10, 90));
    }

    @Test
    public void removedAndClearedNodesAreReusedAndCurvesUncounted() {
        Path path = new Path();
        PathPoint move = path.moveTo(0, 0);
        PathPoint line = path.lineTo(1, 1);
        // Inserted before line, the quad sits between the move and the line.
        PathPoint quad = path.insertQuadBefore(5, 5, 6, 6, line);
        path.remove(quad);
        // Removing the only curve makes the path linear again, so adding and removing curves keeps
        // isLinear in step.
        assertTrue(path.isLinear());
        path.remove(path.insertCubicBefore(1, 1, 2, 2, 3, 3, line));
        assertTrue(path.isLinear());
        path.insertCubicTo(move, 1, 1, 2, 2, 3, 3);
        assertFalse(path.isLinear());
        path.remove(line);
        // The removed line node comes back as the same object from the next lineTo.
        assertSame(line, path.lineTo(2, 2));
        assertSame(quad, path.quadTo(3, 3, 4, 4));
        path.close();

        path.clear();
        // clear drops every segment and the head.
        assertEquals(0, path.getSegmentCount());
        assertNull(path.getHead());
        // Cleared nodes are reused as well, starting with the move node.
        assertSame(move, path.moveTo(7, 7));
        assertSame(line, path.lineTo(8, 8));
        // the next line node sorts the quad at the front of the free line list onto its own list
        path.lineTo(9, 9);
        assertSame(quad, path.quadTo(10, 10, 11, 11));
        assertSegments(path.getPathIterator(null), new double[] {0, 7, 7}, new double[] {1, 8, 8},
                new double[] {1, 9, 9}, new double[] {2, 10, 10, 11, 11});
    }

    @Test
    public void appendPathMovesTheSegmentsAndEmptiesTheOtherPath() {
        Path path = new Path();
        path.moveTo(0, 0);
        Path other = new Path(new GeneralPath(new java.awt.Rectangle(1, 1, 2, 2)).getPathIterator(null));
        path.appendPath(other);
        assertEquals(0, other.getSegmentCount());
        assertNull(other.getHead());
        // One move plus the rectangle's six segments (move, four lines, close) gives 7.
        assertEquals(7, path.getSegmentCount());
        assertTrue(path.isClosed());
        // The rectangle's last line returns to its corner (1,1), so the last y is 1.
        assertEquals(1.0, path.getLastY(), 0);
    }

    @Test
    public void containsNeedsACloseAndFlatteningRemovesCurves() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(100, 0, 100, 100);
        path.lineTo(0, 100);
        assertFalse(path.contains(50, 60));
        // The test expects the point check to fail on this path, which has no close, while a 5 by
        // 5 rectangle near the same spot is contained.
        assertTrue(path.contains(40, 60, 5, 5));
        // The bounds include the quad's control point (100,0), not just the curve.
        assertEquals(new java.awt.Rectangle(0, 0, 100, 100), path.getBounds());
        for (Object seg : segments(path.getPathIterator(null, 0.5))) {
            // Only SEG_MOVETO (0) and SEG_LINETO (1) may appear once the path is flattened.
            assertTrue(((double[]) seg)[0] <= PathIterator.SEG_LINETO);
        }
    }

    @Test
    public void ownTransformIsAppliedBeforeTheGivenOne() {
        Path path = new Path(AffineTransform.getScaleInstance(2, 2));
        path.moveTo(1, 0);
        assertSegments(path.getPathIterator(null), new double[] {0, 2, 0});
        // The path's scale applies first, then the given translation: 1 times 2 plus 10 gives 12,
        // where the reverse order would give 22.
        assertSegments(path.getPathIterator(AffineTransform.getTranslateInstance(10, 0)), new double[] {0, 12, 0});
        assertEquals(12.0, path.toGeneralPath(AffineTransform.getTranslateInstance(10, 0)).getCurrentPoint().getX(), 0);
        path.setWindingRule(PathIterator.WIND_NON_ZERO);
        // The winding rule set on the path carries over to the GeneralPath copy.
        assertEquals(PathIterator.WIND_NON_ZERO, path.toGeneralPath().getWindingRule());
    }
}
