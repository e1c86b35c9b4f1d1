package com.huawei.hms.scene.jni;

/**
 * Collider shape creation on an entity, addressed by scene handle and entity handle. Each call
 * returns the new shape's handle, 0 when none was made.
 */
public final class ColliderComponentJNI {
    public static native long createBoxShape(long sceneHandle, long entityHandle);

    public static native long createCapsuleShape(long sceneHandle, long entityHandle);

    public static native long createConeShape(long sceneHandle, long entityHandle);

    public static native long createCylinderShape(long sceneHandle, long entityHandle);

    public static native long createPlaneShape(long sceneHandle, long entityHandle);

    public static native long createSphereShape(long sceneHandle, long entityHandle);
}
