/*
 * Defines texture-type constants numbered consecutively from a seed. TEX_1D takes
 * TextureTypeJNI.get() and each later constant adds one, so with seed t, TEX_CUBE is t+3 and
 * TEX_EXT_OES is t+8.
 */
package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.TextureTypeJNI;

/// @brief This TEXTURE enum defines the supported texture types.
public final class TextureType {
    /**
     * Must stay first, since its seeding constructor sets the counter the rest continue from;
     * inserting a constant anywhere renumbers every constant after it.
     */
    public static final TextureType TEX_1D = new TextureType("TEX_1D", TextureTypeJNI.get());

    public static final TextureType TEX_2D = new TextureType("TEX_2D");

    public static final TextureType TEX_3D = new TextureType("TEX_3D");

    public static final TextureType TEX_CUBE = new TextureType("TEX_CUBE");

    public static final TextureType TEX_1D_ARRAY = new TextureType("TEX_1D_ARRAY");

    public static final TextureType TEX_2D_ARRAY = new TextureType("TEX_2D_ARRAY");

    public static final TextureType TEX_CUBE_ARRAY = new TextureType("TEX_CUBE_ARRAY");

    public static final TextureType TEX_RENDER_BUFFER = new TextureType("TEX_RENDER_BUFFER");

    public static final TextureType TEX_EXT_OES = new TextureType("TEX_EXT_OES");

    private final int value;

    /**
     * Its initializer runs only after the constants exist, so it resets the counter to 0 without
     * touching their values.
     */
    private static int NEXT_ORDINAL = 0;

    private TextureType(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public final int getValue() {
        return value;
    }

    private TextureType(String name, int value) {
        this.value = value;
        NEXT_ORDINAL = value + 1;
    }
}
