package com.huawei.hms.scene.backend;

/// @brief Pixel format of a texture.
public final class PixelFormat {
    /// External OES (camera) texture.
    public static final PixelFormat OES = new PixelFormat("OES");

    private final int value;

    private static int NEXT_ORDINAL = 0;

    private PixelFormat(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public int getValue() {
        return value;
    }
}
