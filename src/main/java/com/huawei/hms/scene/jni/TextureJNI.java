package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.backend.Extent3D;
import com.huawei.hms.scene.engine.res.Texture;

/**
 * Texture calls: each takes the texture handle and the Texture object. setUp takes the type, pixel
 * format and usage as their numbers.
 */
public final class TextureJNI {
    public static native long setUp(long handle, Texture texture, Extent3D extent, int type, int pixelFormat, int usage);

    public static native void commit(long handle, Texture texture);

    public static native void submit(long handle, Texture texture);

    public static native long getGLTexId(long handle, Texture texture);

    public static native boolean getValid(long handle, Texture texture);
}
