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

    private SceneView session;

    private int viewWidth;

    private int viewHeight;

    /**
     * Create the orbit gesture detector
     * @param session scene view
     * @param viewWidth the width of this widget
     * @param viewHeight the height of this widget
     */
    public OrbitGestureListener(SceneView session, int viewWidth, int viewHeight) {
        this.session = session;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // A null session or a zero size disables the listener for good, which keeps onScroll from
        // dividing by zero.
        this.enabled = session != null && viewWidth != 0 && viewHeight != 0 ;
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

        CameraController cam = session.getCamera();
        // Drags are normalized to view size. Dragging one full width gives 1.0, which orbit
        // multiplies by 4 radians.
        cam.orbit(dx / viewWidth, - dy / viewHeight);
        return true;
    }
}
