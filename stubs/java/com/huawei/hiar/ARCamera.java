// Stand-in for the AR device service: the device camera of a session, at a fixed pose, with a
// perspective projection of a fixed vertical field of view over the display's aspect.
package com.huawei.hiar;

import android.opengl.Matrix;

public class ARCamera {
    static final float FOV_Y = 60f;

    private final ARSession session;
    private final ARPose pose;

    ARCamera(ARSession session, ARPose pose) {
        this.session = session;
        this.pose = pose;
    }

    public ARPose getPose() {
        return pose;
    }

    public ARTrackable.TrackingState getTrackingState() {
        return session.isResumed() ? ARTrackable.TrackingState.TRACKING : ARTrackable.TrackingState.PAUSED;
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        Matrix.perspectiveM(dest, offset, FOV_Y, session.aspect(), near, far);
    }

    /** The inverse of the camera's pose. */
    public void getViewMatrix(float[] dest, int offset) {
        float[] poseMatrix = new float[16];
        pose.toMatrix(poseMatrix, 0);
        Matrix.invertM(dest, offset, poseMatrix, 0);
    }

    /** The world direction through a display point, from the camera's position. */
    float[] rayDirection(float x, float y) {
        float tan = (float) Math.tan(Math.toRadians(FOV_Y / 2));
        float ndcX = 2f * x / session.width() - 1f;
        float ndcY = 1f - 2f * y / session.height();
        return pose.rotate(new float[] {ndcX * tan * session.aspect(), ndcY * tan, -1f});
    }
}
