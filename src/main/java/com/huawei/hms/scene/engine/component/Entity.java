/*
 * Java face of one entity in a scene, identified by its own handle together with the handle of the
 * scene that created it. The add methods create native components. Each component getter first
 * asks EntityJNI whether that component exists and returns null when the answer is 0. The returned
 * wrappers are built from the same scene and entity handles, not from the component pointer, so
 * they hold no state of their own and a new one is made on each call.
 */
package com.huawei.hms.scene.engine.component;

import com.huawei.hms.scene.core.utils.EntityVector;
import com.huawei.hms.scene.engine.animation.AnimatorComponent;
import com.huawei.hms.scene.jni.EntityJNI;
import com.huawei.hms.scene.math.Box;
import com.huawei.hms.scene.physics.ShapeFactory;
import com.huawei.hms.scene.physics.Point2PointConstraint;
import com.huawei.hms.scene.physics.HingeConstraint;
import com.huawei.hms.scene.physics.Generic6DofConstraint;
import com.huawei.hms.scene.physics.ConeTwistConstraint;
import com.huawei.hms.scene.physics.SpringConstraint;
import com.huawei.hms.scene.physics.RigidBody;
import com.huawei.hms.scene.physics.FixedConstraint;

public final class Entity {
    /**
     * Monitor for the two handle getters; every JNI call in this class reads the handles through
     * them.
     */
    private final Object lock = new Object();
    /**
     * transient keeps both handles out of Java serialization.
     */
    private transient long entityHandle,sceneHandle;

    public Entity(long cPtr, boolean cMemoryOwn, long sceneHandle) {
        this.entityHandle = cPtr;
        this.sceneHandle = sceneHandle;
    }

    /**
     * Only creates the native component; call getCameraComponent afterwards to obtain a wrapper.
     * The light and renderable variants below work the same way.
     */
    public void addCameraComponent() {
        EntityJNI.addCameraComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    public void addLightComponent()
    {
        EntityJNI.addLightComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    public void addRenderableComponent()
    {
        EntityJNI.addRenderableComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    /**
     * The native pointer is only compared with 0; the wrapper is rebuilt from the handles, so two
     * calls return separate objects that act on the same animator.
     */
    public AnimatorComponent getAnimatorComponent() {
        long animatorComponent = EntityJNI.getAnimatorComponent(this.getSceneHandle(),this.getEntityHandle());
        if (animatorComponent == 0) {
            return null;
        }
        return new AnimatorComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    public Box getBox()
    {
        return EntityJNI.getBox(this.getSceneHandle(),this.getEntityHandle());
    }
    public long getEntityHandle() {
        synchronized (lock) {
            return entityHandle;
        }
    }
    public CameraComponent getCameraComponent() {
        long cameraComponent = EntityJNI.getCameraComponent(this.getSceneHandle(),this.getEntityHandle());
        if (cameraComponent == 0) {
            return null;
        }
        return new CameraComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    public EntityVector getChildren() {
        return EntityJNI.getChildren(this.getSceneHandle(),this.getEntityHandle());
    }
    /**
     * Collider access returns a ShapeFactory bound to this entity's handles; as with the other
     * getters, it returns null when native code reports no collider.
     */
    public ShapeFactory getColliderComponent() {
        long colliderComponent = EntityJNI.getColliderComponent(this.getSceneHandle(),this.getEntityHandle());
        if (colliderComponent == 0) {
            return null;
        }
        return new ShapeFactory(this.getSceneHandle(),this.getEntityHandle());
    }
    /**
     * The constraint getters below all follow one pattern: null when that constraint is not
     * attached, otherwise a new wrapper built from the two handles.
     */
    public ConeTwistConstraint getConeTwistConstraintComponent() {
        long coneTwistConstraintComponent = EntityJNI.getConeTwistConstraintComponent(this.getSceneHandle(),this.getEntityHandle());
        if (coneTwistConstraintComponent == 0) {
            return null;
        }
        return new ConeTwistConstraint(this.getSceneHandle(),this.getEntityHandle());
    }
    public FixedConstraint getFixedConstraintComponent() {
        long fixedConstraintComponent = EntityJNI.getFixedConstraintComponent(this.getSceneHandle(),this.getEntityHandle());
        if (fixedConstraintComponent == 0) {
            return null;
        }
        return new FixedConstraint(this.getSceneHandle(),this.getEntityHandle());
    }
    public Generic6DofConstraint getGeneric6DofConstraintComponent() {
        long generic6DofConstraintComponent = EntityJNI.getGeneric6DofConstraintComponent(this.getSceneHandle(),this.getEntityHandle());
        if (generic6DofConstraintComponent == 0) {
            return null;
        }
        return new Generic6DofConstraint(this.getSceneHandle(),this.getEntityHandle());
    }
    public HingeConstraint getHingeConstraintComponent() {
        long hingeConstraintComponent = EntityJNI.getHingeConstraintComponent(this.getSceneHandle(),this.getEntityHandle());
        if (hingeConstraintComponent == 0) {
            return null;
        }
        return new HingeConstraint(this.getSceneHandle(),this.getEntityHandle());
    }
    public LightComponent getLightComponent() {
        long lightComponent = EntityJNI.getLightComponent(this.getSceneHandle(),this.getEntityHandle());
        if (lightComponent == 0) {
            return null;
        }
        return new LightComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    public Point2PointConstraint getPoint2PointConstraintComponent() {
        long point2PointConstraintComponent = EntityJNI.getPoint2PointConstraintComponent(this.getSceneHandle(),this.getEntityHandle());
        if (point2PointConstraintComponent == 0) {
            return null;
        }
        return new Point2PointConstraint(this.getSceneHandle(),this.getEntityHandle());
    }
    public RenderableComponent getRenderableComponent() {
        long renderableComponent = EntityJNI.getRenderableComponent(this.getSceneHandle(),this.getEntityHandle());
        if (renderableComponent == 0) {
            return null;
        }
        return new RenderableComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    public RigidBody getRigidBodyComponent() {
        long rigidBodyComponent = EntityJNI.getRigidBodyComponent(this.getSceneHandle(),this.getEntityHandle());
        if (rigidBodyComponent == 0) {
            return null;
        }
        return new RigidBody(this.getSceneHandle(),this.getEntityHandle());
    }
    /**
     * Set once in the constructor from the scene that created this entity; every component wrapper
     * is built from it.
     */
    public long getSceneHandle() {
        synchronized (lock) {
            return sceneHandle;
        }
    }
    public SpringConstraint getSpringConstraintComponent() {
        long springConstraintComponent = EntityJNI.getSpringConstraintComponent(this.getSceneHandle(),this.getEntityHandle());
        if (springConstraintComponent == 0) {
            return null;
        }
        return new SpringConstraint(this.getSceneHandle(),this.getEntityHandle());
    }
    public TransformComponent getTransformComponent() {
        long transformComponent = EntityJNI.getTransformComponent(this.getSceneHandle(),this.getEntityHandle());
        if (transformComponent == 0) {
            return null;
        }
        return new TransformComponent(this.getSceneHandle(),this.getEntityHandle());
    }
    /**
     * Changes only native state; nothing on the Java side records whether the entity is active.
     */
    public void setActive(boolean active)
    {
        EntityJNI.setActive(this.getSceneHandle(),this.getEntityHandle(),active);
    }
}
