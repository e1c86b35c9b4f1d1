// Stand-in for the AR device service: a fixed pose attached to a trackable until detached.
package com.huawei.hiar;

public class ARAnchor {
    private final ARPose pose;
    private final ARTrackable trackable;

    ARAnchor(ARPose pose, ARTrackable trackable) {
        this.pose = pose;
        this.trackable = trackable;
        trackable.anchors.add(this);
    }

    public ARPose getPose() {
        return pose;
    }

    public void detach() {
        trackable.anchors.remove(this);
    }
}
