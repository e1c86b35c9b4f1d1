/*
 * Drives a rigid body through static native calls that hold no Java state, and every call takes
 * the handle and then the body handle. Forces, impulses and torques each come in a plain and a
 * Local variant. Velocities and other vector values travel as Vector3, scalar properties as
 * floats, and the collision group and mask as shorts.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Vector3;

/**
 * Rigid body calls, addressed by scene handle and body (entity) handle. Group and mask are shorts.
 */
public final class RigidBodyJNI {
    /**
     * Takes the force and then a position, both as Vector3. Swapping the two still compiles
     * because they share a type.
     */
    public static native void applyForce(long handle, long bodyHandle, Vector3 force, Vector3 position);

    public static native void applyLocalForce(long handle, long bodyHandle, Vector3 force, Vector3 position);

    public static native void applyImpulse(long handle, long bodyHandle, Vector3 impulse, Vector3 position);

    public static native void applyLocalImpulse(long handle, long bodyHandle, Vector3 impulse, Vector3 position);

    public static native void applyTorque(long handle, long bodyHandle, Vector3 torque);

    public static native void applyLocalTorque(long handle, long bodyHandle, Vector3 torque);

    public static native void applyTorqueImpulse(long handle, long bodyHandle, Vector3 torque);

    public static native void applyLocalTorqueImpulse(long handle, long bodyHandle, Vector3 torque);

    public static native void setLinearVelocity(long handle, long bodyHandle, Vector3 velocity);

    public static native Vector3 getLinearVelocity(long handle, long bodyHandle);

    public static native void setAngularVelocity(long handle, long bodyHandle, Vector3 velocity);

    public static native Vector3 getAngularVelocity(long handle, long bodyHandle);

    public static native void setLinearDamping(long handle, long bodyHandle, float damping);

    public static native float getLinearDamping(long handle, long bodyHandle);

    public static native void setAngularDamping(long handle, long bodyHandle, float damping);

    public static native float getAngularDamping(long handle, long bodyHandle);

    public static native void setMass(long handle, long bodyHandle, float mass);

    public static native float getMass(long handle, long bodyHandle);

    public static native void setFriction(long handle, long bodyHandle, float friction);

    public static native float getFriction(long handle, long bodyHandle);

    public static native void setRestitution(long handle, long bodyHandle, float restitution);

    public static native float getRestitution(long handle, long bodyHandle);

    /**
     * Renaming a native method changes the JNI symbol it links to unless the native side registers
     * it by hand, so the KineMatic spelling stays as it is.
     */
    public static native void setIsKineMatic(long handle, long bodyHandle, boolean isKinematic);

    public static native boolean getIsKineMatic(long handle, long bodyHandle);

    /**
     * Group and mask are 16-bit shorts, so an int above 32767 needs a cast and wraps to a negative
     * number: for example, 40000 becomes -25536.
     */
    public static native void setGroup(long handle, long bodyHandle, short group);

    public static native short getGroup(long handle, long bodyHandle);

    public static native void setMask(long handle, long bodyHandle, short mask);

    public static native short getMask(long handle, long bodyHandle);

    /**
     * The two CCD settings are floats, set and read in pairs like damping, mass, friction and
     * restitution.
     */
    public static native void setCCDSphereRadius(long handle, long bodyHandle, float radius);

    public static native float getCCDSphereRadius(long handle, long bodyHandle);

    public static native void setCCDMotionThreshold(long handle, long bodyHandle, float threshold);

    public static native float getCCDMotionThreshold(long handle, long bodyHandle);
}
