/*
 * Wraps a native renderer made by Kit and turns each render call into one frame, stored in a
 * single EGLImage that is reused from frame to frame.
 */
package com.huawei.hms.scene.engine;

import com.huawei.hms.scene.engine.res.EGLImage;
import com.huawei.hms.scene.jni.RendererJNI;

public final class Renderer {
    private final Object lock = new Object();
    private transient long nativeHandle;
    /**
     * Null until the first render; after that the same object is refilled every frame.
     */
    private EGLImage image;

    public Renderer(long cPtr, boolean cMemoryOwn) {
        this.nativeHandle = cPtr;
    }
    public long getNativeHandle() {
        synchronized (lock) {
            return nativeHandle;
        }
    }

    public EGLImage getImage() {
        return this.image;
    }

    /**
     * Order matters: the image from the last frame is released, the scene is drawn, and then the
     * new frame is copied into the same image.
     */
    public void render(Scene scene) {
        if (this.image == null) {
            this.image = new EGLImage();
        }
        RendererJNI.releaseImage(this.getNativeHandle(),this,this.image);
        RendererJNI.renderOneFrame(this.getNativeHandle(),this,scene.getNativeHandle(),scene);
        RendererJNI.toImage(this.getNativeHandle(),this,this.image);
    }
}
