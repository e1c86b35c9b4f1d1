/*
 * Native accessors for a physics cylinder: its extent as a Vector3 and the translation and
 * rotation of its origin, each keyed by the handle and the Java Cylinder wrapper.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Cylinder;

public class CylinderJNI {
    public static native void setExtent(long handle, Cylinder object, Vector3 vector3);

    public static native Vector3 getExtent(long handle, Cylinder object);

    public static native void setTranslateOrigin(long handle, Cylinder object, Vector3 vector3);

    public static native Vector3 getTranslateOrigin(long handle, Cylinder object);

    public static native void setRotationOrigin(long handle, Cylinder object, Quaternion quaternion);

    public static native Quaternion getRotationOrigin(long handle, Cylinder object);
}
