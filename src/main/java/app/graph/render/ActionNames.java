/*
 * Holds a single constant, SELECTION, as this package's set of action names.
 */
package app.graph.render;

enum ActionNames {
    SELECTION
}
