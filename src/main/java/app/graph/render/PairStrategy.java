/*
 * The first collection is checked first and the second only when the first misses. Both are kept
 * as live references.
 */
package app.graph.render;

import java.util.Collection;

/**
 * Accepts the items of either of two collections.
 */
final class PairStrategy implements Strategy {
    private final Collection first;
    private final Collection second;

    PairStrategy(Collection first, Collection second) {
        this.first = first;
        this.second = second;
    }

    public boolean accepts(Object item) {
        return first.contains(item) || second.contains(item);
    }
}
