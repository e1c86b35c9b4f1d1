/*
 * Pairs a position with an int type in final fields, with a getter for each and a compact
 * toString.
 */
package com.huawei.hms.mlsdk.face;

import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.internal.client.Objects;

/**
 * One key point of a face: its position and its type.
 */
public class MLFaceKeyPoint {
    private final MLPosition point;

    private final int type;

    public MLFaceKeyPoint(MLPosition point, int type) {
        this.point = point;
        this.type = type;
    }

    public MLPosition getPoint() {
        return point;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Reads point.getX and point.getY directly, so a key point built with a null point throws
        // a NullPointerException here.
        return Objects.toStringHelper(this).attribute("type", type)
                .attribute("x", point.getX()).attribute("y", point.getY()).toString();
    }
}
