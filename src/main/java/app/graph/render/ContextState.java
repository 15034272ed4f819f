/*
 * Each context has a name fixed at creation and one mutable slot for each handler or policy part.
 * The constructor sets only the name, so every part slot stays null until package code assigns it.
 */
package app.graph.render;

/**
 * A named context: the parts that ContextRegistry.register copies out of a configuration map.
 */
final class ContextState {
    final String name;
    BendPolicy bendPolicy;
    PathHandler pathHandler;
    NodeHandler nodeHandler;
    SnapHandler snapHandler;
    GridPolicy gridPolicy;
    PathCalculator pathCalculator;
    BendHandler bendHandler;
    CanvasHandler canvasHandler;
    SelectionHandler selectionHandler;
    Connector connector;
    RouterPolicy routerPolicy;
    LayoutHandler layoutHandler;
    DropHandler dropHandler;
    EdgeHandler edgeHandler;
    RenderHandler renderHandler;
    PathRouter pathRouter;

    ContextState(String name) {
        this.name = name;
    }
}
