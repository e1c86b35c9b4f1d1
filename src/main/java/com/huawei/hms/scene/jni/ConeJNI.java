/*
 * Native accessors for a physics cone: radius and height as floats, plus the translation and
 * rotation of its origin, each keyed by the handle and the Java Cone wrapper.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Cone;

public class ConeJNI {
    public static native void setRadius(long handle, Cone object, float radius);

    public static native float getRadius(long handle, Cone object);

    public static native void setHeight(long handle, Cone object, float height);

    public static native float getHeight(long handle, Cone object);

    public static native void setTranslateOrigin(long handle, Cone object, Vector3 translateOrigin);

    public static native Vector3 getTranslateOrigin(long handle, Cone object);

    public static native void setRotationOrigin(long handle, Cone object, Quaternion rotationOrigin);

    public static native Quaternion getRotationOrigin(long handle, Cone object);
}
