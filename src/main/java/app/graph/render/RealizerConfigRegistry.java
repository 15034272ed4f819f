/*
 * Keeps named node realizer configurations. Each one bundles seventeen optional parts, built from
 * a map keyed by each part's Class. addConfiguration builds and stores a configuration.
 * getConfigurationByType reads one part back. setConfiguration assigns a stored configuration to a
 * NodeRealizer, and then applyConfiguration runs the model part and refreshes layout and then
 * view.
 */
package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import r.Y.p.LayoutConfig;

public final class RealizerConfigRegistry {
    /**
     * This "DEFAULT" configuration is held apart from the map, so lookups by name do not find it
     * unless a configuration is added under that name.
     */
    private final RealizerConfiguration defaultConfiguration = new RealizerConfiguration("DEFAULT");
    Map configurations = new HashMap();
    /**
     * A live view of the map's keys that follows later adds and removes. Unmodifiable wrapping
     * makes changes through the set throw UnsupportedOperationException.
     */
    Set configurationNames = Collections.unmodifiableSet(this.configurations.keySet());

    private RealizerConfigRegistry() {
    }

    /**
     * Gives callers an empty map to fill with parts, such as ShapeConfig.class mapped to a
     * ShapeConfig, before passing it to addConfiguration.
     */
    public Map newMap() {
        return new HashMap();
    }

    public void addConfiguration(String name, Map map) {
        // Adding an existing name replaces its entry. Realizers already holding the older object
        // keep it until setConfiguration runs again.
        this.configurations.put(name, createConfiguration(name, map));
    }

    public Object getConfigurationByType(String name, Class type) {
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(name);
        if (configuration == null) {
            return null;
        }
        // Returns null when a name is unknown, when the part was absent from the map, or when the
        // Class matches none of the seventeen part types. FontConfig.class, for example, yields
        // configuration.font.
        return type == ShapeConfig.class ? configuration.shape : type == PaintConfig.class ? configuration.paint : type == BorderConfig.class ? configuration.border : type == LabelConfig.class ? configuration.label : type == FillConfig.class ? configuration.fill : type == SizeConfig.class ? configuration.size : type == StyleConfig.class ? configuration.style : type == ArrowConfig.class ? configuration.arrow : type == ShadowConfig.class ? configuration.shadow : type == PolyConfig.class ? configuration.poly : type == ImageConfig.class ? configuration.image : type == LayoutConfig.class ? configuration.layout : type == PositionConfig.class ? configuration.position : type == ModelConfig.class ? configuration.model : type == ColorConfig.class ? configuration.color : type == FontConfig.class ? configuration.font : type == ExtraConfig.class ? configuration.extra : null;
    }

    RealizerConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    /**
     * Unlike getConfigurationByType, an unknown name throws IllegalArgumentException rather than
     * returning null.
     */
    RealizerConfiguration getConfiguration(String name) {
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(name);
        if (configuration == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        }
        return configuration;
    }

    public void setConfiguration(NodeRealizer nodeRealizer, String name) {
        RealizerConfiguration configuration = getConfiguration(name);
        // Objects are compared by identity, so a second call with the same name applies and
        // refreshes nothing.
        if (nodeRealizer.configuration != configuration) {
            nodeRealizer.configuration = configuration;
            applyConfiguration(nodeRealizer);
        }
    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    public void removeConfiguration(String name) {
        this.configurations.remove(name);
    }

    /**
     * The realizer must already hold a configuration. Its model part is optional, and layout is
     * refreshed before the view.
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
     * The configuration is built and applied without being stored, so its name stays out of
     * getConfigurationNames.
     */
    static void applyNewConfiguration(NodeRealizer nodeRealizer, String name, Map map) {
        nodeRealizer.configuration = createConfiguration(name, map);
        applyConfiguration(nodeRealizer);
    }

    /**
     * Classes absent from the map leave their parts null. A value of the wrong type under a key
     * throws ClassCastException at its cast.
     */
    private static RealizerConfiguration createConfiguration(String name, Map map) {
        RealizerConfiguration configuration = new RealizerConfiguration(name);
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

    /**
     * The Marker argument is unused, and construction goes through the private constructor.
     */
    RealizerConfigRegistry(Marker marker) {
        this();
    }
}
