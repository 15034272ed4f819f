package app.graph.render;

/**
 * Done at once: records the item as expanded.
 */
final class ExpandAction implements ExpandStep {
    private final NodeExpander expander;
    private final r.v.Item item;

    ExpandAction(NodeExpander expander, r.v.Item item) {
        this.expander = expander;
        this.item = item;
    }

    public boolean isBlocked() {
        expander.expanded.add(item);
        return true;
    }
}
