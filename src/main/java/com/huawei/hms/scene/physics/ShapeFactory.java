package com.huawei.hms.scene.physics;

import com.huawei.hms.scene.jni.ColliderComponentJNI;

/**
 * Used to generate the shape of the rigid body shape.
 */
public class ShapeFactory {
    private long worldHandle;
    private long bodyHandle;

    /**
     * Both handles are passed unchanged to every native create call.
     */
    public ShapeFactory(long worldHandle, long bodyHandle){
        this.worldHandle = worldHandle;
        this.bodyHandle = bodyHandle;
    }

    /**
     * Create box.
     */
    public Box createBox() {
        // A zero handle means the native side created no shape. Every create method then returns
        // null, so callers must check the result.
        long shapeHandle = ColliderComponentJNI.createBoxShape(worldHandle,bodyHandle);
        return (shapeHandle == 0L) ? null : new Box(shapeHandle, false);
    }

    /**
     * Create capsule.
     */
    public Capsule createCapsule() {
        long shapeHandle = ColliderComponentJNI.createCapsuleShape(worldHandle,bodyHandle);
        return (shapeHandle == 0L) ? null : new Capsule(shapeHandle, false);
    }

    /**
     * Create cone.
     */
    public Cone createCone() {
        long shapeHandle = ColliderComponentJNI.createConeShape(worldHandle,bodyHandle);
        return (shapeHandle == 0L) ? null : new Cone(shapeHandle, false);
    }

    /**
     * Create cylinder.
     */
    public Cylinder createCylinder() {
        long shapeHandle = ColliderComponentJNI.createCylinderShape(worldHandle,bodyHandle);
        return (shapeHandle == 0L) ? null : new Cylinder(shapeHandle, false);
    }

    /**
     * Create plane.
     */
    public Plane createPlane() {
        long shapeHandle = ColliderComponentJNI.createPlaneShape(worldHandle,bodyHandle);
        return (shapeHandle == 0L) ? null : new Plane(shapeHandle, false);
    }

    /**
     * Create sphere.
     */
    public Sphere createSphere() {
        long shapeHandle = ColliderComponentJNI.createSphereShape(worldHandle,bodyHandle);
        return (shapeHandle == 0L) ? null : new Sphere(shapeHandle, false);
    }
}
