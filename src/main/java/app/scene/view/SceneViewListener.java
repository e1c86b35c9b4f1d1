/*
 * Declares an empty interface with no methods; SceneView implements it.
 */
package app.scene.view;

public interface SceneViewListener {
}
