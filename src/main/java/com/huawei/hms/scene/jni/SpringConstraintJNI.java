package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

/**
 * SpringConstraintJNI class.
 *
 */
public class SpringConstraintJNI {
    /**
     * SetEntityA
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param entity entity entity
     *
     */
    public static native void setEntityA(long nativePtr, long springConstraint, long entity);

    /**
     * Get the GetEntityA
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return entityA
     */
    public static native long getEntityA(long nativePtr, long springConstraint);

    /**
     * SetEntityB
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param entity entity entity
     *
     */
    public static native void setEntityB(long nativePtr, long springConstraint, long entity);

    /**
     * Get the GetEntityB
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return entityB
     */
    public static native long getEntityB(long nativePtr, long springConstraint);

    /**
     * SetAxis
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param autAxis autaxis
     *
     */
    public static native void setAxis(long nativePtr, long springConstraint, int autAxis);

    /**
     * Get the GetAxis
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return AutAxis
     */
    public static native int getAxis(long nativePtr, long springConstraint);

    /**
     * SetTranslateFrameInA
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param translateFrameInA translateFrameInA vector3
     *
     */
    public static native void setTranslateFrameInA(long nativePtr, long springConstraint,
        Vector3 translateFrameInA);

    /**
     * Get the GetTranslateFrameInA
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return translateFrameInA
     */
    public static native Vector3 getTranslateFrameInA(long nativePtr, long springConstraint);

    /**
     * SetTranslateFrameInB
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param translateFrameInB translateFrameInB vector3
     *
     */
    public static native void setTranslateFrameInB(long nativePtr, long springConstraint,
        Vector3 translateFrameInB);

    /**
     * Get the GetTranslateFrameInB
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return translateFrameInB
     */
    public static native Vector3 getTranslateFrameInB(long nativePtr, long springConstraint);

    /**
     * SetRotationFrameInA
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param rotationFrameInA Rotation Quaternion
     *
     */
    public static native void setRotationFrameInA(long nativePtr, long springConstraint,
        Quaternion rotationFrameInA);

    /**
     * Get the GetRotationFrameInA
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return rotationFrameInA
     */
    public static native Quaternion getRotationFrameInA(long nativePtr, long springConstraint);

    /**
     * SetRotationFrameInB
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param rotationFrameInB Rotation Quaternion
     *
     */
    public static native void setRotationFrameInB(long nativePtr, long springConstraint,
        Quaternion rotationFrameInB);

    /**
     * GetRotationFrameInB
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return rotationFrameInB
     */
    public static native Quaternion getRotationFrameInB(long nativePtr, long springConstraint);

    /**
     * setLinearLowerLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param linearLowerLimit linearLowerLimit vector3
     *
     */
    public static native void setLinearLowerLimit(long nativePtr, long springConstraint,
        Vector3 linearLowerLimit);

    /**
     * Get the GetLinearLowerLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return linearLowerLimit
     */
    public static native Vector3 getLinearLowerLimit(long nativePtr, long springConstraint);

    /**
     * SetLinearUpperLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param linearUpperLimit    linearUpperLimit vector3
     *
     */
    public static native void setLinearUpperLimit(long nativePtr, long springConstraint,
        Vector3 linearUpperLimit);

    /**
     * Get the GetLinearUpperLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return linearUpperLimit
     */
    public static native Vector3 getLinearUpperLimit(long nativePtr, long springConstraint);

    /**
     * SetAngularLowerLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param angularLowerLimit  angularLowerLimit  vector3
     *
     */
    public static native void setAngularLowerLimit(long nativePtr, long springConstraint,
        Vector3 angularLowerLimit);

    /**
     * Get the GetAngularLowerLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return angularLowerLimit
     */
    public static native Vector3 getAngularLowerLimit(long nativePtr, long springConstraint);

    /**
     * SetAngularUpperLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param anglulaUpperLimit    anglulaUpperLimit vector3
     *
     */
    public static native void setAngularUpperLimit(long nativePtr, long springConstraint,
        Vector3 anglulaUpperLimit);

    /**
     * Get the GetAngularUpperLimit
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return angularUpperLimit
     */
    public static native Vector3 getAngularUpperLimit(long nativePtr, long springConstraint);

    /**
     * SetStiffness
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param stiffnes    stiffnes
     *
     */
    public static native void setStiffness(long nativePtr, long springConstraint, float stiffnes);

    /**
     * Get the GetStiffness
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     *
     * @return stiffness
     */
    public static native float getStiffness(long nativePtr, long springConstraint);

    /**
     * SetDamping
     *
     * @param nativePtr native pointer
     * @param springConstraint SpringConstraint
     * @param damping damping
     *
     */
    public static native void setDamping(long nativePtr, long springConstraint, float damping);

    /**
     * Get the GetDamping
     *
     * @param nativePtr native pointer
     * @param springConstraint springConstraint
     *
     * @return damping
     */
    public static native float getDamping(long nativePtr, long springConstraint);

    /**
     * Get the getType
     *
     * @param nativePtr native pointer
     * @param springConstraint springConstraint
     *
     * @return int
     */
    public static native int getType(long nativePtr, long springConstraint);
}
