/*
 * Defines blend-factor constants whose ints form one consecutive run seeded by
 * BlendFunctionJNI.getZero(). ZERO takes that value and each later constant takes one more, so
 * with seed z, ONE is z+1 and ONE_MINUS_DST_ALPHA is z+9.
 */
package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.BlendFunctionJNI;

public final class BlendFactor {
    /**
     * Must stay first: its seeding constructor sets the counter that every following constant
     * continues from, and inserting a constant anywhere renumbers all after it.
     */
    public static final BlendFactor ZERO = new BlendFactor("ZERO", BlendFunctionJNI.getZero());

    public static final BlendFactor ONE = new BlendFactor("ONE");

    public static final BlendFactor SRC_COLOR = new BlendFactor("SRC_COLOR");

    public static final BlendFactor ONE_MINUS_SRC_COLOR = new BlendFactor("ONE_MINUS_SRC_COLOR");

    public static final BlendFactor DST_COLOR = new BlendFactor("DST_COLOR");

    public static final BlendFactor ONE_MINUS_DST_COLOR = new BlendFactor("ONE_MINUS_DST_COLOR");

    public static final BlendFactor SRC_ALPHA = new BlendFactor("SRC_ALPHA");

    public static final BlendFactor ONE_MINUS_SRC_ALPHA = new BlendFactor("ONE_MINUS_SRC_ALPHA");

    public static final BlendFactor DST_ALPHA = new BlendFactor("DST_ALPHA");

    public static final BlendFactor ONE_MINUS_DST_ALPHA = new BlendFactor("ONE_MINUS_DST_ALPHA");

    private final int value;

    /**
     * Its initializer runs only after all constants are built, so it resets the counter to 0
     * without changing any of their values.
     */
    private static int NEXT_ORDINAL = 0;

    private BlendFactor(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public int getValue() {
        return value;
    }

    private BlendFactor(String name, int value) {
        this.value = value;
        NEXT_ORDINAL = value + 1;
    }
}
