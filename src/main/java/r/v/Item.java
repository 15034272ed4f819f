/*
 * Tree item that keeps its children in insertion order and returns that live list.
 */
package r.v;

import java.util.ArrayList;
import java.util.List;

/**
 * An item with child items.
 */
public class Item {
    private final List children = new ArrayList();

    public void add(Item child) {
        children.add(child);
    }

    public List getChildren() {
        return children;
    }
}
