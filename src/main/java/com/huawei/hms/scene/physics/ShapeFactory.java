/*
 * Creates collider shapes for one entity of one scene. Each create method asks
 * ColliderComponentJNI for a native shape bound to the stored scene and entity handles, then wraps
 * a non-zero handle in the matching shape class. A zero handle means no shape was made, so the
 * method returns null and callers must check for it.
 */
package com.huawei.hms.scene.physics;

import com.huawei.hms.scene.jni.ColliderComponentJNI;

/**
 * Used to generate the shape of the rigid body shape.
 */
public class ShapeFactory {
    private long sceneHandle;
    private long entityHandle;

    /**
     * Both handles are stored as given and reused by every later create call, and nothing
     * validates them here.
     */
    public ShapeFactory(long sceneHandle, long entityHandle){
        this.sceneHandle = sceneHandle;
        this.entityHandle = entityHandle;
    }

    /**
     * Create box.
     */
    public Box createBox() {
        long shapeHandle = ColliderComponentJNI.createBoxShape(sceneHandle,entityHandle);
        // A zero handle becomes null instead of a wrapper around an empty handle, and every
        // wrapper is built with takeOwner set to false.
        return (shapeHandle == 0L) ? null : new Box(shapeHandle, false);
    }

    /**
     * Create capsule.
     */
    public Capsule createCapsule() {
        long shapeHandle = ColliderComponentJNI.createCapsuleShape(sceneHandle,entityHandle);
        return (shapeHandle == 0L) ? null : new Capsule(shapeHandle, false);
    }

    /**
     * Create cone.
     */
    public Cone createCone() {
        long shapeHandle = ColliderComponentJNI.createConeShape(sceneHandle,entityHandle);
        return (shapeHandle == 0L) ? null : new Cone(shapeHandle, false);
    }

    /**
     * Create cylinder.
     */
    public Cylinder createCylinder() {
        long shapeHandle = ColliderComponentJNI.createCylinderShape(sceneHandle,entityHandle);
        return (shapeHandle == 0L) ? null : new Cylinder(shapeHandle, false);
    }

    /**
     * Create plane.
     */
    public Plane createPlane() {
        long shapeHandle = ColliderComponentJNI.createPlaneShape(sceneHandle,entityHandle);
        return (shapeHandle == 0L) ? null : new Plane(shapeHandle, false);
    }

    /**
     * Create sphere.
     */
    public Sphere createSphere() {
        long shapeHandle = ColliderComponentJNI.createSphereShape(sceneHandle,entityHandle);
        return (shapeHandle == 0L) ? null : new Sphere(shapeHandle, false);
    }
}
