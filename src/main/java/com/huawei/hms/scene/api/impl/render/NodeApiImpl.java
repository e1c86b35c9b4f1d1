/*
 * Bridges remote node calls to scene entities addressed by long handles. Most methods look up the
 * handle in the shared EntityCache scope, pass the Entity to Checks.checkNotNull, and then forward
 * to one of its components or to EntityJNI with the scene and entity handles. The components are
 * animator, camera, light, renderable, rigid body, transform, collider and six constraint kinds.
 * Calls that return another entity (children, a parent, constraint bodies) first store a wrapper
 * for it in the scope, so a later lookup of the returned handle can find it. Plane-renderer calls
 * also resolve a Kit through KitApiImpl and keep one vertex buffer and one index buffer per entity
 * handle in two instance maps.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.analytics.dependency.DependencyGraph;
import app.analytics.error.ApiRemoteException;
import app.scene.holder.ApiSingleton;
import shared.core.kit.service.render.support.RendererHelper;
import shared.core.kit.util.Checks;
import com.huawei.hms.scene.api.render.INodeApi;
import com.huawei.hms.scene.backend.ImageFormat2;
import com.huawei.hms.scene.backend.IndexType;
import com.huawei.hms.scene.backend.VertexAttribute;
import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.component.LightType;
import com.huawei.hms.scene.engine.component.ProjectionType;
import com.huawei.hms.scene.engine.res.Buffer;
import com.huawei.hms.scene.engine.res.IndexBuffer;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.VertexBuffer;
import com.huawei.hms.scene.engine.res.VertexStream;
import com.huawei.hms.scene.jni.BufferJNI;
import com.huawei.hms.scene.jni.ConeTwistConstraintJNI;
import com.huawei.hms.scene.jni.EntityJNI;
import com.huawei.hms.scene.jni.FixedConstraintJNI;
import com.huawei.hms.scene.jni.Generic6DofConstraintJNI;
import com.huawei.hms.scene.jni.HingeConstraintJNI;
import com.huawei.hms.scene.jni.IndexBufferJNI;
import com.huawei.hms.scene.jni.Point2PointConstraintJNI;
import com.huawei.hms.scene.jni.ResourceManagerJNI;
import com.huawei.hms.scene.jni.SpringConstraintJNI;
import com.huawei.hms.scene.jni.VertexBufferJNI;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.AxisType;
import com.huawei.hms.scene.physics.Box;
import com.huawei.hms.scene.physics.Capsule;
import com.huawei.hms.scene.physics.Cone;
import com.huawei.hms.scene.physics.Constraint;
import com.huawei.hms.scene.physics.ConstraintType;
import com.huawei.hms.scene.physics.Cylinder;
import com.huawei.hms.scene.physics.Plane;
import com.huawei.hms.scene.physics.Sphere;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NodeApiImpl extends INodeApi.Stub {
    /**
     * Holds one scope that maps entity handles to Entity wrappers. Every NodeApiImpl instance
     * shares it, and so does other code in this package through getEntityCache. The scope is
     * created from ApiSingleton when this nested class is first initialized, which is separate
     * from constructing NodeApiImpl.
     */
    static class EntityCache {
        static final DependencyGraph.DependencyScope<Long, Entity> entities = ApiSingleton.getInstance().newScope(new EntityConverter());

        /**
         * Narrows a stored value for the scope. An Entity comes back as the same object, and any
         * other value, null included, becomes null.
         */
        private static class EntityConverter implements DependencyGraph.DependencyScope.Converter {
            EntityConverter() {
            }

            @Override
            public Object convert(Object value) {
                return value instanceof Entity ? (Entity) value : null;
            }
        }
    }

    /**
     * Package-private accessor to the same scope that the methods below use, so other API classes
     * in this package read and register handles in one shared map.
     */
    static DependencyGraph.DependencyScope<Long, Entity> getEntityCache() {
        return EntityCache.entities;
    }

    /**
     * Vertex buffers made by planeRendererSetVertexBuffer, keyed by the entity handle argument.
     * Each set call destroys and removes an earlier entry before adding its own, so a replaced
     * buffer does not stay in the map. planeRendererDeactivate removes the entry and destroys the
     * buffer. This is per-instance state, not part of the shared cache.
     */
    private final Map<Long, VertexBuffer> vertexBuffers = new HashMap<>();
    /**
     * Index buffers made by planeRendererSetIndexBuffer. They are handled like vertexBuffers:
     * replaced on each set call, and removed and destroyed on deactivate.
     */
    private final Map<Long, IndexBuffer> indexBuffers = new HashMap<>();

    /**
     * Both contexts are kept only to be handed, in this order, to RendererHelper.attach when
     * planeRendererActivate runs.
     */
    private final Context context;
    private final Context appContext;

    /**
     * Package-private, so instances are created from within this package. The contexts are stored
     * as given, with no null check.
     */
    NodeApiImpl(Context context, Context appContext) {
        this.context = context;
        this.appContext = appContext;
    }

    /**
     * Adds the animator natively through EntityJNI with the scene and entity handles; the camera,
     * light and renderable adds call methods on Entity instead. The result is true on every normal
     * return.
     */
    @Override
    public boolean addAnimatorComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addAnimatorComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Goes through Entity.addCameraComponent; the camera getters and setters below then reach the
     * component with getCameraComponent. Returns true on every normal return.
     */
    @Override
    public boolean addCameraComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.addCameraComponent();

        return true;
    }

    /**
     * Both handles must already be in the cache. The child is linked natively under the parent in
     * the parent's scene. Only after that call returns is the child's cache entry stored again,
     * with the parent's entity handle as its dependency.
     */
    @Override
    public void addChild(long parentHandle, long childHandle) {
        Entity entity = EntityCache.entities.get(parentHandle);
        Checks.checkNotNull(entity);

        Entity child = EntityCache.entities.get(childHandle);
        Checks.checkNotNull(child);

        EntityJNI.addChild(entity.getSceneHandle(), entity.getEntityHandle(), child.getEntityHandle());

        // This comes after the native link, so if EntityJNI.addChild throws, this line is not
        // reached and the cache keeps the child's earlier entry.
        EntityCache.entities.putDependent(childHandle, child, entity.getEntityHandle());
    }

    /**
     * Adds the collider natively; the colliderCreate*Shape methods then create shapes on it
     * through getColliderComponent.
     */
    @Override
    public boolean addColliderComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addColliderComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Adds a cone-twist constraint natively. Like the other constraint adds, it passes the scene
     * and entity handles and returns true on every normal return.
     */
    @Override
    public boolean addConeTwistConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addConeTwistConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * The fixedConstraint methods below read this component back with getFixedConstraintComponent
     * and pass its two handles to FixedConstraintJNI.
     */
    @Override
    public boolean addFixedConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addFixedConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Adds the generic 6DOF constraint, which the generic6DOFConstraint methods read back with
     * getGeneric6DofConstraintComponent.
     */
    @Override
    public boolean addGeneric6DOFConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addGeneric6DofConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Adds the hinge constraint; the hingeConstraint methods below access its axes, pivots, limits
     * and bodies.
     */
    @Override
    public boolean addHingeConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addHingeConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Goes through Entity.addLightComponent rather than EntityJNI; the light methods reach the
     * result through getLightComponent.
     */
    @Override
    public boolean addLightComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.addLightComponent();

        return true;
    }

    /**
     * Adds the point2Point constraint; its pivots and bodies are then set and read through the
     * point2PointConstraint methods.
     */
    @Override
    public boolean addPoint2PointConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addPoint2PointConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Goes through Entity.addRenderableComponent. planeRendererActivate makes the same call itself
     * when the entity has no renderable yet.
     */
    @Override
    public boolean addRenderableComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.addRenderableComponent();

        return true;
    }

    /**
     * Adds the native rigid body; the rigidBody methods read and write its mass, friction,
     * damping, velocities, collision group and mask.
     */
    @Override
    public boolean addRigidBodyComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addRigidBodyComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Adds the spring constraint. Besides frames and limits it carries stiffness, damping and an
     * axis, all handled by the springConstraint methods.
     */
    @Override
    public boolean addSpringConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addSpringConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Adds the transform natively; the transform methods use getTransformComponent for local and
     * world position, rotation and scale.
     */
    @Override
    public boolean addTransformComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.addTransformComponent(entity.getSceneHandle(), entity.getEntityHandle());

        return true;
    }

    /**
     * Every animator method calls getAnimatorComponent on the cached entity and uses the result
     * directly, so an animator should exist first, for example from addAnimatorComponent. This one
     * forwards the flag to apply unchanged.
     */
    @Override
    public void animatorApply(long entityHandle, boolean apply) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().apply(apply);
    }

    /**
     * toArray(new String[0]) sizes the result from the collection. An animator with three
     * animations gives a three-element array, and one with none gives an empty array.
     */
    @Override
    public String[] animatorGetAnimations(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getAnimatorComponent().getAnimations().toArray(new String[0]);
    }

    /**
     * Returns the name as the animator component reports it, with no translation.
     */
    @Override
    public String animatorGetCurrentAnimation(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getAnimatorComponent().getCurrentAnimation();
    }

    /**
     * Reads back the speed factor that animatorSetSpeed writes.
     */
    @Override
    public float animatorGetSpeed(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getAnimatorComponent().getAnimationSpeed();
    }

    /**
     * Sends the status as its getValue code rather than its ordinal; cameraGetProjectionMode and
     * lightGetType send ordinals instead.
     */
    @Override
    public int animatorGetStatus(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getAnimatorComponent().getStatus().getValue();
    }

    /**
     * Pairs with animatorSetInverse; the flag is read straight from the component.
     */
    @Override
    public boolean animatorIsInverse(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getAnimatorComponent().isInverse();
    }

    /**
     * Pairs with animatorSetRecycle; the flag is read straight from the component.
     */
    @Override
    public boolean animatorIsRecycle(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getAnimatorComponent().isRecycle();
    }

    /**
     * Pauses through the component. animatorStop below is a separate component call.
     */
    @Override
    public void animatorPause(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().pause();
    }

    /**
     * The name is passed through with no check here. Matching it against the names from
     * animatorGetAnimations is left to the component's play method.
     */
    @Override
    public void animatorPlay(long entityHandle, String animationName) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().play(animationName);
    }

    /**
     * Forwards the inverse flag that animatorIsInverse reads back.
     */
    @Override
    public void animatorSetInverse(long entityHandle, boolean inverse) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().setInverse(inverse);
    }

    /**
     * Forwards the recycle flag that animatorIsRecycle reads back.
     */
    @Override
    public void animatorSetRecycle(long entityHandle, boolean recycle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().setRecycle(recycle);
    }

    /**
     * The float is passed as given, with no range check here, so zero or a negative speed reaches
     * the component unchanged.
     */
    @Override
    public void animatorSetSpeed(long entityHandle, float speed) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().setAnimationSpeed(speed);
    }

    /**
     * Advances the animation through the component's step method; dt is passed unchanged.
     */
    @Override
    public void animatorStep(long entityHandle, float dt) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().step(dt);
    }

    /**
     * Stops through the component, a different call from animatorPause.
     */
    @Override
    public void animatorStop(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getAnimatorComponent().stop();
    }

    /**
     * Every camera method calls getCameraComponent on the cached entity, so a camera should be
     * added first, for example through addCameraComponent. This one returns the stored aspect
     * ratio.
     */
    @Override
    public float cameraGetAspect(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getAspect();
    }

    /**
     * Returns the far plane that cameraSetFarClipPlane writes.
     */
    @Override
    public float cameraGetFarClipPlane(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getFarPlane();
    }

    /**
     * Returns the field of view as the component stores it; cameraSetFov writes the same value.
     */
    @Override
    public float cameraGetFov(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getFov();
    }

    /**
     * Returns the near plane that cameraSetNearClipPlane writes.
     */
    @Override
    public float cameraGetNearClipPlane(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getNearPlane();
    }

    /**
     * The ordinal returned here is the index cameraSetProjectionMode accepts, so a value read here
     * can be written back unchanged.
     */
    @Override
    public int cameraGetProjectionMode(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getProjectionType().ordinal();
    }

    /**
     * Returns the right plane that cameraSetRightClipPlane writes.
     */
    @Override
    public float cameraGetRightClipPlane(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getRightPlane();
    }

    /**
     * Returns the top plane that cameraSetTopClipPlane writes.
     */
    @Override
    public float cameraGetTopClipPlane(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().getTopPlane();
    }

    /**
     * Reads the camera component's active flag, not the entity's. isActive below asks EntityJNI
     * about the entity.
     */
    @Override
    public boolean cameraIsActive(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().isActive();
    }

    /**
     * The component builds the ray from the screen position; this method only resolves which
     * camera to ask.
     */
    @Override
    public Ray cameraScreenPointToRay(long entityHandle, Vector2 position) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getCameraComponent().screenPointToRay(position);
    }

    /**
     * Sets the camera component's active flag; the entity-level flag is changed by setActive
     * instead.
     */
    @Override
    public void cameraSetActive(long entityHandle, boolean active) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setActive(active);
    }

    /**
     * Passes the aspect ratio through with no check here, so zero reaches the component as given.
     */
    @Override
    public void cameraSetAspect(long entityHandle, float aspect) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setAspect(aspect);
    }

    /**
     * The parameter z is the value given to setFarPlane.
     */
    @Override
    public void cameraSetFarClipPlane(long entityHandle, float z) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setFarPlane(z);
    }

    /**
     * Writes the field of view that cameraGetFov reads back.
     */
    @Override
    public void cameraSetFov(long entityHandle, float fov) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setFov(fov);
    }

    /**
     * The parameter z goes to setNearPlane; ordering against the far plane is not checked here.
     */
    @Override
    public void cameraSetNearClipPlane(long entityHandle, float z) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setNearPlane(z);
    }

    /**
     * Sets the projection from a full matrix rather than through the separate plane and
     * field-of-view setters.
     */
    @Override
    public void cameraSetProjection(long entityHandle, Matrix4 projection) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setProjectionByMatrix(projection);
    }

    /**
     * Turns an int ordinal back into a ProjectionType before the camera is touched.
     */
    @Override
    public void cameraSetProjectionMode(long entityHandle, int projectionMode) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        final ProjectionType[] projectionTypes = ProjectionType.values();
        // If values() has n constants, modes 0 to n-1 pass. Both -1 and n throw
        // IllegalArgumentException before setProjectionType runs, so the camera is left unchanged.
        if (projectionMode < 0 || projectionMode >= projectionTypes.length) {
            throw new IllegalArgumentException("invalid projection mode: " + projectionMode);
        }
        entity.getCameraComponent().setProjectionType(projectionTypes[projectionMode]);
    }

    /**
     * The parameter x is the value given to setRightPlane.
     */
    @Override
    public void cameraSetRightClipPlane(long entityHandle, float x) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setRightPlane(x);
    }

    /**
     * The parameter y is the value given to setTopPlane.
     */
    @Override
    public void cameraSetTopClipPlane(long entityHandle, float y) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getCameraComponent().setTopPlane(y);
    }

    /**
     * Creates a box on the entity's collider and stores it in BoxShapeApiImpl's scope. The key is
     * the shape's native handle, and this entity handle is its dependency. The caller then
     * addresses the box by the returned native handle.
     */
    @Override
    public long colliderCreateBoxShape(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Box collider = entity.getColliderComponent().createBox();
        BoxShapeApiImpl.getBoxCache().putDependent(collider.getNativeHandle(), collider, entityHandle);
        return collider.getNativeHandle();
    }

    /**
     * The capsule goes into CapsuleShapeApiImpl's scope, keyed by its native handle with this
     * entity handle as dependency, and that handle is returned.
     */
    @Override
    public long colliderCreateCapsuleShape(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Capsule capsule = entity.getColliderComponent().createCapsule();
        CapsuleShapeApiImpl.getCapsuleCache().putDependent(capsule.getNativeHandle(), capsule, entityHandle);
        return capsule.getNativeHandle();
    }

    /**
     * The cone is stored in ConeShapeApiImpl's scope under its native handle, with this entity
     * handle as dependency.
     */
    @Override
    public long colliderCreateConeShape(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Cone collider = entity.getColliderComponent().createCone();
        ConeShapeApiImpl.getConeCache().putDependent(collider.getNativeHandle(), collider, entityHandle);
        return collider.getNativeHandle();
    }

    /**
     * The cylinder is stored in CylinderShapeApiImpl's scope under its native handle, with this
     * entity handle as dependency.
     */
    @Override
    public long colliderCreateCylinderShape(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Cylinder collider = entity.getColliderComponent().createCylinder();
        CylinderShapeApiImpl.getCylinderCache().putDependent(collider.getNativeHandle(), collider, entityHandle);
        return collider.getNativeHandle();
    }

    /**
     * Creates the physics Plane shape, unrelated to the plane-renderer buffers, and stores it in
     * PlaneShapeApiImpl's scope.
     */
    @Override
    public long colliderCreatePlaneShape(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Plane collider = entity.getColliderComponent().createPlane();
        PlaneShapeApiImpl.getPlaneCache().putDependent(collider.getNativeHandle(), collider, entityHandle);
        return collider.getNativeHandle();
    }

    /**
     * The sphere is stored in SphereShapeApiImpl's scope under its native handle, which is also
     * the value returned.
     */
    @Override
    public long colliderCreateSphereShape(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Sphere collider = entity.getColliderComponent().createSphere();
        SphereShapeApiImpl.getSphereCache().putDependent(collider.getNativeHandle(), collider, entityHandle);
        return collider.getNativeHandle();
    }

    /**
     * Each cone-twist call reads the component with getConeTwistConstraintComponent and passes its
     * primary and secondary handles, in that order, to ConeTwistConstraintJNI. This one returns
     * frame A's translation as the native side builds it.
     */
    @Override
    public Vector3 coneTwistConstraintGetFramePositionInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's translation through the same handle pair.
     */
    @Override
    public Vector3 coneTwistConstraintGetFramePositionInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame A's rotation as a Quaternion from the native side.
     */
    @Override
    public Quaternion coneTwistConstraintGetFrameRotationInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's rotation as a Quaternion from the native side.
     */
    @Override
    public Quaternion coneTwistConstraintGetFrameRotationInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the handle of body A, or 0 when the native side reports none, in which case the
     * cache is untouched. Otherwise a new Entity wrapper is built with false and the constraint's
     * primary handle. It is stored in the cache keyed to its own getSceneHandle(), and its entity
     * handle is returned so later calls can resolve it.
     */
    @Override
    public long coneTwistConstraintGetNodeA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        long entityAHandle = ConeTwistConstraintJNI.getEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        // Example: getEntityA returns 0, so entityA is null and the method returns 0; any non-zero
        // value yields a wrapper that is cached before its handle is returned.
        Entity entityA = entityAHandle == 0 ? null : new Entity(entityAHandle, false, constraintComponent.getPrimaryHandle());
        if (entityA == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityA.getEntityHandle(), entityA, entityA.getSceneHandle());
        return entityA.getEntityHandle();
    }

    /**
     * Same as coneTwistConstraintGetNodeA but for body B, including the 0 result when no body is
     * set.
     */
    @Override
    public long coneTwistConstraintGetNodeB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        long entityBHandle = ConeTwistConstraintJNI.getEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityB = entityBHandle == 0 ? null : new Entity(entityBHandle, false, constraintComponent.getPrimaryHandle());
        if (entityB == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityB.getEntityHandle(), entityB, entityB.getSceneHandle());
        return entityB.getEntityHandle();
    }

    /**
     * Returns the twist span that coneTwistConstraintSetSpanTwist writes.
     */
    @Override
    public float coneTwistConstraintGetSpanTwist(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getSpanTwist(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the X span as the native side stores it.
     */
    @Override
    public float coneTwistConstraintGetSpanX(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getSpanX(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the Y span as the native side stores it.
     */
    @Override
    public float coneTwistConstraintGetSpanY(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConeTwistConstraintJNI.getSpanY(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * The native type code goes through ConstraintType.fromValue and back out with getValue, so
     * the caller gets the enum's value code. An unknown code is handled however fromValue handles
     * it.
     */
    @Override
    public int coneTwistConstraintGetType(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        return ConstraintType.fromValue(ConeTwistConstraintJNI.getType(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Sets frame A's translation from the Vector3 as given.
     */
    @Override
    public void coneTwistConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), translationFrameInA);
    }

    /**
     * Sets frame B's translation from the Vector3 as given.
     */
    @Override
    public void coneTwistConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), translationFrameInB);
    }

    /**
     * Sets frame A's rotation from the Quaternion as given.
     */
    @Override
    public void coneTwistConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), rotationFrameInA);
    }

    /**
     * Sets frame B's rotation from the Quaternion as given.
     */
    @Override
    public void coneTwistConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), rotationFrameInB);
    }

    /**
     * Both the owning entity and body A must be in the cache. The native setter receives the
     * entity handle read from body A's wrapper rather than the raw argument.
     */
    @Override
    public void coneTwistConstraintSetNodeA(long entityHandle, long entityAHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        Entity entityA = EntityCache.entities.get(entityAHandle);
        Checks.checkNotNull(entityA);

        ConeTwistConstraintJNI.setEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityA.getEntityHandle());
    }

    /**
     * Same as coneTwistConstraintSetNodeA for body B; both handles must resolve in the cache.
     */
    @Override
    public void coneTwistConstraintSetNodeB(long entityHandle, long entityBHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        Entity entityB = EntityCache.entities.get(entityBHandle);
        Checks.checkNotNull(entityB);

        ConeTwistConstraintJNI.setEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityB.getEntityHandle());
    }

    /**
     * The parameter named spanY is the value passed to setSpanTwist.
     */
    @Override
    public void coneTwistConstraintSetSpanTwist(long entityHandle, float spanY) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setSpanTwist(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), spanY);
    }

    /**
     * The parameter named spanY is the value passed to setSpanX.
     */
    @Override
    public void coneTwistConstraintSetSpanX(long entityHandle, float spanY) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setSpanX(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), spanY);
    }

    /**
     * Writes the Y span that coneTwistConstraintGetSpanY reads back.
     */
    @Override
    public void coneTwistConstraintSetSpanY(long entityHandle, float spanY) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getConeTwistConstraintComponent();
        ConeTwistConstraintJNI.setSpanY(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), spanY);
    }

    /**
     * Fixed-constraint calls follow the cone-twist pattern with getFixedConstraintComponent and
     * FixedConstraintJNI. This one returns frame A's translation.
     */
    @Override
    public Vector3 fixedConstraintGetFramePositionInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        return FixedConstraintJNI.getTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's translation through the fixed constraint's handle pair.
     */
    @Override
    public Vector3 fixedConstraintGetFramePositionInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        return FixedConstraintJNI.getTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame A's rotation through the fixed constraint's handle pair.
     */
    @Override
    public Quaternion fixedConstraintGetFrameRotationInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        return FixedConstraintJNI.getRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's rotation through the fixed constraint's handle pair.
     */
    @Override
    public Quaternion fixedConstraintGetFrameRotationInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        return FixedConstraintJNI.getRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Body A of the fixed constraint, with the same handling as coneTwistConstraintGetNodeA: 0 for
     * no body, otherwise a wrapper on the primary handle is cached before its handle is returned.
     */
    @Override
    public long fixedConstraintGetNodeA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        long entityAHandle = FixedConstraintJNI.getEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityA = entityAHandle == 0 ? null : new Entity(entityAHandle, false, constraintComponent.getPrimaryHandle());
        if (entityA == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityA.getEntityHandle(), entityA, entityA.getSceneHandle());
        return entityA.getEntityHandle();
    }

    /**
     * Body B of the fixed constraint, with the same 0 result and caching as body A.
     */
    @Override
    public long fixedConstraintGetNodeB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        long entityBHandle = FixedConstraintJNI.getEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityB = entityBHandle == 0 ? null : new Entity(entityBHandle, false, constraintComponent.getPrimaryHandle());
        if (entityB == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityB.getEntityHandle(), entityB, entityB.getSceneHandle());
        return entityB.getEntityHandle();
    }

    /**
     * Uses the same fromValue and getValue round trip as the other constraint type getters.
     */
    @Override
    public int fixedConstraintGetType(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        return ConstraintType.fromValue(FixedConstraintJNI.getType(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Writes frame A's translation for the fixed constraint.
     */
    @Override
    public void fixedConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        FixedConstraintJNI.setTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), translationFrameInA);
    }

    /**
     * Writes frame B's translation for the fixed constraint.
     */
    @Override
    public void fixedConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        FixedConstraintJNI.setTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), translationFrameInB);
    }

    /**
     * Writes frame A's rotation for the fixed constraint.
     */
    @Override
    public void fixedConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        FixedConstraintJNI.setRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), rotationFrameInA);
    }

    /**
     * Writes frame B's rotation for the fixed constraint.
     */
    @Override
    public void fixedConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        FixedConstraintJNI.setRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), rotationFrameInB);
    }

    /**
     * Both entities must be in the cache; body A is set from its wrapper's entity handle.
     */
    @Override
    public void fixedConstraintSetNodeA(long entityHandle, long entityAHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        Entity entityA = EntityCache.entities.get(entityAHandle);
        Checks.checkNotNull(entityA);

        FixedConstraintJNI.setEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityA.getEntityHandle());
    }

    /**
     * Both entities must be in the cache; body B is set from its wrapper's entity handle.
     */
    @Override
    public void fixedConstraintSetNodeB(long entityHandle, long entityBHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getFixedConstraintComponent();
        Entity entityB = EntityCache.entities.get(entityBHandle);
        Checks.checkNotNull(entityB);

        FixedConstraintJNI.setEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityB.getEntityHandle());
    }

    /**
     * Generic 6DOF calls read getGeneric6DofConstraintComponent and pass its primary and secondary
     * handles to Generic6DofConstraintJNI. This one returns the angular lower limit as a Vector3.
     */
    @Override
    public Vector3 generic6DOFConstraintGetAngularLowerLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getAngularLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the angular upper limit as a Vector3.
     */
    @Override
    public Vector3 generic6DOFConstraintGetAngularUpperLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getAngularUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame A's translation for the generic 6DOF constraint.
     */
    @Override
    public Vector3 generic6DOFConstraintGetFramePositionInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's translation for the generic 6DOF constraint.
     */
    @Override
    public Vector3 generic6DOFConstraintGetFramePositionInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame A's rotation for the generic 6DOF constraint.
     */
    @Override
    public Quaternion generic6DOFConstraintGetFrameRotationInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's rotation for the generic 6DOF constraint.
     */
    @Override
    public Quaternion generic6DOFConstraintGetFrameRotationInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the linear lower limit as a Vector3.
     */
    @Override
    public Vector3 generic6DOFConstraintGetLinearLowerLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getLinearLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the linear upper limit as a Vector3.
     */
    @Override
    public Vector3 generic6DOFConstraintGetLinearUpperLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return Generic6DofConstraintJNI.getLinearUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Body A with the shared node-lookup handling: 0 when none is set, otherwise a wrapper built
     * on the constraint's primary handle is cached and its handle returned.
     */
    @Override
    public long generic6DOFConstraintGetNodeA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        long entityAHandle = Generic6DofConstraintJNI.getEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityA = entityAHandle == 0 ? null : new Entity(entityAHandle, false, constraintComponent.getPrimaryHandle());
        if (entityA == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityA.getEntityHandle(), entityA, entityA.getSceneHandle());
        return entityA.getEntityHandle();
    }

    /**
     * Body B with the same 0 result and caching as generic6DOFConstraintGetNodeA.
     */
    @Override
    public long generic6DOFConstraintGetNodeB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        long entityBHandle = Generic6DofConstraintJNI.getEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityB = entityBHandle == 0 ? null : new Entity(entityBHandle, false, constraintComponent.getPrimaryHandle());
        if (entityB == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityB.getEntityHandle(), entityB, entityB.getSceneHandle());
        return entityB.getEntityHandle();
    }

    /**
     * Converts the native type through ConstraintType and returns its value code.
     */
    @Override
    public int generic6DOFConstraintGetType(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        return ConstraintType.fromValue(Generic6DofConstraintJNI.getType(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Writes the angular lower limit as given; no check against the upper limit is made here.
     */
    @Override
    public void generic6DOFConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setAngularLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), angularLowerLimit);
    }

    /**
     * Writes the angular upper limit as given; no check against the lower limit is made here.
     */
    @Override
    public void generic6DOFConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setAngularUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), angularUpperLimit);
    }

    /**
     * Writes frame A's translation for the generic 6DOF constraint.
     */
    @Override
    public void generic6DOFConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), translationFrameInA);
    }

    /**
     * Writes frame B's translation for the generic 6DOF constraint.
     */
    @Override
    public void generic6DOFConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), translationFrameInB);
    }

    /**
     * Writes frame A's rotation for the generic 6DOF constraint.
     */
    @Override
    public void generic6DOFConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), rotationFrameInA);
    }

    /**
     * Writes frame B's rotation for the generic 6DOF constraint.
     */
    @Override
    public void generic6DOFConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), rotationFrameInB);
    }

    /**
     * Writes the linear lower limit as given; ordering against the upper limit is not checked
     * here.
     */
    @Override
    public void generic6DOFConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setLinearLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), linearLowerLimit);
    }

    /**
     * Writes the linear upper limit as given; ordering against the lower limit is not checked
     * here.
     */
    @Override
    public void generic6DOFConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Generic6DofConstraintJNI.setLinearUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), linearUpperLimit);
    }

    /**
     * Both entities must be in the cache; body A is set from its wrapper's entity handle.
     */
    @Override
    public void generic6DOFConstraintSetNodeA(long entityHandle, long entityAHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Entity entityA = EntityCache.entities.get(entityAHandle);
        Checks.checkNotNull(entityA);

        Generic6DofConstraintJNI.setEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityA.getEntityHandle());
    }

    /**
     * Both entities must be in the cache; body B is set from its wrapper's entity handle.
     */
    @Override
    public void generic6DOFConstraintSetNodeB(long entityHandle, long entityBHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getGeneric6DofConstraintComponent();
        Entity entityB = EntityCache.entities.get(entityBHandle);
        Checks.checkNotNull(entityB);

        Generic6DofConstraintJNI.setEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityB.getEntityHandle());
    }

    /**
     * Asks the Entity for its box, whereas renderableGetBoundingBox asks the renderable component.
     * The return type is written in full because Box here names the imported physics shape.
     */
    @Override
    public com.huawei.hms.scene.math.Box getBoundingBox(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getBox();
    }

    /**
     * Each child wrapper from Entity.getChildren is stored in the cache, with this entity's handle
     * as its dependency, before its handle is written out. That way the caller can use any
     * returned handle at once. Three children give a three-element array in list order; a null or
     * empty list gives a new zero-length array.
     */
    @Override
    public long[] getChildren(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        final ArrayList<Entity> children = entity.getChildren();
        // The null test comes first, so isEmpty is not called on a null list.
        if (children != null && !children.isEmpty()) {
            long[] handles = new long[children.size()];
            for (int idx = 0; idx < handles.length; ++idx) {
                final Entity child = children.get(idx);
                final long handle = child.getEntityHandle();
                // Registering inside the loop means a failure part way through leaves the earlier
                // children cached.
                EntityCache.entities.putDependent(handle, child, entityHandle);
                handles[idx] = handle;
            }
            return handles;
        }

        return new long[0];
    }

    /**
     * Passes the entity handle together with the wrapper to EntityJNI.getHandle and returns its
     * long unchanged.
     */
    @Override
    public long getHandle(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.getHandle(entity.getEntityHandle(), entity);
    }

    /**
     * The name comes from EntityJNI with the same handle-and-wrapper pair that getHandle uses.
     */
    @Override
    public String getName(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.getName(entity.getEntityHandle(), entity);
    }

    /**
     * Returns 0 when the native side reports no parent. Otherwise a new wrapper built on this
     * entity's scene handle is cached and its entity handle returned.
     */
    @Override
    public long getParent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        final long parentHandle = EntityJNI.getParent(entity.getSceneHandle(), entity.getEntityHandle());
        // Example: a native result of 0 leaves parent null, so the method returns 0 without
        // touching the cache.
        final Entity parent = parentHandle == 0 ? null : new Entity(parentHandle, false, entity.getSceneHandle());
        if (parent == null) {
            return 0;
        }

        // The parent is keyed to its own scene handle, whereas getChildren keys each child to the
        // parent's handle.
        EntityCache.entities.putDependent(parent.getEntityHandle(), parent, parent.getSceneHandle());

        return parent.getEntityHandle();
    }

    /**
     * Asks EntityJNI with the scene and entity handles, the same pair that addAnimatorComponent
     * and removeAnimatorComponent pass.
     */
    @Override
    public boolean hasAnimatorComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasAnimatorComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Checked natively, even though addCameraComponent goes through the Entity wrapper.
     */
    @Override
    public boolean hasCameraComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasCameraComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the collider that the colliderCreate*Shape methods create shapes on.
     */
    @Override
    public boolean hasColliderComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasColliderComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Each constraint kind has its own has method, answered by the matching EntityJNI call with
     * the scene and entity handles.
     */
    @Override
    public boolean hasConeTwistConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasConeTwistConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that the fixedConstraint methods read.
     */
    @Override
    public boolean hasFixedConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasFixedConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that the generic6DOFConstraint methods read.
     */
    @Override
    public boolean hasGeneric6DOFConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasGeneric6DofConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that the hingeConstraint methods read.
     */
    @Override
    public boolean hasHingeConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasHingeConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Checked natively, even though addLightComponent goes through Entity.
     */
    @Override
    public boolean hasLightComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasLightComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that the point2PointConstraint methods read.
     */
    @Override
    public boolean hasPoint2PointConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasPoint2PointConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * planeRendererActivate makes its own test with getRenderableComponent() == null rather than
     * calling this.
     */
    @Override
    public boolean hasRenderableComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasRenderableComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that every rigidBody method reads through
     * getRigidBodyComponent.
     */
    @Override
    public boolean hasRigidBodyComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasRigidBodyComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that the springConstraint methods read.
     */
    @Override
    public boolean hasSpringConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasSpringConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Native check for the component that every transform method reads through
     * getTransformComponent.
     */
    @Override
    public boolean hasTransformComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.hasTransformComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Hinge calls read getHingeConstraintComponent and pass its primary and secondary handles to
     * HingeConstraintJNI. This one returns axis A as a Vector3.
     */
    @Override
    public Vector3 hingeConstraintGetAxisA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return HingeConstraintJNI.getAxisA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns axis B as a Vector3.
     */
    @Override
    public Vector3 hingeConstraintGetAxisB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return HingeConstraintJNI.getAxisB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the scalar lower limit that hingeConstraintSetLowerLimit writes.
     */
    @Override
    public float hingeConstraintGetLowerLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return HingeConstraintJNI.getLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Body A of the hinge: 0 when none is set, otherwise a wrapper on the constraint's primary
     * handle is cached before its handle is returned.
     */
    @Override
    public long hingeConstraintGetNodeA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        long entityAHandle = HingeConstraintJNI.getEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityA = entityAHandle == 0 ? null : new Entity(entityAHandle, false, constraintComponent.getPrimaryHandle());
        if (entityA == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityA.getEntityHandle(), entityA, entityA.getSceneHandle());
        return entityA.getEntityHandle();
    }

    /**
     * Body B of the hinge, with the same 0 result and caching as body A.
     */
    @Override
    public long hingeConstraintGetNodeB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        long entityBHandle = HingeConstraintJNI.getEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityB = entityBHandle == 0 ? null : new Entity(entityBHandle, false, constraintComponent.getPrimaryHandle());
        if (entityB == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityB.getEntityHandle(), entityB, entityB.getSceneHandle());
        return entityB.getEntityHandle();
    }

    /**
     * Returns pivot A as a Vector3 from the native side.
     */
    @Override
    public Vector3 hingeConstraintGetPivotA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return HingeConstraintJNI.getPivotA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns pivot B as a Vector3 from the native side.
     */
    @Override
    public Vector3 hingeConstraintGetPivotB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return HingeConstraintJNI.getPivotB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Converts the native type through ConstraintType and returns its value code.
     */
    @Override
    public int hingeConstraintGetType(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return ConstraintType.fromValue(HingeConstraintJNI.getType(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Returns the scalar upper limit that hingeConstraintSetUpperLimit writes.
     */
    @Override
    public float hingeConstraintGetUpperLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        return HingeConstraintJNI.getUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Writes axis A as given; no normalization happens here.
     */
    @Override
    public void hingeConstraintSetAxisA(long entityHandle, Vector3 axisA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        HingeConstraintJNI.setAxisA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), axisA);
    }

    /**
     * Writes axis B as given; no normalization happens here.
     */
    @Override
    public void hingeConstraintSetAxisB(long entityHandle, Vector3 axisB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        HingeConstraintJNI.setAxisB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), axisB);
    }

    /**
     * Writes the lower limit as given; no check against the upper limit is made here.
     */
    @Override
    public void hingeConstraintSetLowerLimit(long entityHandle, float lowerLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        HingeConstraintJNI.setLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), lowerLimit);
    }

    /**
     * Both entities must be in the cache; body A is set from its wrapper's entity handle.
     */
    @Override
    public void hingeConstraintSetNodeA(long entityHandle, long entityAHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        Entity entityA = EntityCache.entities.get(entityAHandle);
        Checks.checkNotNull(entityA);

        HingeConstraintJNI.setEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityA.getEntityHandle());
    }

    /**
     * Both entities must be in the cache; body B is set from its wrapper's entity handle.
     */
    @Override
    public void hingeConstraintSetNodeB(long entityHandle, long entityBHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        Entity entityB = EntityCache.entities.get(entityBHandle);
        Checks.checkNotNull(entityB);

        HingeConstraintJNI.setEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityB.getEntityHandle());
    }

    /**
     * Writes pivot A read back by hingeConstraintGetPivotA.
     */
    @Override
    public void hingeConstraintSetPivotA(long entityHandle, Vector3 pivotA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        HingeConstraintJNI.setPivotA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), pivotA);
    }

    /**
     * Writes pivot B read back by hingeConstraintGetPivotB.
     */
    @Override
    public void hingeConstraintSetPivotB(long entityHandle, Vector3 pivotB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        HingeConstraintJNI.setPivotB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), pivotB);
    }

    /**
     * Writes the upper limit as given; no check against the lower limit is made here.
     */
    @Override
    public void hingeConstraintSetUpperLimit(long entityHandle, float upperLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getHingeConstraintComponent();
        HingeConstraintJNI.setUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), upperLimit);
    }

    /**
     * Reads activity with the entity handle and the wrapper, while setActive writes it with the
     * scene handle and entity handle.
     */
    @Override
    public boolean isActive(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return EntityJNI.isActive(entity.getEntityHandle(), entity);
    }

    /**
     * Every light method calls getLightComponent, so a light should be added first, for example
     * through addLightComponent. The color comes back as a Vector3.
     */
    @Override
    public Vector3 lightGetColor(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getLightComponent().getColor();
    }

    /**
     * Returns the intensity that lightSetIntensity writes.
     */
    @Override
    public float lightGetIntensity(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getLightComponent().getIntensity();
    }

    /**
     * The type is sent as its ordinal, which is the index lightSetType accepts.
     */
    @Override
    public int lightGetType(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getLightComponent().getType().ordinal();
    }

    /**
     * Reads the flag that lightSetCastShadow writes.
     */
    @Override
    public boolean lightIsShadowCaster(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getLightComponent().isCastShadow();
    }

    /**
     * Writes the shadow-casting flag that lightIsShadowCaster reads.
     */
    @Override
    public void lightSetCastShadow(long entityHandle, boolean castShadow) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getLightComponent().setCastShadow(castShadow);
    }

    /**
     * Writes the color as a Vector3 as given; no range check is made here.
     */
    @Override
    public void lightSetColor(long entityHandle, Vector3 color) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getLightComponent().setColor(color);
    }

    /**
     * Both cone values go to the component in one call; their relation to each other is not
     * checked here.
     */
    @Override
    public void lightSetInnerAndOuterCone(long entityHandle, float inner, float outer) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getLightComponent().setInnerAndOuterCone(inner, outer);
    }

    /**
     * Writes the intensity as given, so zero or negative values reach the component.
     */
    @Override
    public void lightSetIntensity(long entityHandle, float intensity) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getLightComponent().setIntensity(intensity);
    }

    /**
     * Turns an int ordinal back into a LightType before the light is touched.
     */
    @Override
    public void lightSetType(long entityHandle, int type) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        final LightType[] lightTypes = LightType.values();
        // With n LightType constants, 0 to n-1 pass. -1 or n throws IllegalArgumentException, and
        // the light is left unchanged.
        if (type < 0 || type >= lightTypes.length) {
            throw new IllegalArgumentException("invalid light type: " + type);
        }
        entity.getLightComponent().setType(lightTypes[type]);
    }

    /**
     * Needs a Kit cached in KitApiImpl's scope and a cached entity. A renderable is added if
     * absent, then RendererHelper.attach receives the kit, both contexts and a callback that puts
     * each delivered material on the entity's renderable.
     */
    @Override
    public void planeRendererActivate(long entityHandle, long kitHandle) throws ApiRemoteException {
        Kit kit = KitApiImpl.getKitCache().get(kitHandle);
        Checks.checkNotNull(kit);

        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        // Adding the renderable before attach means that whenever the callback runs,
        // getRenderableComponent has a component to set the material on.
        if (entity.getRenderableComponent() == null) {
            entity.addRenderableComponent();
        }

        // When onMaterial runs is decided by RendererHelper; the anonymous class captures the
        // final local entity.
        RendererHelper.attach(kit, context, appContext, new RendererHelper.MaterialCallback() {
            @Override
            public void onMaterial(Material material) {
                entity.getRenderableComponent().setMaterial(material);
            }
        });
    }

    /**
     * Destroys buffers through ResourceManagerJNI using the kit's ResourceManager handle. The set
     * methods instead destroy a replaced buffer through the ResourceManager's own destroy methods.
     */
    @Override
    public void planeRendererDeactivate(long entityHandle, long kitHandle) throws ApiRemoteException {
        Kit kit = KitApiImpl.getKitCache().get(kitHandle);
        Checks.checkNotNull(kit);

        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        // Only buffers created through planeRendererSetVertexBuffer and
        // planeRendererSetIndexBuffer for this entity handle are destroyed, and dropped from the
        // maps so that a later set call does not destroy them again. An entity that never had any
        // passes through without native calls, but it still needs a cached kit and entity.
        VertexBuffer vertexBuffer = vertexBuffers.remove(entityHandle);
        if (vertexBuffer != null) {
            ResourceManager resMgr = kit.getResourceManager();
            ResourceManagerJNI.destroyVertexBuffer(resMgr.getHandle(), resMgr, vertexBuffer.getHandle());
        }
        IndexBuffer indexBuffer = indexBuffers.remove(entityHandle);
        if (indexBuffer != null) {
            ResourceManager resMgr = kit.getResourceManager();
            ResourceManagerJNI.destroyIndexBuffer(resMgr.getHandle(), resMgr, indexBuffer.getHandle());
        }
    }

    /**
     * Replaces this entity's index buffer. An earlier one is destroyed and unmapped, then a new
     * native index buffer is created and recorded. It is filled from intBuffer as INDEX_UINT32,
     * submitted, and set on the entity's renderable.
     */
    @Override
    public void planeRendererSetIndexBuffer(long entityHandle, long kitHandle, int[] intBuffer) throws ApiRemoteException {
        // The array is checked before the kit lookup, so a null array is caught before any native
        // work.
        Checks.checkNotNull(intBuffer);

        Kit kit = KitApiImpl.getKitCache().get(kitHandle);
        Checks.checkNotNull(kit);

        ResourceManager rm = kit.getResourceManager();
        // Destroy-then-remove keeps the map from holding a buffer that has already been destroyed.
        if (indexBuffers.containsKey(entityHandle)) {
            rm.destroyIndexBuffer(indexBuffers.get(entityHandle));
            indexBuffers.remove(entityHandle);
        }
        long indexBufferHandle = ResourceManagerJNI.createIndexBuffer(rm.getHandle(), rm, "plane_index");
        IndexBuffer indexBuffer = new IndexBuffer(indexBufferHandle, true);
        // The new buffer is recorded as soon as it exists, so a later set call or
        // planeRendererDeactivate can find and release it.
        indexBuffers.put(entityHandle, indexBuffer);

        // The int data goes into a Buffer named like the index buffer, created from the kit's
        // ResourceManager.
        Buffer buffer = new Buffer(rm, "plane_index");
        BufferJNI.setUpWithIntType(buffer.getHandle(), buffer, intBuffer, 4);
        indexBuffer.configure(buffer, IndexType.INDEX_UINT32);
        // Submit comes after configure, so the native side receives the buffer with its data and
        // index type already attached.
        IndexBufferJNI.submit(indexBuffer.getHandle(), indexBuffer);

        // The entity lookup comes last here, whereas planeRendererSetVertexBuffer checks the
        // entity before creating anything.
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);
        // getRenderableComponent is used as is, so the renderable is expected to exist already,
        // for example after planeRendererActivate.
        entity.getRenderableComponent().setIndexBuffer(indexBuffer);
    }

    /**
     * Builds a one-stream vertex buffer for the entity. An earlier buffer is destroyed and
     * unmapped, and a new native buffer is created and recorded. Begin, addBuffer, addAttribute
     * and end calls then describe a single position attribute before submit and attachment to the
     * renderable.
     */
    @Override
    public void planeRendererSetVertexBuffer(long entityHandle, long kitHandle, float[] vertexBuffer) throws ApiRemoteException {
        Checks.checkNotNull(vertexBuffer);

        Kit kit = KitApiImpl.getKitCache().get(kitHandle);
        Checks.checkNotNull(kit);

        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        ResourceManager rm = kit.getResourceManager();
        // Same replace step as the index path: the old buffer is destroyed, then its map entry
        // removed.
        if (vertexBuffers.containsKey(entityHandle)) {
            rm.destroyVertexBuffer(vertexBuffers.get(entityHandle));
            vertexBuffers.remove(entityHandle);
        }
        // verticesCount holds the float count, and dividing by 3 below gives vertices. For
        // example, 12 floats give 4 vertices; with long division, 10 floats give 3 and the extra
        // float is dropped from the count.
        long verticesCount = vertexBuffer.length;
        long vertexBufferHandle = ResourceManagerJNI.createVertexBuffer(rm.getHandle(), rm, "plane_vertex");
        VertexBuffer vertexBuff = new VertexBuffer(vertexBufferHandle, true);
        // Recorded before the layout is built, so a later set call or deactivate can release it.
        vertexBuffers.put(entityHandle, vertexBuff);

        // Each vertex is a position of three floats.
        new VertexBuffer(
                VertexBufferJNI.beginVertexBuffer(vertexBuff.getHandle(), vertexBuff, verticesCount / 3),
                false);

        // Float data goes into a Buffer named like the vertex buffer, created from the same kit
        // ResourceManager held in rm.
        Buffer buffer = new Buffer(kit.getResourceManager(), "plane_vertex");
        BufferJNI.setUpWithFloatType(buffer.getHandle(), buffer, vertexBuffer, 12);

        new VertexBuffer(VertexBufferJNI.addBuffer(vertexBuff.getHandle(), vertexBuff, buffer.getHandle()), false);
        // The position stream is named vPosition with a three-component 32-bit float format; the
        // three zero arguments are passed as given.
        VertexStream v = new VertexStream("vPosition", 0, 0, 0, ImageFormat2.R32G32B32_SFLOAT);
        // The stream is bound under VertexAttribute.POSITION's value code.
        new VertexBuffer(VertexBufferJNI.addAttribute(vertexBuff.getHandle(), vertexBuff, VertexAttribute.POSITION.getValue(), v), false);
        new VertexBuffer(VertexBufferJNI.endVertexBuffer(vertexBuff.getHandle(), vertexBuff), false);
        // Submit follows endVertexBuffer, so the native side receives the finished layout.
        VertexBufferJNI.submit(vertexBuff.getHandle(), vertexBuff);

        // The entity is read from the cache and checked again after the native work, then gets the
        // new buffer.
        entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);
        entity.getRenderableComponent().setVertexBuffer(vertexBuff);
    }

    /**
     * Point2Point calls read getPoint2PointConstraintComponent and use Point2PointConstraintJNI.
     * Body A is 0 when none is set; otherwise a wrapper on the primary handle is cached and its
     * handle returned.
     */
    @Override
    public long point2PointConstraintGetNodeA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        long entityAHandle = Point2PointConstraintJNI.getEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityA = entityAHandle == 0 ? null : new Entity(entityAHandle, false, constraintComponent.getPrimaryHandle());
        if (entityA == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityA.getEntityHandle(), entityA, entityA.getSceneHandle());
        return entityA.getEntityHandle();
    }

    /**
     * Body B, with the same 0 result and caching as point2PointConstraintGetNodeA.
     */
    @Override
    public long point2PointConstraintGetNodeB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        long entityBHandle = Point2PointConstraintJNI.getEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityB = entityBHandle == 0 ? null : new Entity(entityBHandle, false, constraintComponent.getPrimaryHandle());
        if (entityB == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityB.getEntityHandle(), entityB, entityB.getSceneHandle());
        return entityB.getEntityHandle();
    }

    /**
     * Returns pivot A as a Vector3 from the native side.
     */
    @Override
    public Vector3 point2PointConstraintGetPivotA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        return Point2PointConstraintJNI.getPivotA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns pivot B as a Vector3 from the native side.
     */
    @Override
    public Vector3 point2PointConstraintGetPivotB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        return Point2PointConstraintJNI.getPivotB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Converts the native type through ConstraintType and returns its value code.
     */
    @Override
    public int point2PointConstraintGetType(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        return ConstraintType.fromValue(Point2PointConstraintJNI.getType(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Both entities must be in the cache; body A is set from its wrapper's entity handle.
     */
    @Override
    public void point2PointConstraintSetNodeA(long entityHandle, long entityAHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        Entity entityA = EntityCache.entities.get(entityAHandle);
        Checks.checkNotNull(entityA);

        Point2PointConstraintJNI.setEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityA.getEntityHandle());
    }

    /**
     * Both entities must be in the cache; body B is set from its wrapper's entity handle.
     */
    @Override
    public void point2PointConstraintSetNodeB(long entityHandle, long entityBHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        Entity entityB = EntityCache.entities.get(entityBHandle);
        Checks.checkNotNull(entityB);

        Point2PointConstraintJNI.setEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityB.getEntityHandle());
    }

    /**
     * Writes pivot A as given.
     */
    @Override
    public void point2PointConstraintSetPivotA(long entityHandle, Vector3 pivotA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        Point2PointConstraintJNI.setPivotA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), pivotA);
    }

    /**
     * Writes pivot B as given.
     */
    @Override
    public void point2PointConstraintSetPivotB(long entityHandle, Vector3 pivotB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getPoint2PointConstraintComponent();
        Point2PointConstraintJNI.setPivotB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), pivotB);
    }

    /**
     * Removes the animator natively with the scene and entity handles; no entry in the entity
     * cache or the buffer maps changes.
     */
    @Override
    public void removeAnimatorComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeAnimatorComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the camera natively, even though it was added through Entity.addCameraComponent.
     */
    @Override
    public void removeCameraComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeCameraComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the collider natively. Shape entries already stored in the shape scopes are not
     * touched here.
     */
    @Override
    public void removeColliderComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeColliderComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the cone-twist constraint natively with the scene and entity handles.
     */
    @Override
    public void removeConeTwistConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeConeTwistConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the fixed constraint natively with the scene and entity handles.
     */
    @Override
    public void removeFixedConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeFixedConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the generic 6DOF constraint natively with the scene and entity handles.
     */
    @Override
    public void removeGeneric6DOFConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeGeneric6DofConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the hinge constraint natively with the scene and entity handles.
     */
    @Override
    public void removeHingeConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeHingeConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the light natively, even though it was added through Entity.addLightComponent.
     */
    @Override
    public void removeLightComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeLightComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the point2Point constraint natively with the scene and entity handles.
     */
    @Override
    public void removePoint2PointConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removePoint2PointConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * The plane-renderer maps keep any buffers for this entity; planeRendererDeactivate is what
     * releases them.
     */
    @Override
    public void removeRenderableComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeRenderableComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the rigid body natively with the scene and entity handles.
     */
    @Override
    public void removeRigidBodyComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeRigidBodyComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the spring constraint natively with the scene and entity handles.
     */
    @Override
    public void removeSpringConstraintComponent(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeSpringConstraintComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * Removes the transform natively with the scene and entity handles.
     */
    @Override
    public void removeTransformComponent(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.removeTransformComponent(entity.getSceneHandle(), entity.getEntityHandle());
    }

    /**
     * The box comes from the renderable component, not the entity-level box that getBoundingBox
     * returns.
     */
    @Override
    public com.huawei.hms.scene.math.Box renderableGetBoundingBox(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRenderableComponent().getBoundingBox();
    }

    /**
     * Reads the flag that renderableSetCastShadow writes.
     */
    @Override
    public boolean renderableIsShadowCaster(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRenderableComponent().isCastShadow();
    }

    /**
     * Reads the flag that renderableSetReceiveShadow writes.
     */
    @Override
    public boolean renderableIsShadowReceiver(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRenderableComponent().isReceiveShadow();
    }

    /**
     * Writes the renderable's shadow-casting flag.
     */
    @Override
    public void renderableSetCastShadow(long entityHandle, boolean castShadow) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRenderableComponent().setCastShadow(castShadow);
    }

    /**
     * Writes the renderable's shadow-receiving flag.
     */
    @Override
    public void renderableSetReceiveShadow(long entityHandle, boolean receiveShadow) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRenderableComponent().setReceiveShadow(receiveShadow);
    }

    /**
     * Rigid body calls use getRigidBodyComponent() directly, so the entity must have a rigid body
     * component first. The rigidBodyApply* calls take their vectors in the body's own frame
     * (RigidBody.applyLocal*), the rigidBodyApplyWorld* calls in world space.
     */
    @Override
    public void rigidBodyApplyForce(long entityHandle, Vector3 linearForce, Vector3 offset) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyLocalForce(linearForce, offset);
    }

    /**
     * The impulse and offset go to applyLocalImpulse unchanged.
     */
    @Override
    public void rigidBodyApplyImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyLocalImpulse(linearImpulse, offset);
    }

    /**
     * The torque goes to applyLocalTorque; no offset applies here.
     */
    @Override
    public void rigidBodyApplyTorque(long entityHandle, Vector3 angularForce) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyLocalTorque(angularForce);
    }

    /**
     * The angular impulse goes to applyLocalTorqueImpulse.
     */
    @Override
    public void rigidBodyApplyTorqueImpulse(long entityHandle, Vector3 angularImpulse) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyLocalTorqueImpulse(angularImpulse);
    }

    /**
     * The force and offset go to applyForce unchanged.
     */
    @Override
    public void rigidBodyApplyWorldForce(long entityHandle, Vector3 linearForce, Vector3 offset) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyForce(linearForce, offset);
    }

    /**
     * The impulse and offset go to applyImpulse unchanged.
     */
    @Override
    public void rigidBodyApplyWorldImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyImpulse(linearImpulse, offset);
    }

    /**
     * The torque goes to applyTorque.
     */
    @Override
    public void rigidBodyApplyWorldTorque(long entityHandle, Vector3 angularForce) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyTorque(angularForce);
    }

    /**
     * The angular impulse goes to applyTorqueImpulse.
     */
    @Override
    public void rigidBodyApplyWorldTorqueImpulse(long entityHandle, Vector3 angularImpulse) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().applyTorqueImpulse(angularImpulse);
    }

    /**
     * Returns the angular damping that rigidBodySetAngularDamping writes.
     */
    @Override
    public float rigidBodyGetAngularDamping(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getAngularDamping();
    }

    /**
     * Returns the angular velocity as a Vector3 from the component.
     */
    @Override
    public Vector3 rigidBodyGetAngularVelocity(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getAngularVelocity();
    }

    /**
     * Returns the CCD motion threshold that rigidBodySetCCDMotionThreshold writes.
     */
    @Override
    public float rigidBodyGetCCDMotionThreshold(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getCCDMotionThreshold();
    }

    /**
     * Returns the CCD sphere radius that rigidBodySetCCDSphereRadius writes.
     */
    @Override
    public float rigidBodyGetCCDSphereRadius(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getCCDSphereRadius();
    }

    /**
     * Returns the friction that rigidBodySetFriction writes.
     */
    @Override
    public float rigidBodyGetFriction(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getFriction();
    }

    /**
     * Returned as int; rigidBodySetGroup narrows the value to short on the way in, so a group
     * above 32767 does not read back as written.
     */
    @Override
    public int rigidBodyGetGroup(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getGroup();
    }

    /**
     * Returns the linear damping that rigidBodySetLinearDamping writes.
     */
    @Override
    public float rigidBodyGetLinearDamping(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getLinearDamping();
    }

    /**
     * Returns the linear velocity as a Vector3 from the component.
     */
    @Override
    public Vector3 rigidBodyGetLinearVelocity(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getLinearVelocity();
    }

    /**
     * Returned as int; the value was narrowed to short by rigidBodySetMask.
     */
    @Override
    public int rigidBodyGetMask(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getMask();
    }

    /**
     * Returns the mass that rigidBodySetMass writes.
     */
    @Override
    public float rigidBodyGetMass(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getMass();
    }

    /**
     * Returns the restitution that rigidBodySetRestitution writes.
     */
    @Override
    public float rigidBodyGetRestitution(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().getRestitution();
    }

    /**
     * Reads the flag that rigidBodySetKinematic writes.
     */
    @Override
    public boolean rigidBodyIsKinematic(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getRigidBodyComponent().isKinematic();
    }

    /**
     * Passes the damping through with no range check here.
     */
    @Override
    public void rigidBodySetAngularDamping(long entityHandle, float angularDamping) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setAngularDamping(angularDamping);
    }

    /**
     * Sets the angular velocity from the Vector3 as given.
     */
    @Override
    public void rigidBodySetAngularVelocity(long entityHandle, Vector3 angularVelocity) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setAngularVelocity(angularVelocity);
    }

    /**
     * Passes the threshold through with no check here.
     */
    @Override
    public void rigidBodySetCCDMotionThreshold(long entityHandle, float ccdMotionThreshold) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setCCDMotionThreshold(ccdMotionThreshold);
    }

    /**
     * Passes the radius through with no check here.
     */
    @Override
    public void rigidBodySetCCDSphereRadius(long entityHandle, float ccdSphereRadius) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setCCDSphereRadius(ccdSphereRadius);
    }

    /**
     * Passes the friction through with no range check here.
     */
    @Override
    public void rigidBodySetFriction(long entityHandle, float friction) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setFriction(friction);
    }

    /**
     * The cast keeps the low 16 bits: 65537 becomes 1, and 40000 becomes -25536.
     */
    @Override
    public void rigidBodySetGroup(long entityHandle, int group) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setGroup((short) group);
    }

    /**
     * Forwards the kinematic flag that rigidBodyIsKinematic reads.
     */
    @Override
    public void rigidBodySetKinematic(long entityHandle, boolean kinematic) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setKinematic(kinematic);
    }

    /**
     * Passes the linear damping through with no range check here.
     */
    @Override
    public void rigidBodySetLinearDamping(long entityHandle, float linearDamping) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setLinearDamping(linearDamping);
    }

    /**
     * Sets the linear velocity from the Vector3 as given.
     */
    @Override
    public void rigidBodySetLinearVelocity(long entityHandle, Vector3 velocity) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setLinearVelocity(velocity);
    }

    /**
     * As with the group, the cast keeps 16 bits, so 65535 arrives as -1.
     */
    @Override
    public void rigidBodySetMask(long entityHandle, int mask) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setMask((short) mask);
    }

    /**
     * Passes the mass through with no check here, so zero or negative values reach the component.
     */
    @Override
    public void rigidBodySetMass(long entityHandle, float mass) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setMass(mass);
    }

    /**
     * Passes the restitution through with no range check here.
     */
    @Override
    public void rigidBodySetRestitution(long entityHandle, float restitution) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getRigidBodyComponent().setRestitution(restitution);
    }

    /**
     * Sets activity natively on the entity. It returns the entity handle read from the cached
     * wrapper rather than a status flag.
     */
    @Override
    public long setActive(long entityHandle, boolean active) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        EntityJNI.setActive(entity.getSceneHandle(), entity.getEntityHandle(), active);

        return entity.getEntityHandle();
    }

    /**
     * Spring calls read getSpringConstraintComponent and pass its primary and secondary handles to
     * SpringConstraintJNI. This one returns the angular lower limit.
     */
    @Override
    public Vector3 springConstraintGetAngularLowerLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getAngularLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the angular upper limit as a Vector3.
     */
    @Override
    public Vector3 springConstraintGetAngularUpperLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getAngularUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * The native axis code goes through AxisType.fromValue and back with getValue, so the caller
     * gets AxisType's value code.
     */
    @Override
    public int springConstraintGetAxis(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return AxisType.fromValue(SpringConstraintJNI.getAxis(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Returns the damping that springConstraintSetDamping writes.
     */
    @Override
    public float springConstraintGetDamping(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getDamping(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame A's translation for the spring constraint.
     */
    @Override
    public Vector3 springConstraintGetFramePositionInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's translation for the spring constraint.
     */
    @Override
    public Vector3 springConstraintGetFramePositionInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame A's rotation for the spring constraint.
     */
    @Override
    public Quaternion springConstraintGetFrameRotationInA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns frame B's rotation for the spring constraint.
     */
    @Override
    public Quaternion springConstraintGetFrameRotationInB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the linear lower limit as a Vector3.
     */
    @Override
    public Vector3 springConstraintGetLinearLowerLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getLinearLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Returns the linear upper limit as a Vector3.
     */
    @Override
    public Vector3 springConstraintGetLinearUpperLimit(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getLinearUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Body A of the spring: 0 when none is set, otherwise a wrapper on the constraint's primary
     * handle is cached before its handle is returned.
     */
    @Override
    public long springConstraintGetNodeA(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        long entityAHandle = SpringConstraintJNI.getEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityA = entityAHandle == 0 ? null : new Entity(entityAHandle, false, constraintComponent.getPrimaryHandle());
        if (entityA == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityA.getEntityHandle(), entityA, entityA.getSceneHandle());
        return entityA.getEntityHandle();
    }

    /**
     * Body B, with the same 0 result and caching as springConstraintGetNodeA.
     */
    @Override
    public long springConstraintGetNodeB(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        long entityBHandle = SpringConstraintJNI.getEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
        Entity entityB = entityBHandle == 0 ? null : new Entity(entityBHandle, false, constraintComponent.getPrimaryHandle());
        if (entityB == null) {
            return 0;
        }
        EntityCache.entities.putDependent(entityB.getEntityHandle(), entityB, entityB.getSceneHandle());
        return entityB.getEntityHandle();
    }

    /**
     * Returns the stiffness that springConstraintSetStiffness writes.
     */
    @Override
    public float springConstraintGetStiffness(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return SpringConstraintJNI.getStiffness(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle());
    }

    /**
     * Converts the native type through ConstraintType and returns its value code.
     */
    @Override
    public int springConstraintGetType(long entityHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        return ConstraintType.fromValue(SpringConstraintJNI.getType(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle())).getValue();
    }

    /**
     * Writes the angular lower limit as given; no check against the upper limit is made here.
     */
    @Override
    public void springConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setAngularLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), angularLowerLimit);
    }

    /**
     * Writes the angular upper limit as given; no check against the lower limit is made here.
     */
    @Override
    public void springConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setAngularUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), angularUpperLimit);
    }

    /**
     * Converts the int through AxisType.fromValue first and passes that type's getValue code on.
     * What happens with an unknown value is up to fromValue.
     */
    @Override
    public void springConstraintSetAxis(long entityHandle, int axis) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        AxisType axisType = AxisType.fromValue(axis);
        SpringConstraintJNI.setAxis(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), axisType.getValue());
    }

    /**
     * The parameter named stiffness is the value passed to setDamping.
     */
    @Override
    public void springConstraintSetDamping(long entityHandle, float stiffness) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setDamping(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), stiffness);
    }

    /**
     * Writes frame A's translation for the spring constraint.
     */
    @Override
    public void springConstraintSetFramePositionInA(long entityHandle, Vector3 framePositionInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setTranslateFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), framePositionInA);
    }

    /**
     * Writes frame B's translation for the spring constraint.
     */
    @Override
    public void springConstraintSetFramePositionInB(long entityHandle, Vector3 framePositionInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setTranslateFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), framePositionInB);
    }

    /**
     * Writes frame A's rotation for the spring constraint.
     */
    @Override
    public void springConstraintSetFrameRotationInA(long entityHandle, Quaternion frameRotationInA) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setRotationFrameInA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), frameRotationInA);
    }

    /**
     * Writes frame B's rotation for the spring constraint.
     */
    @Override
    public void springConstraintSetFrameRotationInB(long entityHandle, Quaternion frameRotationInB) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setRotationFrameInB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), frameRotationInB);
    }

    /**
     * Writes the linear lower limit as given; ordering against the upper limit is not checked
     * here.
     */
    @Override
    public void springConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setLinearLowerLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), linearLowerLimit);
    }

    /**
     * Writes the linear upper limit as given; ordering against the lower limit is not checked
     * here.
     */
    @Override
    public void springConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setLinearUpperLimit(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), linearUpperLimit);
    }

    /**
     * Both entities must be in the cache; body A is set from its wrapper's entity handle.
     */
    @Override
    public void springConstraintSetNodeA(long entityHandle, long entityAHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        Entity entityA = EntityCache.entities.get(entityAHandle);
        Checks.checkNotNull(entityA);

        SpringConstraintJNI.setEntityA(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityA.getEntityHandle());
    }

    /**
     * Both entities must be in the cache; body B is set from its wrapper's entity handle.
     */
    @Override
    public void springConstraintSetNodeB(long entityHandle, long entityBHandle) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        Entity entityB = EntityCache.entities.get(entityBHandle);
        Checks.checkNotNull(entityB);

        SpringConstraintJNI.setEntityB(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), entityB.getEntityHandle());
    }

    /**
     * Writes the stiffness that springConstraintGetStiffness reads.
     */
    @Override
    public void springConstraintSetStiffness(long entityHandle, float stiffness) {
        Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        Constraint constraintComponent = entity.getSpringConstraintComponent();
        SpringConstraintJNI.setStiffness(constraintComponent.getPrimaryHandle(), constraintComponent.getSecondaryHandle(), stiffness);
    }

    /**
     * Every transform method calls getTransformComponent. The local methods map to the component's
     * Local calls, and the world methods map to its Global calls.
     */
    @Override
    public Vector3 transformGetLocalPosition(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getTransformComponent().getLocalPosition();
    }

    /**
     * Returns the local rotation as a Quaternion.
     */
    @Override
    public Quaternion transformGetLocalRotation(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getTransformComponent().getLocalRotation();
    }

    /**
     * Returns the local scale as a Vector3.
     */
    @Override
    public Vector3 transformGetLocalScale(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);
        
        return entity.getTransformComponent().getLocalScale();
    }

    /**
     * The world position comes from getGlobalPosition.
     */
    @Override
    public Vector3 transformGetWorldPosition(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);
        
        return entity.getTransformComponent().getGlobalPosition();
    }

    /**
     * The world rotation comes from getGlobalRotation.
     */
    @Override
    public Quaternion transformGetWorldRotation(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getTransformComponent().getGlobalRotation();
    }

    /**
     * The world scale comes from getGlobalScale.
     */
    @Override
    public Vector3 transformGetWorldScale(long entityHandle) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        return entity.getTransformComponent().getGlobalScale();
    }

    /**
     * eye, at and up go to the component's lookAt in that order.
     */
    @Override
    public void transformLookAt(long entityHandle, Vector3 eye, Vector3 at, Vector3 up) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().lookAt(eye, at, up);
    }

    /**
     * Applies the quaternion through rotate; transformSetLocalRotation and
     * transformSetWorldRotation set a rotation instead.
     */
    @Override
    public void transformRotate(long entityHandle, Quaternion quaternion) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().rotate(quaternion);
    }

    /**
     * Applies the vector through scale; transformSetLocalScale and transformSetWorldScale set a
     * scale instead.
     */
    @Override
    public void transformScale(long entityHandle, Vector3 scale) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().scale(scale);
    }

    /**
     * Sets the local position from the Vector3 as given.
     */
    @Override
    public void transformSetLocalPosition(long entityHandle, Vector3 position) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setLocalPosition(position);
    }

    /**
     * Sets the local rotation from the Quaternion as given.
     */
    @Override
    public void transformSetLocalRotation(long entityHandle, Quaternion rotation) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setLocalRotation(rotation);
    }

    /**
     * Sets the local scale from the Vector3 as given; zero components are not checked here.
     */
    @Override
    public void transformSetLocalScale(long entityHandle, Vector3 scale) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setLocalScale(scale);
    }

    /**
     * Sets the world position through setGlobalPosition.
     */
    @Override
    public void transformSetWorldPosition(long entityHandle, Vector3 position) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setGlobalPosition(position);
    }

    /**
     * Sets the world rotation through setGlobalRotation.
     */
    @Override
    public void transformSetWorldRotation(long entityHandle, Quaternion rotation) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setGlobalRotation(rotation);
    }

    /**
     * Sets the world scale through setGlobalScale.
     */
    @Override
    public void transformSetWorldScale(long entityHandle, Vector3 scale) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setGlobalScale(scale);
    }

    /**
     * Sets the world transform from one matrix instead of separate position, rotation and scale
     * calls.
     */
    @Override
    public void transformSetWorldTransform(long entityHandle, Matrix4 transform) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().setGlobalTransformByMatrix(transform);
    }

    /**
     * Moves the entity through translate; transformSetLocalPosition and transformSetWorldPosition
     * set a position instead.
     */
    @Override
    public void transformTranslate(long entityHandle, Vector3 translation) {
        final Entity entity = EntityCache.entities.get(entityHandle);
        Checks.checkNotNull(entity);

        entity.getTransformComponent().translate(translation);
    }
}
