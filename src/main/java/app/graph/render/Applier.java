package app.graph.render;

import java.util.Collection;
import java.util.Iterator;

/**
 * Applies a context, with the same kind, index and flag, to each item that a strategy accepts.
 */
final class Applier {
    private final r.Y.p.Context context;
    private final byte kind;
    private final int index;
    private final boolean flag;

    Applier(r.Y.p.Context context, byte kind, int index, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.index = index;
        this.flag = flag;
    }

    void run(Collection items, Strategy strategy) {
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            if (strategy.accepts(item)) {
                context.apply(item, kind, index, flag);
            }
        }
    }
}
