/*
 * Static helpers for strategies. apply builds an Applier from the context, kind, index and flag
 * and runs it over the collection with the given strategy. The three other methods each wrap
 * collections in a Strategy.
 */
package app.graph.render;

import java.util.Collection;

class StrategyFactory {
    private StrategyFactory() {
    }

    static void apply(r.Y.p.Context context, Collection collection, byte kind, int index, boolean flag, Strategy strategy) {
        new Applier(context, kind, index, flag).run(collection, strategy);
    }

    static Strategy fromCollection(Collection collection) {
        return new CollectionStrategy(collection);
    }

    static Strategy fromCollectionsIndexed(Collection first, Collection second, int index) {
        return new IndexedStrategy(first, second, index);
    }

    static Strategy fromCollections(Collection first, Collection second) {
        return new PairStrategy(first, second);
    }
}
