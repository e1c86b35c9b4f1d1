/*
 * Under Robolectric these methods run in place of the native cone-twist calls and keep every value
 * on the owning entity in EngineState. Removing the component through ShadowEntityJNI passes the
 * "ConeTwist." prefix to EngineState.clear, so spans, frames and linked entities stored here are
 * not kept for a later add.
 */
package standin.engine;

import com.huawei.hms.scene.jni.ConeTwistConstraintJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.ConstraintType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native cone-twist constraint (ConeTwistConstraintJNI), addressed by scene and
 * entity handle: each field is stored on the entity under "ConeTwist.*" and read back (vectors 0,
 * rotations identity, numbers 0). Its type is CONE_TWIST; a node of the constraint reads as 0 once
 * that node is destroyed. Nothing is simulated.
 */
@Implements(ConeTwistConstraintJNI.class)
public class ShadowConeTwistConstraintJNI {
    private static long live(long entity) {
        return EngineState.is(entity, "entity") ? entity : 0;
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return ConstraintType.CONE_TWIST.getValue();
    }

    @Implementation
    protected static long getEntityA(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "ConeTwist.entityA", 0L));
    }

    @Implementation
    protected static long getEntityB(long sceneHandle, long entityHandle) {
        return live(EngineState.get(entityHandle, "ConeTwist.entityB", 0L));
    }

    @Implementation
    protected static void setEntityA(long sceneHandle, long entityHandle, long entityA) {
        EngineState.set(entityHandle, "ConeTwist.entityA", entityA);
    }

    @Implementation
    protected static void setEntityB(long sceneHandle, long entityHandle, long entityB) {
        EngineState.set(entityHandle, "ConeTwist.entityB", entityB);
    }

    @Implementation
    protected static void setTranslateFrameInA(long sceneHandle, long entityHandle, Vector3 translateFrameInA) {
        EngineState.set(entityHandle, "ConeTwist.translateFrameInA", new Vector3(translateFrameInA));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInA(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "ConeTwist.translateFrameInA", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInA(long sceneHandle, long entityHandle, Quaternion rotationFrameInA) {
        EngineState.set(entityHandle, "ConeTwist.rotationFrameInA", new Quaternion(rotationFrameInA));
    }

    @Implementation
    protected static Quaternion getRotationFrameInA(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "ConeTwist.rotationFrameInA", Quaternion.IDENTITY));
    }

    @Implementation
    protected static void setTranslateFrameInB(long sceneHandle, long entityHandle, Vector3 translateFrameInB) {
        EngineState.set(entityHandle, "ConeTwist.translateFrameInB", new Vector3(translateFrameInB));
    }

    @Implementation
    protected static Vector3 getTranslateFrameInB(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "ConeTwist.translateFrameInB", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationFrameInB(long sceneHandle, long entityHandle, Quaternion rotationFrameInB) {
        EngineState.set(entityHandle, "ConeTwist.rotationFrameInB", new Quaternion(rotationFrameInB));
    }

    @Implementation
    protected static Quaternion getRotationFrameInB(long sceneHandle, long entityHandle) {
        return new Quaternion(EngineState.get(entityHandle, "ConeTwist.rotationFrameInB", Quaternion.IDENTITY));
    }

    @Implementation
    protected static float getSpanX(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "ConeTwist.spanX", 0f);
    }

    @Implementation
    protected static void setSpanX(long sceneHandle, long entityHandle, float spanX) {
        EngineState.set(entityHandle, "ConeTwist.spanX", spanX);
    }

    @Implementation
    protected static float getSpanY(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "ConeTwist.spanY", 0f);
    }

    @Implementation
    protected static void setSpanY(long sceneHandle, long entityHandle, float spanY) {
        EngineState.set(entityHandle, "ConeTwist.spanY", spanY);
    }

    @Implementation
    protected static float getSpanTwist(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "ConeTwist.spanTwist", 0f);
    }

    @Implementation
    protected static void setSpanTwist(long sceneHandle, long entityHandle, float spanTwist) {
        EngineState.set(entityHandle, "ConeTwist.spanTwist", spanTwist);
    }
}
