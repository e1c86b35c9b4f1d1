package standin.engine;

import com.huawei.hms.scene.engine.res.Buffer;
import com.huawei.hms.scene.jni.BufferJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native data buffer (BufferJNI): a handle holding a copy of the values it was
 * set up with. The last argument is the size in bytes of one element (12 for a float xyz, 4 for
 * an int index), as its callers pass it.
 */
@Implements(BufferJNI.class)
public class ShadowBufferJNI {
    @Implementation
    protected static long newBuffer(long handle, String engine) {
        long buffer = EngineState.create("buffer");
        EngineState.set(buffer, "name", engine);
        return buffer;
    }

    @Implementation
    protected static void setUpWithFloatType(long handle, Buffer buffer, float[] data, int elementSize) {
        EngineState.set(handle, "data", data.clone());
    }

    @Implementation
    protected static void setUpWithIntType(long handle, Buffer buffer, int[] data, int elementSize) {
        EngineState.set(handle, "data", data.clone());
    }
}
