package com.huawei.hms.scene.backend;

/// @brief Usage of a texture.
public final class TextureUsage {
    /// External OES (camera) texture.
    public static final TextureUsage OES = new TextureUsage("OES");

    private final int value;

    private static int NEXT_ORDINAL = 0;

    private TextureUsage(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public int getValue() {
        return value;
    }
}
