package app.graph.render;

import java.util.ArrayList;

/**
 * Expands a forest of items, the children of each item before the item itself.
 */
public class NodeExpander {
    /** The steps still to run; the last one runs next. */
    ArrayList entries = new ArrayList();
    /** Items whose children must be expanded first. */
    ArrayList pending = new ArrayList();
    /** What expand has expanded so far, in order. */
    ArrayList expanded;

    /**
     * Returns the items in the order in which they were expanded.
     */
    public ArrayList expand(ArrayList items) {
        expanded = new ArrayList();
        entries.add(new ItemExpander(this, items));
        while (!entries.isEmpty() || !pending.isEmpty()) {
            if (!pending.isEmpty()) {
                r.v.Item item = (r.v.Item) pending.remove(pending.size() - 1);
                entries.add(new ItemExpander(this, new ArrayList(item.getChildren())));
            } else {
                ExpandStep step = (ExpandStep) entries.get(entries.size() - 1);
                if (step.isBlocked()) {
                    entries.remove(step);
                }
            }
        }
        return expanded;
    }
}
