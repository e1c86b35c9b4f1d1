/*
 * Under Robolectric these methods run in place of the native capsule calls, so no native engine is
 * reached and each value only goes into the EngineState store that the other shadows in this
 * package also use.
 */
package standin.engine;

import com.huawei.hms.scene.jni.CapsuleJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Capsule;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native capsule shape (CapsuleJNI): radius, height and the origin (position and
 * rotation on the entity) are stored on the shape handle and read back (numbers and vectors 0,
 * rotation identity).
 */
@Implements(CapsuleJNI.class)
public class ShadowCapsuleJNI {
    @Implementation
    protected static void setRadius(long handle, Capsule object, float radius) {
        EngineState.set(handle, "radius", radius);
    }

    @Implementation
    protected static float getRadius(long handle, Capsule object) {
        return EngineState.get(handle, "radius", 0f);
    }

    @Implementation
    protected static void setHeight(long handle, Capsule object, float height) {
        EngineState.set(handle, "height", height);
    }

    @Implementation
    protected static float getHeight(long handle, Capsule object) {
        return EngineState.get(handle, "height", 0f);
    }

    @Implementation
    protected static void setTranslateOrigin(long handle, Capsule object, Vector3 translateOrigin) {
        EngineState.set(handle, "origin", new Vector3(translateOrigin));
    }

    @Implementation
    protected static Vector3 getTranslateOrigin(long handle, Capsule object) {
        return new Vector3(EngineState.get(handle, "origin", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationOrigin(long handle, Capsule object, Quaternion rotationOrigin) {
        EngineState.set(handle, "rotation", new Quaternion(rotationOrigin));
    }

    @Implementation
    protected static Quaternion getRotationOrigin(long handle, Capsule object) {
        return new Quaternion(EngineState.get(handle, "rotation", Quaternion.IDENTITY));
    }
}
