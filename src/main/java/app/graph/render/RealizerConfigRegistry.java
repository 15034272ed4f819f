package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import r.Y.p.LayoutConfig;

/**
 * Keeps named realizer configurations and hands out their per-type parts.
 */
public final class RealizerConfigRegistry {
    private final RealizerConfiguration defaultConfiguration = new RealizerConfiguration("DEFAULT");
    Map configurations = new HashMap();
    /**
     * A live, read-only view of the map's keys. Adds and removes show up here, but callers cannot
     * change the set.
     */
    Set configurationNames = Collections.unmodifiableSet(this.configurations.keySet());

    private RealizerConfigRegistry() {
    }

    public Map newMap() {
        return new HashMap();
    }

    /**
     * Adding a name again replaces its configuration. Realizers already holding the old object
     * keep it until set again.
     */
    public void addConfiguration(String str, Map map) {
        this.configurations.put(str, createConfiguration(str, map));
    }

    /**
     * Returns null for an unknown name, an unlisted class, or a part missing from the map. The
     * class must match exactly, so subclasses are not found.
     */
    public Object getConfigurationByType(String str, Class cls) {
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(str);
        if (configuration == null) {
            return null;
        }
        return cls == ShapeConfig.class ? configuration.shape : cls == PaintConfig.class ? configuration.paint : cls == BorderConfig.class ? configuration.border : cls == LabelConfig.class ? configuration.label : cls == FillConfig.class ? configuration.fill : cls == SizeConfig.class ? configuration.size : cls == StyleConfig.class ? configuration.style : cls == ArrowConfig.class ? configuration.arrow : cls == ShadowConfig.class ? configuration.shadow : cls == PolyConfig.class ? configuration.poly : cls == ImageConfig.class ? configuration.image : cls == LayoutConfig.class ? configuration.layout : cls == PositionConfig.class ? configuration.position : cls == ModelConfig.class ? configuration.model : cls == ColorConfig.class ? configuration.color : cls == FontConfig.class ? configuration.font : cls == ExtraConfig.class ? configuration.extra : null;
    }

    RealizerConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    /**
     * Unlike getConfigurationByType, an unknown name throws here instead of returning null.
     */
    RealizerConfiguration getConfiguration(String str) {
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(str);
        if (configuration == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + str + "\"");
        }
        return configuration;
    }

    public void setConfiguration(NodeRealizer nodeRealizer, String str) {
        RealizerConfiguration configuration = getConfiguration(str);
        // Compared by identity, so setting the same configuration again skips reapplying it.
        if (nodeRealizer.configuration != configuration) {
            nodeRealizer.configuration = configuration;
            applyConfiguration(nodeRealizer);
        }
    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    /**
     * Realizers already using the removed configuration keep it. Only later lookups by name fail.
     */
    public void removeConfiguration(String str) {
        this.configurations.remove(str);
    }

    /**
     * The model part is applied before the layout and view refresh, so both refreshes see its
     * changes. A null model is skipped.
     */
    static void applyConfiguration(NodeRealizer nodeRealizer) {
        ModelConfig model = nodeRealizer.configuration.model;
        if (model != null) {
            model.applyTo(nodeRealizer);
        }
        nodeRealizer.refreshLayout();
        nodeRealizer.refreshView();
    }

    /**
     * Builds an unregistered configuration for this realizer alone. It always reapplies, with no
     * identity check.
     */
    static void applyNewConfiguration(NodeRealizer nodeRealizer, String str, Map map) {
        nodeRealizer.configuration = createConfiguration(str, map);
        applyConfiguration(nodeRealizer);
    }

    /**
     * Each part is read by its exact class key, and a missing key leaves that part null. A value
     * of the wrong type throws ClassCastException.
     */
    private static RealizerConfiguration createConfiguration(String str, Map map) {
        RealizerConfiguration configuration = new RealizerConfiguration(str);
        configuration.shape = (ShapeConfig) map.get(ShapeConfig.class);
        configuration.paint = (PaintConfig) map.get(PaintConfig.class);
        configuration.border = (BorderConfig) map.get(BorderConfig.class);
        configuration.label = (LabelConfig) map.get(LabelConfig.class);
        configuration.fill = (FillConfig) map.get(FillConfig.class);
        configuration.size = (SizeConfig) map.get(SizeConfig.class);
        configuration.style = (StyleConfig) map.get(StyleConfig.class);
        configuration.arrow = (ArrowConfig) map.get(ArrowConfig.class);
        configuration.shadow = (ShadowConfig) map.get(ShadowConfig.class);
        configuration.poly = (PolyConfig) map.get(PolyConfig.class);
        configuration.image = (ImageConfig) map.get(ImageConfig.class);
        configuration.layout = (LayoutConfig) map.get(LayoutConfig.class);
        configuration.position = (PositionConfig) map.get(PositionConfig.class);
        configuration.model = (ModelConfig) map.get(ModelConfig.class);
        configuration.color = (ColorConfig) map.get(ColorConfig.class);
        configuration.font = (FontConfig) map.get(FontConfig.class);
        configuration.extra = (ExtraConfig) map.get(ExtraConfig.class);
        return configuration;
    }

    RealizerConfigRegistry(Marker marker) {
        this();
    }
}
