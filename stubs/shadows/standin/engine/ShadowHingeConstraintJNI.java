/*
 * No native constraint is built behind these calls. The scene handle is ignored, and every getter
 * answers from entries on the entity handle, so a field that was never set reads as its default
 * and two entities never share values.
 */
package standin.engine;

import com.huawei.hms.scene.jni.HingeConstraintJNI;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.ConstraintType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native hinge constraint (HingeConstraintJNI), addressed by scene and entity
 * handle: each field is stored on the entity under "Hinge.*" and read back (vectors 0, rotations
 * identity, numbers 0). Its type is HINGE; a node of the constraint reads as 0 once that node is
 * destroyed. Nothing is simulated.
 */
@Implements(HingeConstraintJNI.class)
public class ShadowHingeConstraintJNI {
    private static long live(long entity) {
        return EngineState.is(entity, "entity") ? entity : 0;
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return ConstraintType.HINGE.getValue();
    }

    @Implementation
    protected static long getEntityA(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Hinge.entityA", 0L));
    }

    @Implementation
    protected static long getEntityB(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Hinge.entityB", 0L));
    }

    @Implementation
    protected static void setEntityA(long sceneHandle, long entityHandle, long entityA) {
        EngineState.set(entityHandle, "Hinge.entityA", entityA);
    }

    @Implementation
    protected static void setEntityB(long sceneHandle, long entityHandle, long entityB) {
        EngineState.set(entityHandle, "Hinge.entityB", entityB);
    }

    @Implementation
    protected static Vector3 getPivotA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Hinge.pivotA", Vector3.ZERO));
    }

    @Implementation
    protected static Vector3 getPivotB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Hinge.pivotB", Vector3.ZERO));
    }

    @Implementation
    protected static void setPivotA(long sceneHandle, long entityHandle, Vector3 pivotA) {
        EngineState.set(entityHandle, "Hinge.pivotA", new Vector3(pivotA));
    }

    @Implementation
    protected static void setPivotB(long sceneHandle, long entityHandle, Vector3 pivotB) {
        EngineState.set(entityHandle, "Hinge.pivotB", new Vector3(pivotB));
    }

    @Implementation
    protected static Vector3 getAxisA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Hinge.axisA", Vector3.ZERO));
    }

    @Implementation
    protected static Vector3 getAxisB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Hinge.axisB", Vector3.ZERO));
    }

    @Implementation
    protected static void setAxisA(long sceneHandle, long entityHandle, Vector3 axisA) {
        EngineState.set(entityHandle, "Hinge.axisA", new Vector3(axisA));
    }

    @Implementation
    protected static void setAxisB(long sceneHandle, long entityHandle, Vector3 axisB) {
        EngineState.set(entityHandle, "Hinge.axisB", new Vector3(axisB));
    }

    @Implementation
    protected static float getLowerLimit(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Hinge.lowerLimit", 0f);
    }

    @Implementation
    protected static float getUpperLimit(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Hinge.upperLimit", 0f);
    }

    @Implementation
    protected static void setLowerLimit(long sceneHandle, long entityHandle, float lowerLimit) {
        EngineState.set(entityHandle, "Hinge.lowerLimit", lowerLimit);
    }

    @Implementation
    protected static void setUpperLimit(long sceneHandle, long entityHandle, float upperLimit) {
        EngineState.set(entityHandle, "Hinge.upperLimit", upperLimit);
    }
}
