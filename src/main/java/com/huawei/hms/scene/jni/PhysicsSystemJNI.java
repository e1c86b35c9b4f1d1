package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.PhysicsSystem;
import com.huawei.hms.scene.physics.RayCastResultVector;

/**
 * Physics system calls. setGravity0 takes a value, setGravity1 restores the default. The casts
 * return their hits as a RayCastResultVector.
 */
public final class PhysicsSystemJNI {
    /**
     * Returns the handle of the system as its base type.
     */
    public static native long upcast(long handle);

    public static native RayCastResultVector rayCast(long handle, PhysicsSystem system, Vector3 from, Vector3 to,
        long worldHandle);

    public static native RayCastResultVector sweepCast(long handle, long entityHandle, long sceneHandle,
        Vector3 fromTranslate, Quaternion fromRotation, Vector3 toTranslate, Quaternion toRotation);

    public static native void setDebugMode(long handle, PhysicsSystem system, int mode);

    public static native void setGravity0(long handle, PhysicsSystem system, float gravity);

    public static native void setGravity1(long handle, PhysicsSystem system);
}
