/*
 * Under Robolectric these methods run in place of the native cone calls, so no native engine is
 * reached and each value only goes into the EngineState store shared with the other shadows here.
 */
package standin.engine;

import com.huawei.hms.scene.jni.ConeJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Cone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native cone shape (ConeJNI): radius, height and the origin (position and
 * rotation on the entity) are stored on the shape handle and read back (numbers and vectors 0,
 * rotation identity).
 */
@Implements(ConeJNI.class)
public class ShadowConeJNI {
    @Implementation
    protected static void setRadius(long handle, Cone object, float radius) {
        EngineState.set(handle, "radius", radius);
    }

    @Implementation
    protected static float getRadius(long handle, Cone object) {
        return EngineState.get(handle, "radius", 0f);
    }

    @Implementation
    protected static void setHeight(long handle, Cone object, float height) {
        EngineState.set(handle, "height", height);
    }

    @Implementation
    protected static float getHeight(long handle, Cone object) {
        return EngineState.get(handle, "height", 0f);
    }

    @Implementation
    protected static void setTranslateOrigin(long handle, Cone object, Vector3 translateOrigin) {
        EngineState.set(handle, "origin", new Vector3(translateOrigin));
    }

    @Implementation
    protected static Vector3 getTranslateOrigin(long handle, Cone object) {
        return new Vector3(EngineState.get(handle, "origin", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationOrigin(long handle, Cone object, Quaternion rotationOrigin) {
        EngineState.set(handle, "rotation", new Quaternion(rotationOrigin));
    }

    @Implementation
    protected static Quaternion getRotationOrigin(long handle, Cone object) {
        return new Quaternion(EngineState.get(handle, "rotation", Quaternion.IDENTITY));
    }
}
