/*
 * Declares an empty class with no fields and no methods of its own.
 */
package app.scene.view;

public class SceneViewConfig {
}
