package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Box;

/**
 * Renderable component calls, addressed by scene handle and entity handle. Material and buffers
 * are passed and returned as raw handles.
 */
public final class RenderableComponentJNI {
    /**
     * The name keeps the native spelling.
     */
    public static native Box getBoudingBox(long sceneHandle, long entityHandle);

    public static native long getMaterial(long sceneHandle, long entityHandle);

    public static native void setMaterial(long sceneHandle, long entityHandle, long material);

    public static native void setVertexBuffer(long sceneHandle, long entityHandle, long vertexBuffer);

    public static native void setIndexBuffer(long sceneHandle, long entityHandle, long indexBuffer);

    public static native void setCastShadow(long sceneHandle, long entityHandle, boolean cast);

    public static native boolean isCastShadow(long sceneHandle, long entityHandle);

    public static native void setReceiveShadow(long sceneHandle, long entityHandle, boolean receive);

    public static native boolean isReceiveShadow(long sceneHandle, long entityHandle);
}
