package standin.engine;

import com.huawei.hms.scene.engine.res.IndexBuffer;
import com.huawei.hms.scene.jni.IndexBufferJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native index buffer (IndexBufferJNI): the data buffer handle and index type are
 * stored on the index buffer handle, which setUp returns.
 */
@Implements(IndexBufferJNI.class)
public class ShadowIndexBufferJNI {
    @Implementation
    protected static long setUp(long handle, IndexBuffer indexBuffer, long bufferHandle, int indexType) {
        EngineState.set(handle, "buffer", bufferHandle);
        EngineState.set(handle, "indexType", indexType);
        return handle;
    }

    @Implementation
    protected static void submit(long handle, IndexBuffer indexBuffer) {
        EngineState.set(handle, "submitted", true);
    }
}
