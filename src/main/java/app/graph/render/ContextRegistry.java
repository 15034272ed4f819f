/*
 * Keeps named ContextState bundles of handlers and policies, each built by register from a map
 * keyed by the handler's interface Class. lookup returns one handler from a bundle, and attach
 * installs a whole bundle on a RegistryHolder. register requires a PathCalculator and a
 * RouterPolicy, which are exactly the two entries createDefaultConfiguration supplies, so that map
 * can be registered as is. Instances come only through the package-level constructor taking a
 * RegistryAccess.
 */
package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {
    private final ContextState defaultContext = new ContextState("DEFAULT");
    Map contexts;
    /**
     * A read-only live view of the keys in contexts, so register and remove show up in it at once.
     */
    Set names;

    /**
     * The map is a new mutable HashMap, so callers can add more handlers before passing it to
     * register.
     */
    public Map createDefaultConfiguration() {
        Map map = new HashMap();
        map.put(RouterPolicy.class, new DefaultRouter());
        map.put(PathCalculator.class, new DefaultStyle());
        return map;
    }

    /**
     * Keys missing from the map leave that field null. A value not of its key's type fails the
     * cast with ClassCastException. Registering an existing name replaces the entry, but holders
     * already attached keep the old ContextState.
     */
    public void register(String name, Map configuration) {
        ContextState context = new ContextState(name);
        context.bendPolicy = (BendPolicy) configuration.get(BendPolicy.class);
        context.pathHandler = (PathHandler) configuration.get(PathHandler.class);
        context.nodeHandler = (NodeHandler) configuration.get(NodeHandler.class);
        context.snapHandler = (SnapHandler) configuration.get(SnapHandler.class);
        context.gridPolicy = (GridPolicy) configuration.get(GridPolicy.class);
        context.pathCalculator = (PathCalculator) configuration.get(PathCalculator.class);
        context.bendHandler = (BendHandler) configuration.get(BendHandler.class);
        context.canvasHandler = (CanvasHandler) configuration.get(CanvasHandler.class);
        context.selectionHandler = (SelectionHandler) configuration.get(SelectionHandler.class);
        context.connector = (Connector) configuration.get(Connector.class);
        context.routerPolicy = (RouterPolicy) configuration.get(RouterPolicy.class);
        context.layoutHandler = (LayoutHandler) configuration.get(LayoutHandler.class);
        context.dropHandler = (DropHandler) configuration.get(DropHandler.class);
        context.edgeHandler = (EdgeHandler) configuration.get(EdgeHandler.class);
        context.renderHandler = (RenderHandler) configuration.get(RenderHandler.class);
        context.pathRouter = (PathRouter) configuration.get(PathRouter.class);
        // These checks run only after every cast. On failure nothing is stored under the name.
        if (context.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (context.routerPolicy == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        contexts.put(name, context);
    }

    /**
     * Returns null for an unknown name, for a key class not among those listed, and for a key
     * whose handler was never supplied, so callers cannot tell these cases apart. Keys match by
     * identity, so a subtype's Class never matches.
     */
    public Object lookup(String name, Class key) {
        ContextState context = (ContextState) contexts.get(name);
        if (context == null) {
            return null;
        }
        if (key == BendPolicy.class) {
            return context.bendPolicy;
        }
        if (key == PathHandler.class) {
            return context.pathHandler;
        }
        if (key == NodeHandler.class) {
            return context.nodeHandler;
        }
        if (key == SnapHandler.class) {
            return context.snapHandler;
        }
        if (key == GridPolicy.class) {
            return context.gridPolicy;
        }
        if (key == PathCalculator.class) {
            return context.pathCalculator;
        }
        if (key == BendHandler.class) {
            return context.bendHandler;
        }
        if (key == CanvasHandler.class) {
            return context.canvasHandler;
        }
        if (key == SelectionHandler.class) {
            return context.selectionHandler;
        }
        if (key == Connector.class) {
            return context.connector;
        }
        if (key == RouterPolicy.class) {
            return context.routerPolicy;
        }
        if (key == LayoutHandler.class) {
            return context.layoutHandler;
        }
        if (key == DropHandler.class) {
            return context.dropHandler;
        }
        if (key == EdgeHandler.class) {
            return context.edgeHandler;
        }
        if (key == RenderHandler.class) {
            return context.renderHandler;
        }
        if (key == PathRouter.class) {
            return context.pathRouter;
        }
        return null;
    }

    ContextState getDefaultContext() {
        return defaultContext;
    }

    public void attach(RegistryHolder holder, String name) {
        ContextState context = (ContextState) contexts.get(name);
        // An unregistered name throws IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException();
        }
        // Attaching the context the holder already has returns at once, without reinstalling the
        // edge handler or notifying the holder.
        if (RegistryHolder.getContext(holder) != context) {
            RegistryHolder.setContext(holder, context);
            // The edge handler is installed before contextChanged runs.
            if (RegistryHolder.getContext(holder).edgeHandler != null) {
                RegistryHolder.getContext(holder).edgeHandler.install(holder);
            }
            holder.contextChanged();
            if (!GlobalFlags.active) {
                return;
            }
        } else {
            return;
        }
        throw new IllegalArgumentException();
    }

    public Set getNames() {
        return names;
    }

    /**
     * Holders already attached keep the removed context; only lookup, attach and names stop seeing
     * it.
     */
    public void remove(String name) {
        contexts.remove(name);
    }

    /**
     * The default context is never put in contexts, so lookup and attach cannot reach it by name.
     */
    private ContextRegistry() {
        defaultContext.routerPolicy = new DefaultRouter();
        defaultContext.pathCalculator = new DefaultStyle();
        contexts = new HashMap();
        names = Collections.unmodifiableSet(contexts.keySet());
    }

    // Lets code outside this class create an instance through the private constructor.
    ContextRegistry(RegistryAccess access) {
        this();
    }
}
