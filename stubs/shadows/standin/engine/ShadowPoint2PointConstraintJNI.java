package standin.engine;

import com.huawei.hms.scene.jni.Point2PointConstraintJNI;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.ConstraintType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native point-to-point constraint (Point2PointConstraintJNI), addressed by scene
 * and entity handle: each field is stored on the entity under "Point2Point.*" and read back
 * (vectors 0, rotations identity, numbers 0). Its type is POINT2POINT; a node of the constraint
 * reads as 0 once that node is destroyed. Nothing is simulated.
 */
@Implements(Point2PointConstraintJNI.class)
public class ShadowPoint2PointConstraintJNI {
    private static long live(long entity) {
        return EngineState.is(entity, "entity") ? entity : 0;
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return ConstraintType.POINT2POINT.getValue();
    }

    @Implementation
    protected static long getEntityA(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Point2Point.entityA", 0L));
    }

    @Implementation
    protected static long getEntityB(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Point2Point.entityB", 0L));
    }

    @Implementation
    protected static void setEntityA(long sceneHandle, long entityHandle, long entityA) {
        EngineState.set(entityHandle, "Point2Point.entityA", entityA);
    }

    @Implementation
    protected static void setEntityB(long sceneHandle, long entityHandle, long entityB) {
        EngineState.set(entityHandle, "Point2Point.entityB", entityB);
    }

    @Implementation
    protected static Vector3 getPivotA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Point2Point.pivotA", Vector3.ZERO));
    }

    @Implementation
    protected static Vector3 getPivotB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Point2Point.pivotB", Vector3.ZERO));
    }

    @Implementation
    protected static void setPivotA(long sceneHandle, long entityHandle, Vector3 pivotA) {
        EngineState.set(entityHandle, "Point2Point.pivotA", new Vector3(pivotA));
    }

    @Implementation
    protected static void setPivotB(long sceneHandle, long entityHandle, Vector3 pivotB) {
        EngineState.set(entityHandle, "Point2Point.pivotB", new Vector3(pivotB));
    }
}
