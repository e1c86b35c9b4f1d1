/*
 * Declares an empty interface with no methods to implement.
 */
package app.scene.view;

public interface ViewLifecycleListener {
}
