package diagram.view.support;

import diagram.graph.NodeList;

/**
 * Works on the nodes that a selection action hands it. Implemented by users of the library.
 */
public interface SelectionProcessor {
    void process(NodeList nodes);
}
