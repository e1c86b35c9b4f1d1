package standin.engine;

import com.huawei.hms.scene.jni.CylinderJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Cylinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native cylinder shape (CylinderJNI): the half extents and the origin (position
 * and rotation on the entity) are stored on the shape handle and read back (numbers and vectors 0,
 * rotation identity).
 */
@Implements(CylinderJNI.class)
public class ShadowCylinderJNI {
    @Implementation
    protected static void setExtent(long handle, Cylinder object, Vector3 extent) {
        EngineState.set(handle, "extent", new Vector3(extent));
    }

    @Implementation
    protected static Vector3 getExtent(long handle, Cylinder object) {
        return new Vector3(EngineState.get(handle, "extent", Vector3.ZERO));
    }

    @Implementation
    protected static void setTranslateOrigin(long handle, Cylinder object, Vector3 translateOrigin) {
        EngineState.set(handle, "origin", new Vector3(translateOrigin));
    }

    @Implementation
    protected static Vector3 getTranslateOrigin(long handle, Cylinder object) {
        return new Vector3(EngineState.get(handle, "origin", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationOrigin(long handle, Cylinder object, Quaternion rotationOrigin) {
        EngineState.set(handle, "rotation", new Quaternion(rotationOrigin));
    }

    @Implementation
    protected static Quaternion getRotationOrigin(long handle, Cylinder object) {
        return new Quaternion(EngineState.get(handle, "rotation", Quaternion.IDENTITY));
    }
}
