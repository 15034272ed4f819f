package app.graph.render;

import java.util.ArrayList;

final class ItemExpander implements ExpandStep {
    private final ArrayList items;
    private int index;
    private final NodeExpander expander;

    ItemExpander(NodeExpander expander, ArrayList items) {
        this.expander = expander;
        this.items = items;
    }

    /**
     * Resumes at the saved index and keeps handling items while pending stays empty. It stops
     * early as soon as pending is non-empty.
     */
    public boolean isBlocked() {
        boolean entryLeft = false;
        boolean halted = Position.halted;
        int size = this.items.size();
        // holds the pending flag (1 or 0) on the halted path, otherwise the reached index
        int result;
        while (true) {
            if (this.index < size) {
                result = this.expander.pending.isEmpty() ? 1 : 0;
                if (halted) {
                    break;
                }
                if (result != 0) {
                    r.v.Item item = (r.v.Item) this.items.get(this.index);
                    ExpandAction expandAction = new ExpandAction(this.expander, item);
                    // The action is queued first and then a check at checkIndex. A blocked check is
                    // removed again. The action is also removed when nothing is pending and it is
                    // blocked too.
                    this.expander.entries.add(expandAction);
                    entryLeft = true;
                    ExpandCheck expandCheck = new ExpandCheck(this.expander, item);
                    int checkIndex = this.expander.entries.size();
                    this.expander.entries.add(expandCheck);
                    if (expandCheck.isBlocked()) {
                        this.expander.entries.remove(checkIndex);
                        if (this.expander.pending.isEmpty() && expandAction.isBlocked()) {
                            this.expander.entries.remove(this.expander.entries.size() - 1);
                            entryLeft = false;
                        }
                    }
                    this.index++;
                    if (!halted) {
                        continue;
                    }
                }
            }
            result = this.index;
            break;
        }
        // Blocked only when every item has been consumed and the last one left no entry behind.
        return result > size - 1 && !entryLeft;
    }
}
