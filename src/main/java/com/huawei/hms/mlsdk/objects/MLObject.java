package com.huawei.hms.mlsdk.objects;

import android.graphics.Rect;

/**
 * One object found by {@link MLObjectAnalyzer}: its border in frame pixels, its tracing id (video
 * mode only), the possibility of its type (classified objects only) and its type.
 */
public class MLObject {
    private final Rect border;

    private final Integer tracingIdentity;

    private final Float typePossibility;

    private final int typeIdentity;

    public MLObject(Rect border, Integer tracingIdentity, Float typePossibility, int typeIdentity) {
        this.border = border;
        this.tracingIdentity = tracingIdentity;
        this.typePossibility = typePossibility;
        this.typeIdentity = typeIdentity;
    }

    public Rect getBorder() {
        return border;
    }

    public Integer getTracingIdentity() {
        return tracingIdentity;
    }

    public Float getTypePossibility() {
        return typePossibility;
    }

    public int getTypeIdentity() {
        return typeIdentity;
    }
}
