package standin.engine;

import com.huawei.hms.scene.jni.BoxJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Box;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native box shape (BoxJNI): the half extents (the box spans -extent to +extent
 * about its origin) and the origin (position and rotation on the entity) are stored on the shape
 * handle and read back (numbers and vectors 0, rotation identity).
 */
@Implements(BoxJNI.class)
public class ShadowBoxJNI {
    @Implementation
    protected static void setExtent(long handle, Box object, Vector3 extent) {
        EngineState.set(handle, "extent", new Vector3(extent));
    }

    @Implementation
    protected static Vector3 getExtent(long handle, Box object) {
        return new Vector3(EngineState.get(handle, "extent", Vector3.ZERO));
    }

    @Implementation
    protected static void setTranslateOrigin(long handle, Box object, Vector3 translateOrigin) {
        EngineState.set(handle, "origin", new Vector3(translateOrigin));
    }

    @Implementation
    protected static Vector3 getTranslateOrigin(long handle, Box object) {
        return new Vector3(EngineState.get(handle, "origin", Vector3.ZERO));
    }

    @Implementation
    protected static void setRotationOrigin(long handle, Box object, Quaternion rotationOrigin) {
        EngineState.set(handle, "rotation", new Quaternion(rotationOrigin));
    }

    @Implementation
    protected static Quaternion getRotationOrigin(long handle, Box object) {
        return new Quaternion(EngineState.get(handle, "rotation", Quaternion.IDENTITY));
    }
}
