/*
 * Holds one package-wide static switch, alternate, which starts false.
 */
package app.graph.render;

final class Flags {
    static boolean alternate;

    private Flags() {
    }
}
