/*
 * Holds nodes in a raw ArrayList that can be filled from a NodeCursor and walked with a fresh
 * cursor. The cursor reads the list by index on every call, so nodes added during a walk are still
 * reached.
 */
package diagram.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList {
    public NodeList() {
    }

    /**
     * Copies the nodes that the cursor walks, from its current position on.
     */
    public NodeList(NodeCursor cursor) {
        for (; cursor.isValid(); cursor.next()) {
            add(cursor.current());
        }
    }

    public NodeCursor cursor() {
        return new NodeCursor() {
            private int index;

            public boolean isValid() {
                return index < size();
            }

            public Node current() {
                return (Node) get(index);
            }

            public void next() {
                index++;
            }
        };
    }
}
