/*
 * Under Robolectric these methods run in place of the native entity calls, so no native scene
 * exists. Each component is only a handle from EngineState.create, and the parent and child links
 * that getParent, getChildren and addChild read and change are kept in the same store.
 */
package standin.engine;

import com.huawei.hms.scene.core.utils.EntityVector;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.jni.EntityJNI;
import com.huawei.hms.scene.math.Box;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * Stand-in for the native entity calls (EntityJNI): name, active flag, parent and children, and
 * the transform, renderable, camera, light, animator, collider, rigid body and constraint
 * components, each a handle kept on the entity under "+Kind". The box is the world-space box around the positions of the entity and its
 * descendants (the stand-in keeps no geometry).
 */
@Implements(EntityJNI.class)
public class ShadowEntityJNI {
    @Implementation
    protected static void setActive(long handle, long entity, boolean enable) {
        EngineState.set(entity, "active", enable);
    }

    @Implementation
    protected static boolean isActive(long handle, Entity object) {
        return EngineState.get(object.getEntityHandle(), "active", false);
    }

    @Implementation
    protected static long getHandle(long handle, Entity object) {
        return EngineState.is(object.getEntityHandle(), "entity") ? object.getEntityHandle() : 0;
    }

    @Implementation
    protected static String getName(long handle, Entity object) {
        return EngineState.get(object.getEntityHandle(), "name", null);
    }

    private static void add(long entity, String kind) {
        if (EngineState.is(entity, "entity") && component(entity, kind) == 0) {
            EngineState.set(entity, "+" + kind, EngineState.create("component"));
        }
    }

    private static long component(long entity, String kind) {
        return EngineState.get(entity, "+" + kind, 0L);
    }

    /**
     * Drops the component with the fields stored under "Kind.*" (a collider's shapes with it).
     */
    private static void remove(long entity, String kind) {
        for (long shape : EngineState.get(entity, kind + ".shapes", new ArrayList<Long>())) {
            EngineState.destroy(shape);
        }
        EngineState.destroy(component(entity, kind));
        EngineState.set(entity, "+" + kind, null);
        EngineState.clear(entity, kind + ".");
    }

    @Implementation
    protected static void addTransformComponent(long handle, long entityHandle) {
        add(entityHandle, "Transform");
    }

    @Implementation
    protected static boolean hasTransformComponent(long handle, long entityHandle) {
        return component(entityHandle, "Transform") != 0;
    }

    @Implementation
    protected static long getTransformComponent(long handle, long entityHandle) {
        return component(entityHandle, "Transform");
    }

    @Implementation
    protected static void removeTransformComponent(long handle, long entityHandle) {
        EngineState.destroy(component(entityHandle, "Transform"));
        EngineState.set(entityHandle, "+Transform", null);
    }

    @Implementation
    protected static void addRenderableComponent(long handle, long entityHandle) {
        add(entityHandle, "Renderable");
    }

    @Implementation
    protected static boolean hasRenderableComponent(long handle, long entityHandle) {
        return component(entityHandle, "Renderable") != 0;
    }

    @Implementation
    protected static long getRenderableComponent(long handle, long entityHandle) {
        return component(entityHandle, "Renderable");
    }

    @Implementation
    protected static void removeRenderableComponent(long handle, long entityHandle) {
        EngineState.destroy(component(entityHandle, "Renderable"));
        EngineState.set(entityHandle, "+Renderable", null);
    }

    @Implementation
    protected static void addCameraComponent(long handle, long entityHandle) {
        add(entityHandle, "Camera");
    }

    @Implementation
    protected static boolean hasCameraComponent(long handle, long entityHandle) {
        return component(entityHandle, "Camera") != 0;
    }

    @Implementation
    protected static long getCameraComponent(long handle, long entityHandle) {
        return component(entityHandle, "Camera");
    }

    @Implementation
    protected static void removeCameraComponent(long handle, long entityHandle) {
        EngineState.destroy(component(entityHandle, "Camera"));
        EngineState.set(entityHandle, "+Camera", null);
    }

    @Implementation
    protected static void addLightComponent(long handle, long entityHandle) {
        add(entityHandle, "Light");
    }

    @Implementation
    protected static boolean hasLightComponent(long handle, long entityHandle) {
        return component(entityHandle, "Light") != 0;
    }

    @Implementation
    protected static long getLightComponent(long handle, long entityHandle) {
        return component(entityHandle, "Light");
    }

    @Implementation
    protected static void removeLightComponent(long handle, long entityHandle) {
        EngineState.destroy(component(entityHandle, "Light"));
        EngineState.set(entityHandle, "+Light", null);
    }

    @Implementation
    protected static void addAnimatorComponent(long handle, long entityHandle) {
        add(entityHandle, "Animator");
    }

    @Implementation
    protected static boolean hasAnimatorComponent(long handle, long entityHandle) {
        return component(entityHandle, "Animator") != 0;
    }

    @Implementation
    protected static long getAnimatorComponent(long handle, long entityHandle) {
        return component(entityHandle, "Animator");
    }

    @Implementation
    protected static void removeAnimatorComponent(long handle, long entityHandle) {
        EngineState.destroy(component(entityHandle, "Animator"));
        EngineState.set(entityHandle, "+Animator", null);
    }

    @Implementation
    protected static void addColliderComponent(long handle, long entityHandle) {
        add(entityHandle, "Collider");
    }

    @Implementation
    protected static boolean hasColliderComponent(long handle, long entityHandle) {
        return component(entityHandle, "Collider") != 0;
    }

    @Implementation
    protected static long getColliderComponent(long handle, long entityHandle) {
        return component(entityHandle, "Collider");
    }

    @Implementation
    protected static void removeColliderComponent(long handle, long entityHandle) {
        remove(entityHandle, "Collider");
    }

    @Implementation
    protected static void addRigidBodyComponent(long handle, long entityHandle) {
        add(entityHandle, "RigidBody");
    }

    @Implementation
    protected static boolean hasRigidBodyComponent(long handle, long entityHandle) {
        return component(entityHandle, "RigidBody") != 0;
    }

    @Implementation
    protected static long getRigidBodyComponent(long handle, long entityHandle) {
        return component(entityHandle, "RigidBody");
    }

    @Implementation
    protected static void removeRigidBodyComponent(long handle, long entityHandle) {
        remove(entityHandle, "RigidBody");
    }

    @Implementation
    protected static void addHingeConstraintComponent(long handle, long entityHandle) {
        add(entityHandle, "Hinge");
    }

    @Implementation
    protected static boolean hasHingeConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Hinge") != 0;
    }

    @Implementation
    protected static long getHingeConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Hinge");
    }

    @Implementation
    protected static void removeHingeConstraintComponent(long handle, long entityHandle) {
        remove(entityHandle, "Hinge");
    }

    @Implementation
    protected static void addFixedConstraintComponent(long handle, long entityHandle) {
        add(entityHandle, "Fixed");
    }

    @Implementation
    protected static boolean hasFixedConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Fixed") != 0;
    }

    @Implementation
    protected static long getFixedConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Fixed");
    }

    @Implementation
    protected static void removeFixedConstraintComponent(long handle, long entityHandle) {
        remove(entityHandle, "Fixed");
    }

    @Implementation
    protected static void addPoint2PointConstraintComponent(long handle, long entityHandle) {
        add(entityHandle, "Point2Point");
    }

    @Implementation
    protected static boolean hasPoint2PointConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Point2Point") != 0;
    }

    @Implementation
    protected static long getPoint2PointConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Point2Point");
    }

    @Implementation
    protected static void removePoint2PointConstraintComponent(long handle, long entityHandle) {
        remove(entityHandle, "Point2Point");
    }

    @Implementation
    protected static void addConeTwistConstraintComponent(long handle, long entityHandle) {
        add(entityHandle, "ConeTwist");
    }

    @Implementation
    protected static boolean hasConeTwistConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "ConeTwist") != 0;
    }

    @Implementation
    protected static long getConeTwistConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "ConeTwist");
    }

    @Implementation
    protected static void removeConeTwistConstraintComponent(long handle, long entityHandle) {
        remove(entityHandle, "ConeTwist");
    }

    @Implementation
    protected static void addSpringConstraintComponent(long handle, long entityHandle) {
        add(entityHandle, "Spring");
    }

    @Implementation
    protected static boolean hasSpringConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Spring") != 0;
    }

    @Implementation
    protected static long getSpringConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Spring");
    }

    @Implementation
    protected static void removeSpringConstraintComponent(long handle, long entityHandle) {
        remove(entityHandle, "Spring");
    }

    @Implementation
    protected static void addGeneric6DofConstraintComponent(long handle, long entityHandle) {
        add(entityHandle, "Generic6Dof");
    }

    @Implementation
    protected static boolean hasGeneric6DofConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Generic6Dof") != 0;
    }

    @Implementation
    protected static long getGeneric6DofConstraintComponent(long handle, long entityHandle) {
        return component(entityHandle, "Generic6Dof");
    }

    @Implementation
    protected static void removeGeneric6DofConstraintComponent(long handle, long entityHandle) {
        remove(entityHandle, "Generic6Dof");
    }

    @Implementation
    protected static long getParent(long handle, long entityHandle) {
        return EngineState.get(entityHandle, "parent", 0L);
    }

    @Implementation
    protected static EntityVector getChildren(long handle, long entityHandle) {
        EntityVector children = new EntityVector();
        for (long child : EngineState.children(entityHandle)) {
            children.add(new Entity(child, false, handle));
        }
        return children;
    }

    @Implementation
    protected static Box getBox(long handle, long entityHandle) {
        return EngineState.is(entityHandle, "entity") ? EngineState.box(entityHandle) : null;
    }

    /**
     * The child keeps its local transform, now relative to the new parent. A child that is the
     * parent itself or one of its ancestors is refused.
     */
    @Implementation
    protected static void addChild(long handle, long entityHandle, long child) {
        if (!EngineState.is(entityHandle, "entity") || !EngineState.is(child, "entity")) {
            return;
        }
        for (long up = entityHandle; up != 0; up = EngineState.get(up, "parent", 0L)) {
            if (up == child) {
                return;
            }
        }
        EngineState.children(EngineState.get(child, "parent", 0L)).remove(child);
        EngineState.set(child, "parent", entityHandle);
        EngineState.children(entityHandle).add(child);
    }
}
