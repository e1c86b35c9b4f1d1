package standin.engine;

import com.huawei.hms.scene.jni.PlaneJNI;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Plane;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native plane shape (PlaneJNI): normal and offset are stored on the shape handle
 * and read back (the normal up, the offset 0).
 */
@Implements(PlaneJNI.class)
public class ShadowPlaneJNI {
    @Implementation
    protected static void setNormal(long handle, Plane object, Vector3 normal) {
        EngineState.set(handle, "normal", new Vector3(normal));
    }

    @Implementation
    protected static Vector3 getNormal(long handle, Plane object) {
        return new Vector3(EngineState.get(handle, "normal", Vector3.UP));
    }

    @Implementation
    protected static void setOffset(long handle, Plane object, float offset) {
        EngineState.set(handle, "offset", offset);
    }

    @Implementation
    protected static float getOffset(long handle, Plane object) {
        return EngineState.get(handle, "offset", 0f);
    }
}
