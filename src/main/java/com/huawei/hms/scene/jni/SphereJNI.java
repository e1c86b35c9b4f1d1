package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Sphere;

/**
 * SphereJNI class.
 *
 */
public class SphereJNI {
    /**
     * Set sphere radius.
     *
     * @param nativePtr native pointer
     * @param sphere Sphere
     * @param radius radius
     */
    public static native void setRadius(long nativePtr, Sphere sphere, float radius);

    /**
     * Get sphere radius.
     *
     * @param nativePtr native pointer
     * @param sphere Sphere
     *
     * @return radius
     */
    public static native float getRadius(long nativePtr, Sphere sphere);

    /**
     * SetTranslateOrigin.
     *
     * @param nativePtr native pointer
     * @param sphere Sphere
     * @param translate coordinates of the center point of the sphere
     */
    public static native void setTranslateOrigin(long nativePtr, Sphere sphere, Vector3 translate);

    /**
     * GetTranslateOrigin.
     *
     * @param nativePtr native pointer
     * @param sphere sphere
     * @return coordinates of the center point of the sphere
     */
    public static native Vector3 getTranslateOrigin(long nativePtr, Sphere sphere);

    /**
     * Set the rotation origin.
     *
     * @param nativePtr native pointer
     * @param sphere Sphere
     * @param rotationOrigin rotation origin
     */
    public static native void setRotationOrigin(long nativePtr, Sphere sphere, Quaternion rotationOrigin);

    /**
     * Get the rotation origin.
     *
     * @param nativePtr native pointer
     * @param sphere Sphere
     *
     * @return rotation origin
     */
    public static native Quaternion getRotationOrigin(long nativePtr, Sphere sphere);
}
