package com.huawei.hms.mlsdk.common;

/**
 * A point of a detected shape; z is null for 2D points.
 */
public class MLPosition {
    private final Float x;
    private final Float y;
    private final Float z;

    public MLPosition(Float x, Float y) {
        this(x, y, null);
    }

    public MLPosition(Float x, Float y, Float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Float getZ() {
        return z;
    }
}
