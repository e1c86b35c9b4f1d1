/*
 * Native getters and setters for a physics box shape: its extent and the translation and rotation
 * of its origin. Each call takes the native handle and the Java Box wrapper, and vectors and
 * quaternions cross as Java objects.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Box;

public class BoxJNI {
    public static native void setExtent(long handle, Box object, Vector3 vector3);

    public static native Vector3 getExtent(long handle, Box object);

    public static native void setTranslateOrigin(long handle, Box object, Vector3 vector3);

    public static native Vector3 getTranslateOrigin(long handle, Box object);

    public static native void setRotationOrigin(long handle, Box object, Quaternion quaternion);

    public static native Quaternion getRotationOrigin(long handle, Box object);
}
