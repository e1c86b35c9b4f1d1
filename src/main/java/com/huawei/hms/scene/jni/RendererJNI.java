/*
 * Native renderer calls: drawing a scene frame, picking at a touch point, copying to and releasing
 * an EGLImage, resizing to a Surface, and setting the background color.
 */
package com.huawei.hms.scene.jni;

import android.view.Surface;

import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.res.EGLImage;
import com.huawei.hms.scene.math.Vector4;

public final class RendererJNI {
    /**
     * Draws one frame of the given scene, passed both as a handle and as its wrapper.
     */
    public static native void renderOneFrame(long handle, Renderer renderer, long sceneHandle, Scene scene);

    /**
     * Touch coordinates and the scene id are longs; the picked result is returned as a long.
     */
    public static native long pick(long handle, Renderer renderer, long touchX, long touchY, long sceneId);

    /**
     * toImage and releaseImage both act on the same EGLImage object.
     */
    public static native void toImage(long handle, Renderer renderer, EGLImage eGLImage);

    public static native void resizeByWindow(
        long handle, Renderer renderer, Surface viewHandle, long width, long height);

    public static native void releaseImage(long handle, Renderer renderer, EGLImage eGLImage);

    /**
     * Resets the background to the native default, while setBackgroundColor sets it from a
     * Vector4.
     */
    public static native void setDefaultBackgroundColor(long handle, Renderer renderer);

    public static native void setBackgroundColor(
        long handle, Renderer renderer, Vector4 backgroundColor);
}
