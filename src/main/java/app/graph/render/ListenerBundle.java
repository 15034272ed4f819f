/*
 * A single type for objects that listen to both graph and view events.
 */
package app.graph.render;

interface ListenerBundle extends diagram.event.GraphListener, diagram.event.ViewListener {
}
