/*
 * Every method here ignores nativePtr and reads or writes the entity's own record in EngineState,
 * so the scene handle plays no part. Values are copied in and out on each call. The global getters
 * and setters work through the parent chain via EngineState each time.
 */
package standin.engine;

import com.huawei.hms.scene.jni.TransformComponentJNI;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native transform component (TransformComponentJNI), addressed by scene and
 * entity handle. The local position, rotation and scale are stored on the entity; the global ones
 * are composed through the parent chain, and a global setter stores the local value that gives
 * it. rotate turns the local rotation by the given one (applied after it), translate and scale
 * add to and multiply the local values. lookAt places the entity at the eye, facing the target
 * along its -Z axis with its Y axis towards up.
 */
@Implements(TransformComponentJNI.class)
public class ShadowTransformComponentJNI {
    @Implementation
    protected static Vector3 getLocalPosition(long nativePtr, long transform) {
        return new Vector3(EngineState.get(transform, "pos", Vector3.ZERO));
    }

    @Implementation
    protected static Vector3 getLocalScale(long nativePtr, long transform) {
        return new Vector3(EngineState.get(transform, "scale", Vector3.ONE));
    }

    @Implementation
    protected static Quaternion getLocalRotation(long nativePtr, long transform) {
        return new Quaternion(EngineState.get(transform, "rot", Quaternion.IDENTITY));
    }

    @Implementation
    protected static Vector3 getGlobalPosition(long nativePtr, long transform) {
        return new Vector3(EngineState.worldPosition(transform));
    }

    @Implementation
    protected static Quaternion getGlobalRotation(long nativePtr, long transform) {
        return new Quaternion(EngineState.worldRotation(transform));
    }

    @Implementation
    protected static Vector3 getGlobalScale(long nativePtr, long transform) {
        return new Vector3(EngineState.worldScale(transform));
    }

    @Implementation
    protected static void setLocalPosition(long nativePtr, long transform, Vector3 position) {
        EngineState.set(transform, "pos", new Vector3(position));
    }

    @Implementation
    protected static void setLocalScale(long nativePtr, long transform, Vector3 scale) {
        EngineState.set(transform, "scale", new Vector3(scale));
    }

    @Implementation
    protected static void setLocalRotation(long nativePtr, long transform, Quaternion rotation) {
        EngineState.set(transform, "rot", new Quaternion(rotation));
    }

    @Implementation
    protected static void setGlobalPosition(long nativePtr, long transform, Vector3 position) {
        long parent = EngineState.get(transform, "parent", 0L);
        if (parent == 0) {
            setLocalPosition(nativePtr, transform, position);
            return;
        }
        Vector3 offset = EngineState.worldRotation(parent).inverse()
            .rotateVector3(Vector3.subtract(position, EngineState.worldPosition(parent)));
        Vector3 scale = EngineState.worldScale(parent);
        EngineState.set(transform, "pos", new Vector3(offset.x / scale.x, offset.y / scale.y, offset.z / scale.z));
    }

    @Implementation
    protected static void setGlobalRotation(long nativePtr, long transformId, Quaternion quat) {
        long parent = EngineState.get(transformId, "parent", 0L);
        EngineState.set(transformId, "rot",
            parent == 0 ? new Quaternion(quat) : Quaternion.multiply(EngineState.worldRotation(parent).inverse(), quat));
    }

    @Implementation
    protected static void setGlobalScale(long nativePtr, long transform, Vector3 scale) {
        long parent = EngineState.get(transform, "parent", 0L);
        Vector3 parentScale = parent == 0 ? Vector3.ONE : EngineState.worldScale(parent);
        EngineState.set(transform, "scale",
            new Vector3(scale.x / parentScale.x, scale.y / parentScale.y, scale.z / parentScale.z));
    }

    /**
     * The matrix is read row by row (Matrix4.at(row, column)), with the translation in the last
     * column and the scale as the lengths of the first three columns.
     */
    @Implementation
    protected static void setGlobalTransformByMatrix(long nativePtr, long transform, Matrix4 matrix4) {
        float[] scale = new float[3];
        float[] rotation = new float[16];
        for (int column = 0; column < 3; column++) {
            scale[column] = (float) Math.sqrt(square(matrix4.at(0, column)) + square(matrix4.at(1, column))
                + square(matrix4.at(2, column)));
            for (int row = 0; row < 3; row++) {
                rotation[row * 4 + column] = scale[column] == 0 ? 0 : matrix4.at(row, column) / scale[column];
            }
        }
        rotation[15] = 1;
        setGlobalPosition(nativePtr, transform, new Vector3(matrix4.at(0, 3), matrix4.at(1, 3), matrix4.at(2, 3)));
        setGlobalRotation(nativePtr, transform, Quaternion.getQuaternionFromMatrix(new Matrix4(rotation)));
        setGlobalScale(nativePtr, transform, new Vector3(scale[0], scale[1], scale[2]));
    }

    private static float square(float value) {
        return value * value;
    }

    @Implementation
    protected static void lookAt(long nativePtr, long transform, Vector3 position, Vector3 target, Vector3 up) {
        Vector3 forward = Vector3.subtract(target, position).normalize();
        Vector3 right = Vector3.cross(forward, up).normalize();
        Vector3 trueUp = Vector3.cross(right, forward);
        setGlobalPosition(nativePtr, transform, position);
        setGlobalRotation(nativePtr, transform, Quaternion.getQuaternionFromMatrix(new Matrix4(new float[] {
            right.x, trueUp.x, -forward.x, 0,
            right.y, trueUp.y, -forward.y, 0,
            right.z, trueUp.z, -forward.z, 0,
            0, 0, 0, 1})));
    }

    @Implementation
    protected static void rotate(long nativePtr, long transform, Quaternion quat) {
        EngineState.set(transform, "rot",
            Quaternion.multiply(quat, EngineState.get(transform, "rot", Quaternion.IDENTITY)).normalize());
    }

    @Implementation
    protected static void translate(long nativePtr, long transform, Vector3 offset) {
        EngineState.set(transform, "pos", Vector3.add(EngineState.get(transform, "pos", Vector3.ZERO), offset));
    }

    @Implementation
    protected static void scale(long nativePtr, long transform, Vector3 offset) {
        Vector3 scale = EngineState.get(transform, "scale", Vector3.ONE);
        EngineState.set(transform, "scale", new Vector3(scale.x * offset.x, scale.y * offset.y, scale.z * offset.z));
    }
}
