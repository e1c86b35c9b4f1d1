// Stand-in for the AR device service: where a touch ray met a trackable.
package com.huawei.hiar;

public class ARHitResult {
    private final ARPose hitPose;
    private final ARTrackable trackable;

    ARHitResult(ARPose hitPose, ARTrackable trackable) {
        this.hitPose = hitPose;
        this.trackable = trackable;
    }

    public ARPose getHitPose() {
        return hitPose;
    }

    public ARTrackable getTrackable() {
        return trackable;
    }

    /** A new anchor at the hit pose, attached to the trackable that was hit. */
    public ARAnchor createAnchor() {
        return new ARAnchor(hitPose, trackable);
    }
}
