/*
 * Under Robolectric these methods run in place of the native fixed-constraint calls and keep every
 * value on the owning entity in EngineState. Removing the component through ShadowEntityJNI passes
 * the "Fixed." prefix to EngineState.clear, so frames and linked entities stored here are not kept
 * for a later add.
 */
package standin.engine;

import com.huawei.hms.scene.jni.FixedConstraintJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.ConstraintType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native fixed constraint (FixedConstraintJNI), addressed by scene and entity
 * handle: each field is stored on the entity under "Fixed.*" and read back (vectors 0, rotations
 * identity, numbers 0). Its type is FIXED; a node of the constraint reads as 0 once that node is
 * destroyed. Nothing is simulated.
 */
@Implements(FixedConstraintJNI.class)
public class ShadowFixedConstraintJNI {
    private static long live(long entity) {
        return EngineState.is(entity, "entity") ? entity : 0;
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return ConstraintType.FIXED.getValue();
    }

    @Implementation
    protected static long getEntityA(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Fixed.entityA", 0L));
    }

    @Implementation
    protected static long getEntityB(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "Fixed.entityB", 0L));
    }

    @Implementation
    protected static void setEntityA(long sceneHandle, long entityHandle, long entityA) {
        EngineState.set(entityHandle, "Fixed.entityA", entityA);
    }

    @Implementation
    protected static void setEntityB(long sceneHandle, long entityHandle, long entityB) {
        EngineState.set(entityHandle, "Fixed.entityB", entityB);
    }

    @Implementation
    protected static void setTranslateFrameInA(long sceneHandle, long entityHandle, Vector3 translateFrameInA) {
        EngineState.set(entityHandle, "Fixed.translateFrameInA", new Vector3(translateFrameInA));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Fixed.translateFrameInA", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInA(long sceneHandle, long entityHandle, Quaternion rotationFrameInA) {
        EngineState.set(entityHandle, "Fixed.rotationFrameInA", new Quaternion(rotationFrameInA));
    }

    @Implementation
    protected static Quaternion getRotationFrameInA(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "Fixed.rotationFrameInA", Quaternion.IDENTITY));
    }

    @Implementation
    protected static void setTranslateFrameInB(long sceneHandle, long entityHandle, Vector3 translateFrameInB) {
        EngineState.set(entityHandle, "Fixed.translateFrameInB", new Vector3(translateFrameInB));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Fixed.translateFrameInB", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInB(long sceneHandle, long entityHandle, Quaternion rotationFrameInB) {
        EngineState.set(entityHandle, "Fixed.rotationFrameInB", new Quaternion(rotationFrameInB));
    }

    @Implementation
    protected static Quaternion getRotationFrameInB(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "Fixed.rotationFrameInB", Quaternion.IDENTITY));
    }
}
