package standin.engine;

import com.huawei.hms.scene.engine.res.VertexBuffer;
import com.huawei.hms.scene.engine.res.VertexStream;
import com.huawei.hms.scene.jni.VertexBufferJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native vertex buffer builder (VertexBufferJNI): the vertex count, the data
 * buffer handles and the attributes (semantic to stream) are stored on the vertex buffer handle;
 * every step returns that handle.
 */
@Implements(VertexBufferJNI.class)
public class ShadowVertexBufferJNI {
    @Implementation
    protected static long beginVertexBuffer(long nativePtr, VertexBuffer vertexBuffer, long vertexCount) {
        EngineState.set(nativePtr, "vertexCount", vertexCount);
        EngineState.set(nativePtr, "buffers", new ArrayList<Long>());
        return nativePtr;
    }

    @Implementation
    protected static long addBuffer(long nativePtr, VertexBuffer vertexBuffer, long value) {
        EngineState.get(nativePtr, "buffers", new ArrayList<Long>()).add(value);
        return nativePtr;
    }

    @Implementation
    protected static long addAttribute(long nativePtr, VertexBuffer vertexBuffer, int semantic,
        VertexStream vertexStream) {
        EngineState.set(nativePtr, "attribute" + semantic, vertexStream);
        return nativePtr;
    }

    @Implementation
    protected static void submit(long nativePtr, VertexBuffer vertexBuffer) {
        EngineState.set(nativePtr, "submitted", true);
    }

    @Implementation
    protected static long endVertexBuffer(long nativePtr, VertexBuffer vertexBuffer) {
        return nativePtr;
    }
}
