// Stand-in for the AR device service: a tracked feature point. The stand-in detects none; the
// type is here for the callers that tell plane hits from point hits.
package com.huawei.hiar;

public class ARPoint extends ARTrackable {
    public enum OrientationMode {
        INITIALIZED_TO_IDENTITY, ESTIMATED_SURFACE_NORMAL
    }

    public OrientationMode getOrientationMode() {
        return OrientationMode.INITIALIZED_TO_IDENTITY;
    }
}
