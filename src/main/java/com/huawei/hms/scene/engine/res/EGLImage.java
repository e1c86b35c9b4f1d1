package com.huawei.hms.scene.engine.res;

/**
 * Target of a renderer's frame: the renderer creates one and the native side releases it and
 * writes each new frame into it.
 */
public final class EGLImage {
}
