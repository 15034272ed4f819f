/*
 * Declares no methods, so any class can implement it as a marker.
 */
package diagram.event;

public interface ViewListener {
}
