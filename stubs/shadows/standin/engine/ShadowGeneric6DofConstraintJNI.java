/*
 * Under Robolectric these methods run in place of the native 6-DOF constraint calls and keep every
 * value on the owning entity in EngineState. Removing the component through ShadowEntityJNI passes
 * the "Generic6Dof." prefix to EngineState.clear, so the frames, the linear and angular limits and
 * the linked entities stored here are not kept for a later add.
 */
package standin.engine;

import com.huawei.hms.scene.jni.Generic6DofConstraintJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.ConstraintType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native generic 6-DOF constraint (Generic6DofConstraintJNI), addressed by scene
 * and entity handle: each field is stored on the entity under "Generic6Dof.*" and read back
 * (vectors 0, rotations identity, numbers 0). Its type is GENERIC6DOF; a node of the constraint
 * reads as 0 once that node is destroyed. Nothing is simulated.
 */
@Implements(Generic6DofConstraintJNI.class)
public class ShadowGeneric6DofConstraintJNI {
    private static long live(long entity) {
        return EngineState.is(entity, "entity") ? entity : 0;
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return ConstraintType.GENERIC6DOF.getValue();
    }

    @Implementation
    protected static long getEntityA(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Generic6Dof.entityA", 0L));
    }

    @Implementation
    protected static long getEntityB(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Generic6Dof.entityB", 0L));
    }

    @Implementation
    protected static void setEntityA(long sceneHandle, long entityHandle, long entityA) {
        EngineState.set(entityHandle, "Generic6Dof.entityA", entityA);
    }

    @Implementation
    protected static void setEntityB(long sceneHandle, long entityHandle, long entityB) {
        EngineState.set(entityHandle, "Generic6Dof.entityB", entityB);
    }

    @Implementation
    protected static void setTranslateFrameInA(long sceneHandle, long entityHandle, Vector3 translateFrameInA) {
        EngineState.set(entityHandle, "Generic6Dof.translateFrameInA", new Vector3(translateFrameInA));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Generic6Dof.translateFrameInA", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInA(long sceneHandle, long entityHandle, Quaternion rotationFrameInA) {
        EngineState.set(entityHandle, "Generic6Dof.rotationFrameInA", new Quaternion(rotationFrameInA));
    }

    @Implementation
    protected static Quaternion getRotationFrameInA(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "Generic6Dof.rotationFrameInA", Quaternion.IDENTITY));
    }

    @Implementation
    protected static void setTranslateFrameInB(long sceneHandle, long entityHandle, Vector3 translateFrameInB) {
        EngineState.set(entityHandle, "Generic6Dof.translateFrameInB", new Vector3(translateFrameInB));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Generic6Dof.translateFrameInB", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInB(long sceneHandle, long entityHandle, Quaternion rotationFrameInB) {
        EngineState.set(entityHandle, "Generic6Dof.rotationFrameInB", new Quaternion(rotationFrameInB));
    }

    @Implementation
    protected static Quaternion getRotationFrameInB(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "Generic6Dof.rotationFrameInB", Quaternion.IDENTITY));
    }

    @Implementation
    protected static void setLinearLowerLimit(long sceneHandle, long entityHandle, Vector3 linearLowerLimit) {
        EngineState.set(entityHandle, "Generic6Dof.linearLowerLimit", new Vector3(linearLowerLimit));
    }

    @Implementation
    protected static Vector3 getLinearLowerLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Generic6Dof.linearLowerLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setLinearUpperLimit(long sceneHandle, long entityHandle, Vector3 linearUpperLimit) {
        EngineState.set(entityHandle, "Generic6Dof.linearUpperLimit", new Vector3(linearUpperLimit));
    }

    @Implementation
    protected static Vector3 getLinearUpperLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Generic6Dof.linearUpperLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setAngularLowerLimit(long sceneHandle, long entityHandle, Vector3 angularLowerLimit) {
        EngineState.set(entityHandle, "Generic6Dof.angularLowerLimit", new Vector3(angularLowerLimit));
    }

    @Implementation
    protected static Vector3 getAngularLowerLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Generic6Dof.angularLowerLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setAngularUpperLimit(long sceneHandle, long entityHandle, Vector3 angularUpperLimit) {
        EngineState.set(entityHandle, "Generic6Dof.angularUpperLimit", new Vector3(angularUpperLimit));
    }

    @Implementation
    protected static Vector3 getAngularUpperLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Generic6Dof.angularUpperLimit", Vector3.ZERO));
    }
}
