package com.huawei.hms.scene.backend;

/**
 * Size of a texture in texels: width, height and depth.
 */
public final class Extent3D {
    private final int width;

    private final int height;

    private final int depth;

    public Extent3D(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
