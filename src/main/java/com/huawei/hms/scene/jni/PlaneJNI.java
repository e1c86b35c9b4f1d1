package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Plane;

/**
 * Plane shape calls, like SphereJNI: native handle plus the Java object.
 */
public final class PlaneJNI {
    public static native void setNormal(long nativePtr, Plane plane, Vector3 normal);

    public static native Vector3 getNormal(long nativePtr, Plane plane);

    public static native void setOffset(long nativePtr, Plane plane, float offset);

    public static native float getOffset(long nativePtr, Plane plane);
}
