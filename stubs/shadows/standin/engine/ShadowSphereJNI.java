package standin.engine;

import com.huawei.hms.scene.jni.SphereJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Sphere;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native sphere shape (SphereJNI): the radius and the origin (position and
 * rotation on the entity) are stored on the shape handle and read back (numbers and vectors 0,
 * rotation identity).
 */
@Implements(SphereJNI.class)
public class ShadowSphereJNI {
    @Implementation
    protected static void setRadius(long handle, Sphere object, float radius) {
        EngineState.set(handle, "radius", radius);
    }

    @Implementation
    protected static float getRadius(long handle, Sphere object) {
        return EngineState.get(handle, "radius", 0f);
    }

    @Implementation
    protected static void setTranslateOrigin(long handle, Sphere object, Vector3 translateOrigin) {
        EngineState.set(handle, "origin", new Vector3(translateOrigin));
    }

    @Implementation
    protected static Vector3 getTranslateOrigin(long handle, Sphere object) {
        return new Vector3(EngineState.get(handle, "origin", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationOrigin(long handle, Sphere object, Quaternion rotationOrigin) {
        EngineState.set(handle, "rotation", new Quaternion(rotationOrigin));
    }

    @Implementation
    protected static Quaternion getRotationOrigin(long handle, Sphere object) {
        return new Quaternion(EngineState.get(handle, "rotation", Quaternion.IDENTITY));
    }
}
