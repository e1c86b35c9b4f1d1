// Stand-in for the AR device service: something the session tracks, with the anchors attached to
// it. The stand-in's trackables are always tracked.
package com.huawei.hiar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ARTrackable {
    public enum TrackingState {
        TRACKING, PAUSED, STOPPED
    }

    final List<ARAnchor> anchors = new ArrayList<>();

    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }

    public Collection<ARAnchor> getAnchors() {
        return new ArrayList<>(anchors);
    }
}
