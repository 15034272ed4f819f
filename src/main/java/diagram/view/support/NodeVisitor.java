/*
 * Callback interface whose single method takes one node per call.
 */
package diagram.view.support;

import diagram.graph.Node;

public interface NodeVisitor {
    void visit(Node node);
}
