/*
 * Replaces the native spring-constraint calls with fields kept on the entity in EngineState
 * instead of native code. Limits, stiffness and damping are only stored and read back, and are
 * never applied to either body.
 */
package standin.engine;

import com.huawei.hms.scene.jni.SpringConstraintJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.ConstraintType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native spring constraint (SpringConstraintJNI), addressed by scene and entity
 * handle: each field is stored on the entity under "Spring.*" and read back (vectors 0, rotations
 * identity, numbers 0). Its type is SPRING; a node of the constraint reads as 0 once that node is
 * destroyed. Nothing is simulated.
 */
@Implements(SpringConstraintJNI.class)
public class ShadowSpringConstraintJNI {
    private static long live(long entity) {
        return EngineState.is(entity, "entity") ? entity : 0;
    }

    @Implementation
    protected static void setEntityA(long sceneHandle, long entityHandle, long entity) {
        EngineState.set(entityHandle, "Spring.entityA", entity);
    }

    @Implementation
    protected static long getEntityA(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Spring.entityA", 0L));
    }

    @Implementation
    protected static void setEntityB(long sceneHandle, long entityHandle, long entity) {
        EngineState.set(entityHandle, "Spring.entityB", entity);
    }

    @Implementation
    protected static long getEntityB(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Spring.entityB", 0L));
    }

    @Implementation
    protected static void setAxis(long sceneHandle, long entityHandle, int axis) {
        EngineState.set(entityHandle, "Spring.axis", axis);
    }

    @Implementation
    protected static int getAxis(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Spring.axis", 0);
    }

    @Implementation
    protected static void setTranslateFrameInA(long sceneHandle, long entityHandle, Vector3 translateFrameInA) {
        EngineState.set(entityHandle, "Spring.translateFrameInA", new Vector3(translateFrameInA));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Spring.translateFrameInA", Vector3.ZERO));
    }

    @Implementation
    protected static void setTranslateFrameInB(long sceneHandle, long entityHandle, Vector3 translateFrameInB) {
        EngineState.set(entityHandle, "Spring.translateFrameInB", new Vector3(translateFrameInB));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Spring.translateFrameInB", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInA(long sceneHandle, long entityHandle, Quaternion rotationFrameInA) {
        EngineState.set(entityHandle, "Spring.rotationFrameInA", new Quaternion(rotationFrameInA));
    }

    @Implementation
    protected static Quaternion getRotationFrameInA(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "Spring.rotationFrameInA", Quaternion.IDENTITY));
    }

    @Implementation
    protected static void setRotationFrameInB(long sceneHandle, long entityHandle, Quaternion rotationFrameInB) {
        EngineState.set(entityHandle, "Spring.rotationFrameInB", new Quaternion(rotationFrameInB));
    }

    @Implementation
    protected static Quaternion getRotationFrameInB(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "Spring.rotationFrameInB", Quaternion.IDENTITY));
    }

    @Implementation
    protected static void setLinearLowerLimit(long sceneHandle, long entityHandle, Vector3 linearLowerLimit) {
        EngineState.set(entityHandle, "Spring.linearLowerLimit", new Vector3(linearLowerLimit));
    }

    @Implementation
    protected static Vector3 getLinearLowerLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Spring.linearLowerLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setLinearUpperLimit(long sceneHandle, long entityHandle, Vector3 linearUpperLimit) {
        EngineState.set(entityHandle, "Spring.linearUpperLimit", new Vector3(linearUpperLimit));
    }

    @Implementation
    protected static Vector3 getLinearUpperLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Spring.linearUpperLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setAngularLowerLimit(long sceneHandle, long entityHandle, Vector3 angularLowerLimit) {
        EngineState.set(entityHandle, "Spring.angularLowerLimit", new Vector3(angularLowerLimit));
    }

    @Implementation
    protected static Vector3 getAngularLowerLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Spring.angularLowerLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setAngularUpperLimit(long sceneHandle, long entityHandle, Vector3 anglulaUpperLimit) {
        EngineState.set(entityHandle, "Spring.angularUpperLimit", new Vector3(anglulaUpperLimit));
    }

    @Implementation
    protected static Vector3 getAngularUpperLimit(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Spring.angularUpperLimit", Vector3.ZERO));
    }

    @Implementation
    protected static void setStiffness(long sceneHandle, long entityHandle, float stiffness) {
        EngineState.set(entityHandle, "Spring.stiffness", stiffness);
    }

    @Implementation
    protected static float getStiffness(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Spring.stiffness", 0f);
    }

    @Implementation
    protected static void setDamping(long sceneHandle, long entityHandle, float damping) {
        EngineState.set(entityHandle, "Spring.damping", damping);
    }

    @Implementation
    protected static float getDamping(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Spring.damping", 0f);
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return ConstraintType.SPRING.getValue();
    }
}
