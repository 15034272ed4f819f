/*
 * Exercises a group of small helpers. NodeExpander flattens items with children before their
 * parents. PathAccess records links from computed points to path segments and writes them only on
 * update. StrategyFactory strategies choose which items an Applier passes to a Context.
 * DefaultRealizer keeps its environment. Each BlurKernels level keeps the brightness of a uniform
 * image.
 */
package app.graph.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import r.v.Item;

public class HelpersTest {
    @Test
    public void expandsChildrenBeforeTheirParents() {
        Item root = new Item();
        Item inner = new Item();
        Item deep = new Item();
        Item leaf = new Item();
        Item single = new Item();
        root.add(inner);
        root.add(leaf);
        inner.add(deep);
        ArrayList items = new ArrayList(List.of(root, single));
        // Post-order walk: deep comes before inner, inner and leaf before root, and the childless
        // single comes after root because it comes after root in the input list.
        assertEquals(List.of(deep, inner, leaf, root, single), new NodeExpander().expand(items));
        assertTrue(new NodeExpander().expand(new ArrayList()).isEmpty());
    }

    @Test
    public void pathLinksWriteComputedPointsOnUpdate() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(1, 1);
        path.quadTo(2, 2, 3, 3);
        PathAccess access = new PathAccess(path);
        access.link(() -> new Point2D.Double(10, 20), 1);
        access.link(() -> new Point2D.Double(30, 40), 2);
        // Segment 2 is linked twice; both links stay queued until update.
        access.link(() -> new Point2D.Double(50, 60), 2);
        assertEquals(3, access.tasks.size());
        // Linking alone leaves the path untouched, because the points are written only on update.
        PathTest.assertSegments(path.getPathIterator(null), new double[] {0, 0, 0}, new double[] {1, 1, 1},
                new double[] {2, 2, 2, 3, 3});
        access.update();
        assertTrue(access.tasks.isEmpty());
        // Segment 1 takes (10,20). Segment 2 keeps its control point (2,2) and takes (50,60), so
        // the later link to the same segment wins and only the end point is written.
        PathTest.assertSegments(path.getPathIterator(null), new double[] {0, 0, 0}, new double[] {1, 10, 20},
                new double[] {2, 2, 2, 50, 60});
    }

    @Test
    public void strategiesChooseWhatTheApplierApplies() {
        List items = List.of("a", "b", "c", "d");
        List calls = new ArrayList();
        r.Y.p.Context context = (item, kind, index, flag) -> calls.add(item + ":" + kind + ":" + index + ":" + flag);
        // The strategy was built from the list c, a, but calls follow the order of items.
        StrategyFactory.apply(context, items, (byte) 2, 7, true, StrategyFactory.fromCollection(List.of("c", "a")));
        // kind, index and flag reach every accepted item unchanged.
        assertEquals(List.of("a:2:7:true", "c:2:7:true"), calls);
        calls.clear();
        StrategyFactory.apply(context, items, (byte) 1, 0, false, StrategyFactory.fromCollections(List.of("b"), List.of("d")));
        // Items from either collection are accepted.
        assertEquals(List.of("b:1:0:false", "d:1:0:false"), calls);
        calls.clear();
        StrategyFactory.apply(context, items, (byte) 1, 0, false,
                StrategyFactory.fromCollectionsIndexed(List.of("a"), List.of("b", "c", "d"), 1));
        // The test expects a from the first list and, from the second, only c, the element at
        // index 1.
        assertEquals(List.of("a:1:0:false", "c:1:0:false"), calls);
    }

    @Test
    public void defaultRealizerIsMadeForItsEnvironment() {
        Environment environment = new Environment();
        assertSame(environment, new DefaultRealizer(environment).getEnvironment());
    }

    @Test
    public void blurKernelsKeepTheBrightness() {
        BufferedImage grey = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                grey.setRGB(x, y, 0x808080);
            }
        }
        for (int i = 0; i < 10; i++) {
            // Each of the 10 levels has two separable kernels and one Gaussian kernel, and all
            // three are checked alike.
            ConvolveOp[] ops = {BlurKernels.separableKernels[i][0], BlurKernels.separableKernels[i][1], BlurKernels.gaussianKernels[i]};
            for (ConvolveOp op : ops) {
                float sum = 0;
                for (float weight : op.getKernel().getKernelData(null)) {
                    sum += weight;
                }
                // Weights summing to 1 within 1e-4 keep a uniform image's brightness unchanged.
                assertEquals(1.0f, sum, 1e-4f);
                int inner = op.filter(grey, null).getRGB(20, 20) & 0xffffff;
                // The masked centre pixel must keep its blue channel within 1 of 0x80 and its
                // green channel equal to blue.
                assertTrue(Math.abs((inner & 0xff) - 0x80) <= 1 && (inner >> 8 & 0xff) == (inner & 0xff));
            }
        }
    }
}
