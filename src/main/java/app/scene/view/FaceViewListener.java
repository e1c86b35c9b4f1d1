/*
 * Declares an empty interface with no methods; FaceView implements it.
 */
package app.scene.view;

public interface FaceViewListener {
}
