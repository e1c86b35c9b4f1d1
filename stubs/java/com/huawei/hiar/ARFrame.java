// Stand-in for the AR device service: one camera frame of a session.
package com.huawei.hiar;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ARFrame {
    private final ARSession session;
    private final ARCamera camera;

    ARFrame(ARSession session, ARCamera camera) {
        this.session = session;
        this.camera = camera;
    }

    public ARCamera getCamera() {
        return camera;
    }

    /**
     * Casts the touch's ray from the camera through the display point and intersects it with each
     * detected plane (its infinite extent; isPoseInPolygon tells whether the hit lies on the
     * polygon). A hit's pose is the point, turned as the plane.
     */
    public List<ARHitResult> hitTest(MotionEvent event) {
        List<ARHitResult> hits = new ArrayList<>();
        if (session.width() <= 0 || session.height() <= 0) {
            return hits;
        }
        ARPose eye = camera.getPose();
        float[] dir = camera.rayDirection(event.getX(), event.getY());
        for (ARPlane plane : session.getAllTrackables(ARPlane.class)) {
            ARPose center = plane.getCenterPose();
            float[] normal = new float[3];
            center.getTransformedAxis(1, 1f, normal, 0);
            float facing = dir[0] * normal[0] + dir[1] * normal[1] + dir[2] * normal[2];
            float t = ((center.tx() - eye.tx()) * normal[0] + (center.ty() - eye.ty()) * normal[1]
                + (center.tz() - eye.tz()) * normal[2]) / facing;
            if (facing == 0 || t <= 0) {
                continue;
            }
            float[] rotation = new float[4];
            center.getRotationQuaternion(rotation, 0);
            float[] point = {eye.tx() + t * dir[0], eye.ty() + t * dir[1], eye.tz() + t * dir[2]};
            hits.add(new ARHitResult(new ARPose(point, rotation), plane));
        }
        return hits;
    }
}
