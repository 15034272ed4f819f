/*
 * Holds one package-wide static switch, active, which starts false.
 */
package app.graph.render;

final class GlobalFlags {
    static boolean active;

    private GlobalFlags() {
    }
}
