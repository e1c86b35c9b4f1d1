/*
 * Native bindings for an entity: active state, native handle, name, component management,
 * parent/child links and bounds. Each component kind uses the same four calls keyed by handle and
 * entityHandle: add, has, get and remove. The get call returns the component's native handle as a
 * long. The kinds are transform, renderable, camera, light, animator, collider, rigid body and six
 * constraint kinds.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.core.utils.EntityVector;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.math.Box;

public final class EntityJNI {
    /**
     * setActive takes the entity as a long handle, while isActive takes the Java Entity wrapper.
     */
    public static native void setActive(long handle, long entity, boolean enable);

    public static native boolean isActive(long handle, Entity object);

    /**
     * Returns the entity's native handle as kept on the native side.
     */
    public static native long getHandle(long handle, Entity object);

    public static native String getName(long handle, Entity object);

    /**
     * Transform group: add, check, fetch as a handle, then remove.
     */
    public static native void addTransformComponent(long handle, long entityHandle);

    public static native boolean hasTransformComponent(long handle, long entityHandle);

    /**
     * The component comes back as a long handle; how a missing component is reported is left to
     * native code.
     */
    public static native long getTransformComponent(long handle, long entityHandle);

    public static native void removeTransformComponent(long handle, long entityHandle);

    /**
     * Renderable group, with the same add/has/get/remove pattern as transform.
     */
    public static native void addRenderableComponent(long handle, long entityHandle);

    public static native boolean hasRenderableComponent(long handle, long entityHandle);

    public static native long getRenderableComponent(long handle, long entityHandle);

    public static native void removeRenderableComponent(long handle, long entityHandle);

    /**
     * Camera group, with the same four-call pattern.
     */
    public static native void addCameraComponent(long handle, long entityHandle);

    public static native boolean hasCameraComponent(long handle, long entityHandle);

    public static native long getCameraComponent(long handle, long entityHandle);

    public static native void removeCameraComponent(long handle, long entityHandle);

    /**
     * Light group, with the same four-call pattern.
     */
    public static native void addLightComponent(long handle, long entityHandle);

    public static native boolean hasLightComponent(long handle, long entityHandle);

    public static native long getLightComponent(long handle, long entityHandle);

    public static native void removeLightComponent(long handle, long entityHandle);

    /**
     * Animator group, with the same four-call pattern.
     */
    public static native void addAnimatorComponent(long handle, long entityHandle);

    public static native boolean hasAnimatorComponent(long handle, long entityHandle);

    public static native long getAnimatorComponent(long handle, long entityHandle);

    public static native void removeAnimatorComponent(long handle, long entityHandle);

    /**
     * Collider and rigid-body groups follow, both using the same pattern.
     */
    public static native void addColliderComponent(long handle, long entityHandle);

    public static native boolean hasColliderComponent(long handle, long entityHandle);

    public static native long getColliderComponent(long handle, long entityHandle);

    public static native void removeColliderComponent(long handle, long entityHandle);

    public static native void addRigidBodyComponent(long handle, long entityHandle);

    public static native boolean hasRigidBodyComponent(long handle, long entityHandle);

    public static native long getRigidBodyComponent(long handle, long entityHandle);

    public static native void removeRigidBodyComponent(long handle, long entityHandle);

    /**
     * Constraint components start here: hinge, fixed, point-to-point, cone-twist, spring and
     * 6-DOF, each with add/has/get/remove.
     */
    public static native void addHingeConstraintComponent(long handle, long entityHandle);

    public static native boolean hasHingeConstraintComponent(long handle, long entityHandle);

    public static native long getHingeConstraintComponent(long handle, long entityHandle);

    public static native void removeHingeConstraintComponent(long handle, long entityHandle);

    public static native void addFixedConstraintComponent(long handle, long entityHandle);

    public static native boolean hasFixedConstraintComponent(long handle, long entityHandle);

    public static native long getFixedConstraintComponent(long handle, long entityHandle);

    public static native void removeFixedConstraintComponent(long handle, long entityHandle);

    public static native void addPoint2PointConstraintComponent(long handle, long entityHandle);

    public static native boolean hasPoint2PointConstraintComponent(long handle, long entityHandle);

    public static native long getPoint2PointConstraintComponent(long handle, long entityHandle);

    public static native void removePoint2PointConstraintComponent(long handle, long entityHandle);

    /**
     * The cone-twist handle returned here is the kind of handle ConeTwistConstraintJNI works on.
     */
    public static native void addConeTwistConstraintComponent(long handle, long entityHandle);

    public static native boolean hasConeTwistConstraintComponent(long handle, long entityHandle);

    public static native long getConeTwistConstraintComponent(long handle, long entityHandle);

    public static native void removeConeTwistConstraintComponent(long handle, long entityHandle);

    public static native void addSpringConstraintComponent(long handle, long entityHandle);

    public static native boolean hasSpringConstraintComponent(long handle, long entityHandle);

    public static native long getSpringConstraintComponent(long handle, long entityHandle);

    public static native void removeSpringConstraintComponent(long handle, long entityHandle);

    /**
     * 6-DOF constraint group, the last component kind.
     */
    public static native void addGeneric6DofConstraintComponent(long handle, long entityHandle);

    public static native boolean hasGeneric6DofConstraintComponent(long handle, long entityHandle);

    public static native long getGeneric6DofConstraintComponent(long handle, long entityHandle);

    public static native void removeGeneric6DofConstraintComponent(long handle, long entityHandle);

    /**
     * The parent is returned as a long handle.
     */
    public static native long getParent(long handle, long entityHandle);

    /**
     * Children are returned together as an EntityVector, not as separate handles.
     */
    public static native EntityVector getChildren(long handle, long entityHandle);

    /**
     * This Box is the math Box named by its full path, not the physics Box shape.
     */
    public static native com.huawei.hms.scene.math.Box getBox(long handle, long entityHandle);

    /**
     * The child is passed as a long handle to be attached under entityHandle.
     */
    public static native void addChild(long handle, long entityHandle, long child);
}
