package com.huawei.hms.scene.engine.res;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * Target of a renderer's frame: the renderer creates one and the native side releases it and
 * writes each new frame into it.
 */
public final class EGLImage {
    /**
     * The native EGL image of the last frame, set by the native side in toImage.
     */
    private Buffer image;

    /**
     * Makes the last frame the contents of the GL 2D texture with the given id.
     */
    public void toTexture2D(int textureId) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES11Ext.glEGLImageTargetTexture2DOES(GLES20.GL_TEXTURE_2D, image);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
