/*
 * Maps native animation-state ints to four constants. NONE takes its value from native code, and
 * STOPPED, PAUSED and PLAYING follow it in steps of one. fromValue turns an int returned by native
 * code back into one of these constants.
 */
package com.huawei.hms.scene.engine.animation;

import com.huawei.hms.scene.jni.AnimationStatusJNI;

public final class AnimationStatus {
    public static final AnimationStatus NONE =
            new AnimationStatus("NONE", AnimationStatusJNI.getNONE());

    public static final AnimationStatus STOPPED =
            new AnimationStatus("STOPPED");

    public static final AnimationStatus PAUSED =
            new AnimationStatus("PAUSED");

    public static final AnimationStatus PLAYING =
            new AnimationStatus("PLAYING");


    public final int getValue() {
        return this.ordinal;
    }

    /**
     * Tries direct indexing first, which works when each value equals its array position.
     * Otherwise it scans all four constants and throws IllegalArgumentException if none matches.
     * Example: with NONE at 0, the value 2 hits PAUSED directly.
     */
    public static AnimationStatus fromValue(int value) {
        if (value < AnimationStatus.allStatuses.length && value >= 0 && AnimationStatus.allStatuses[value].ordinal == value)
            return AnimationStatus.allStatuses[value];
        for (AnimationStatus status : AnimationStatus.allStatuses)
            if (status.ordinal == value)
                return status;
        throw new IllegalArgumentException("No enum " + AnimationStatus.class + " with value " + value);
    }

    private AnimationStatus(String swigName) {
        this.ordinal = nextOrdinal++;
    }

    private AnimationStatus(String swigName, int ordinal) {
        this.ordinal = ordinal;
        nextOrdinal = ordinal + 1;
    }

    private final int ordinal;

    /**
     * Declared after the constants, so it is filled with already built objects; its order must
     * match their values for the fast path in fromValue to hit.
     */
    private static AnimationStatus[] allStatuses = {
            AnimationStatus.NONE,
            AnimationStatus.STOPPED,
            AnimationStatus.PAUSED,
            AnimationStatus.PLAYING,
    };
    private static int nextOrdinal = 0;
}
