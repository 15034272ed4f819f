/*
 * Checks ContextRegistry: registering maps of handlers by interface type, looking them up,
 * removing them, and attaching named contexts to RegistryHolders. It also checks that a
 * configuration without a PathCalculator is refused and the previous one kept, and that unknown
 * names fail. A last test adds a named realizer configuration, applies it to a node realizer and
 * counts the repaints that reach a view of the graph. Both registries come from static getters,
 * and each test uses its own names.
 */
package app.graph.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RegistryTest {
    @Test
    public void registersLooksUpRemovesAndAttachesContexts() {
        // The registry comes from a static getter, so the context names here differ from those
        // used in the other tests.
        ContextRegistry registry = RegistryHolder.getRegistry();
        List events = new ArrayList();
        RegistryHolder holder = new RegistryHolder() {
            protected void contextChanged() {
                events.add("changed");
            }
        };
        // The edge handler is called with the holder being attached, which lets the test tell
        // installation apart from other calls.
        EdgeHandler edges = h -> events.add(h == holder ? "installed" : "other");
        SnapHandler snap = new SnapHandler() {
        };
        Map map = registry.createDefaultConfiguration();
        map.put(EdgeHandler.class, edges);
        map.put(SnapHandler.class, snap);
        registry.register("ctx-a", map);
        // The same map is registered under two names.
        registry.register("ctx-b", map);

        assertSame(edges, registry.lookup("ctx-a", EdgeHandler.class));
        assertSame(snap, registry.lookup("ctx-b", SnapHandler.class));
        // The default configuration supplies a DefaultRouter for the RouterPolicy key.
        assertTrue(registry.lookup("ctx-a", RouterPolicy.class) instanceof DefaultRouter);
        // A type absent from the default configuration looks up as null rather than failing.
        assertNull(registry.lookup("ctx-a", GridPolicy.class));
        // Lookup goes by key type, not by the class of the stored instance.
        assertNull(registry.lookup("ctx-a", DefaultRouter.class));
        assertTrue(registry.getNames().contains("ctx-b"));

        // An unattached holder reports the registry's default context.
        assertSame(registry.getDefaultContext(), RegistryHolder.getContext(holder));
        registry.attach(holder, "ctx-a");
        assertEquals("ctx-a", RegistryHolder.getContext(holder).name);
        // The edge handler runs before contextChanged.
        assertEquals(List.of("installed", "changed"), events);
        registry.attach(holder, "ctx-a");
        // Attaching the context already attached fires no events.
        assertEquals(2, events.size());

        registry.remove("ctx-b");
        assertFalse(registry.getNames().contains("ctx-b"));
        // A removed name looks up as null instead of throwing.
        assertNull(registry.lookup("ctx-b", SnapHandler.class));
    }

    @Test
    public void rejectsAConfigurationWithoutPathCalculatorAndUnknownNames() {
        ContextRegistry registry = RegistryHolder.getRegistry();
        registry.register("ctx-kept", registry.createDefaultConfiguration());
        Object calculator = registry.lookup("ctx-kept", PathCalculator.class);
        Map map = registry.createDefaultConfiguration();
        // Removing PathCalculator from a default map makes register refuse it.
        map.remove(PathCalculator.class);
        try {
            registry.register("ctx-kept", map);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        // The failed register leaves the earlier configuration under that name in place.
        assertSame(calculator, registry.lookup("ctx-kept", PathCalculator.class));
        try {
            // Attaching a name that was never registered fails.
            registry.attach(new RegistryHolder(), "ctx-unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void addsAndSetsRealizerConfigurations() {
        RealizerConfigRegistry registry = NodeRealizer.getConfigRegistry();
        EditableGraph graph = new EditableGraph();
        NodeRealizer realizer = graph.getNodeView(graph.createNode(0, 0, 10, 10));
        int[] repaints = new int[1];
        // The view is kept only through the graph it registers with; its overridden repaint counts
        // the calls that reach it.
        new View(graph) {
            public void repaint() {
                repaints[0]++;
            }
        };
        // Clears any repaints caused while the view was being built.
        repaints[0] = 0;
        ShapeConfig shape = new ShapeConfig() {
        };
        Map map = registry.newMap();
        // The model config moves a realizer 5 to the right and sets y to 7, so a node at (0,0)
        // ends at (5,7).
        map.put(ModelConfig.class, (ModelConfig) r -> r.setLocation(r.getBounds().getX() + 5, 7));
        map.put(ShapeConfig.class, shape);
        registry.addConfiguration("moved", map);
        assertSame(shape, registry.getConfigurationByType("moved", ShapeConfig.class));
        assertNull(registry.getConfigurationByType("moved", FillConfig.class));
        assertTrue(registry.getConfigurationNames().contains("moved"));

        registry.setConfiguration(realizer, "moved");
        // Applying the configuration ran the model config once.
        assertEquals(5.0, realizer.getBounds().getX(), 0);
        assertEquals(7.0, realizer.getBounds().getY(), 0);
        // One application gives exactly one repaint.
        assertEquals(1, repaints[0]);
        registry.setConfiguration(realizer, "moved");
        // Setting the same name again neither moves the node to x 10 nor repaints, so a repeat is
        // skipped.
        assertEquals(5.0, realizer.getBounds().getX(), 0);
        assertEquals(1, repaints[0]);

        registry.removeConfiguration("moved");
        assertFalse(registry.getConfigurationNames().contains("moved"));
        try {
            registry.setConfiguration(realizer, "moved");
            fail();
        } catch (IllegalArgumentException e) {
            // The message quotes the missing name.
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"moved\"", e.getMessage());
        }
    }
}
