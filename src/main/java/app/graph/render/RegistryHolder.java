package app.graph.render;

/**
 * An object that a context of the shared ContextRegistry is attached to. It starts with the
 * registry's default context.
 */
public class RegistryHolder {
    private static final ContextRegistry REGISTRY = new ContextRegistry((RegistryAccess) null);
    private ContextState context = REGISTRY.getDefaultContext();

    public static ContextRegistry getRegistry() {
        return REGISTRY;
    }

    static ContextState getContext(RegistryHolder holder) {
        return holder.context;
    }

    static void setContext(RegistryHolder holder, ContextState context) {
        holder.context = context;
    }

    /**
     * Called by ContextRegistry.attach after the holder has switched to another context.
     */
    protected void contextChanged() {
    }
}
