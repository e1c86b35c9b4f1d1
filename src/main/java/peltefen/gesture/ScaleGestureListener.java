/*
 * Turns pinch gestures into camera zoom that is scaled to the scene bounds.
 */
package peltefen.gesture;

import android.view.ScaleGestureDetector;

import app.scene.view2.CameraController;
import app.scene.view2.SceneView;

import com.huawei.hms.scene.math.Box;

/**
 * the scale gesture detector
 */
public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Fixed at construction by whether sceneView is non-null.
     */
    private boolean enabled;

    private SceneView sceneView;


    public ScaleGestureListener(SceneView sceneView) {
        this.sceneView = sceneView;
        this.enabled = sceneView != null;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!enabled) {
            return false;
        }

        Box box = sceneView.getBounds();
        if (box == null) {
            return false;
        }

        CameraController camera = sceneView.getCamera();
        // A scale factor above 1 gives a negative offset and brings the camera closer: factor 1.1
        // on a box of size 2 changes the radius by 2 × 2 × (-0.1) = -0.4.
        camera.zoomToBox(box.getSize(), 1.0f - detector.getScaleFactor());
        return true;
    }
}
