package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.res.VertexBuffer;
import com.huawei.hms.scene.engine.res.VertexStream;

/**
 * VertexBufferJNI class.
 *
 */
public class VertexBufferJNI {
    /**
     * beginVertexBuffer
     *
     * @param nativePtr   native pointer
     * @param vertexBuffer  vertexBuffer
     * @param vertexCount vertex count
     * @return VertexBuffer handle
     */
    public static native long beginVertexBuffer(long nativePtr, VertexBuffer vertexBuffer, long vertexCount);

    /**
     * addBuffer
     *
     * @param nativePtr  native pointer
     * @param vertexBuffer  vertexBuffer
     * @param value  vertex value
     * @return VertexBuffer
     */
    public static native long addBuffer(long nativePtr, VertexBuffer vertexBuffer, long value);

    /**
     * addAttribute
     *
     * @param nativePtr   native pointer
     * @param vertexBuffer  vertexBuffer
     * @param semantic Vertex semantic
     * @param vertexStream vertexStream
     * @return VertexBuffer
     */
    public static native long addAttribute(long nativePtr, VertexBuffer vertexBuffer, int semantic,
        VertexStream vertexStream);

    /**
     * Submit
     *
     * @param nativePtr   native pointer
     * @param vertexBuffer  vertexBuffer
     */
    public static native void submit(long nativePtr, VertexBuffer vertexBuffer);

    /**
     * EndVertexBuffer
     *
     * @param nativePtr   native pointer
     * @param vertexBuffer  vertexBuffer
     * @return VertexBuffer handle
     */
    public static native long endVertexBuffer(long nativePtr, VertexBuffer vertexBuffer);
}
