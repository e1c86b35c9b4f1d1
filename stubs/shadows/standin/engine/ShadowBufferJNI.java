package standin.engine;

import com.huawei.hms.scene.engine.res.Buffer;
import com.huawei.hms.scene.jni.BufferJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

/**
 * Stand-in for the native data buffer (BufferJNI): a handle holding a copy of the first length
 * values it was set up with.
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
    protected static void setUpWithFloatType(long handle, Buffer buffer, float[] data, int length) {
        EngineState.set(handle, "data", Arrays.copyOf(data, length));
    }

    @Implementation
    protected static void setUpWithIntType(long handle, Buffer buffer, int[] data, int length) {
        EngineState.set(handle, "data", Arrays.copyOf(data, length));
    }
}
