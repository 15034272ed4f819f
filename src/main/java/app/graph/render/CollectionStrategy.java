/*
 * Acceptance uses the stored collection's own contains, so it follows that collection's equality
 * rules and any later changes made to it.
 */
package app.graph.render;

import java.util.Collection;

/**
 * Accepts the items of a collection.
 */
final class CollectionStrategy implements Strategy {
    private final Collection collection;

    CollectionStrategy(Collection collection) {
        this.collection = collection;
    }

    public boolean accepts(Object item) {
        return collection.contains(item);
    }
}
