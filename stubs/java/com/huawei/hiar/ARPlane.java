// Stand-in for the AR device service: a detected plane, a polygon of (x, z) points in the frame
// of its centre pose, whose y axis is the plane's normal.
package com.huawei.hiar;

import java.nio.FloatBuffer;

public class ARPlane extends ARTrackable {
    public enum PlaneType {
        HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL_FACING, UNKNOWN_FACING
    }

    private final ARPose centerPose;
    private final float[] polygon;

    ARPlane(ARPose centerPose, float[] polygon) {
        this.centerPose = centerPose;
        this.polygon = polygon;
    }

    public PlaneType getType() {
        return PlaneType.HORIZONTAL_UPWARD_FACING;
    }

    /** No plane has merged this one. */
    public ARPlane getSubsumedBy() {
        return null;
    }

    public ARPose getCenterPose() {
        return centerPose;
    }

    public FloatBuffer getPlanePolygon() {
        return FloatBuffer.wrap(polygon.clone());
    }

    /** True when the pose's position, put on the plane, lies inside the polygon. */
    public boolean isPoseInPolygon(ARPose pose) {
        float[] local = centerPose.toLocal(new float[] {pose.tx(), pose.ty(), pose.tz()});
        boolean inside = false;
        for (int i = 0, j = polygon.length - 2; i < polygon.length; j = i, i += 2) {
            float xi = polygon[i];
            float zi = polygon[i + 1];
            float xj = polygon[j];
            float zj = polygon[j + 1];
            if ((zi > local[2]) != (zj > local[2]) && local[0] < (xj - xi) * (local[2] - zi) / (zj - zi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
