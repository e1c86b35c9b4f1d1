// Stand-in for the AR device service: a tracked face, its pose and its mesh.
package com.huawei.hiar;

public class ARFace extends ARTrackable {
    private final ARPose pose;
    private final ARFaceGeometry geometry;

    ARFace(ARPose pose, ARFaceGeometry geometry) {
        this.pose = pose;
        this.geometry = geometry;
    }

    public ARPose getPose() {
        return pose;
    }

    public ARFaceGeometry getFaceGeometry() {
        return geometry;
    }
}
