package app.graph.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Accepts the items of the first collection and the item at the given position of the second.
 */
final class IndexedStrategy implements Strategy {
    private final Collection first;
    private final Collection second;
    private final int index;

    IndexedStrategy(Collection first, Collection second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    public boolean accepts(Object item) {
        if (first.contains(item)) {
            return true;
        }
        return index >= 0 && index < second.size() && Objects.equals(new ArrayList(second).get(index), item);
    }
}
