package app.graph.render;

/**
 * The router policy that every new context configuration starts with.
 */
class DefaultRouter implements RouterPolicy {
}
