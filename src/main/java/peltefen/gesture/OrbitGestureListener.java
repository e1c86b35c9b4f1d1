package peltefen.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.scene.view2.CameraController;
import app.scene.view2.SceneView;

/**
 * the orbit gesture detector
 */
public class OrbitGestureListener extends GestureDetector.SimpleOnGestureListener {

    private boolean enabled;

    private SceneView sceneView;

    private int viewWidth;

    private int viewHeight;

    /**
     * Create the orbit gesture detector
     * @param sceneView scene view
     * @param viewWidth the width of this widget
     * @param viewHeight the height of this widget
     */
    public OrbitGestureListener(SceneView sceneView, int viewWidth, int viewHeight) {
        this.sceneView = sceneView;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // A null scene view or a zero size disables the listener for good, which keeps onScroll
        // from dividing by zero.
        this.enabled = sceneView != null && viewWidth != 0 && viewHeight != 0 ;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // GestureDetector delivers no scroll events for a gesture unless onDown returns true.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float dx, float dy) {
        if (!enabled) {
            return false;
        }

        CameraController camera = sceneView.getCamera();
        // Drags are normalized to view size. Dragging one full width gives 1.0, which orbit
        // multiplies by 4 radians.
        camera.orbit(dx / viewWidth, - dy / viewHeight);
        return true;
    }
}
