package app.graph.render;

import r.Y.p.LayoutConfig;

/**
 * A named realizer configuration: the parts that RealizerConfigRegistry reads out of a map.
 */
final class RealizerConfiguration {
    final String name;
    ShapeConfig shape;
    PaintConfig paint;
    BorderConfig border;
    LabelConfig label;
    FillConfig fill;
    SizeConfig size;
    StyleConfig style;
    ArrowConfig arrow;
    ShadowConfig shadow;
    PolyConfig poly;
    ImageConfig image;
    LayoutConfig layout;
    PositionConfig position;
    ModelConfig model;
    ColorConfig color;
    FontConfig font;
    ExtraConfig extra;

    RealizerConfiguration(String name) {
        this.name = name;
    }
}
