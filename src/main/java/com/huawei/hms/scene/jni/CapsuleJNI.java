/*
 * Native accessors for a physics capsule: radius and height as floats, plus the translation and
 * rotation of its origin. Each call is keyed by the native handle together with the Java Capsule
 * wrapper.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Capsule;

public class CapsuleJNI {
    public static native float getRadius(long handle, Capsule object);

    public static native void setRadius(long handle, Capsule object, float radius);

    public static native float getHeight(long handle, Capsule object);

    public static native void setHeight(long handle, Capsule object, float height);

    public static native void setTranslateOrigin(long handle, Capsule object, Vector3 translateOrigin);

    public static native Vector3 getTranslateOrigin(long handle, Capsule object);

    public static native void setRotationOrigin(long handle, Capsule object, Quaternion rotationOrigin);

    public static native Quaternion getRotationOrigin(long handle, Capsule object);
}
