package app.graph.render;

/**
 * Done at once: an item with children goes to the expander's pending items.
 */
final class ExpandCheck implements ExpandStep {
    private final NodeExpander expander;
    private final r.v.Item item;

    ExpandCheck(NodeExpander expander, r.v.Item item) {
        this.expander = expander;
        this.item = item;
    }

    public boolean isBlocked() {
        if (!item.getChildren().isEmpty()) {
            expander.pending.add(item);
        }
        return true;
    }
}
