package com.huawei.hms.scene.backend;

/**
 * Minification filter of a sampler, passed to native code by index.
 */
public enum MinFilter {
    DEFAULT(0);

    private final int index;

    MinFilter(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * An index no constant has gives DEFAULT.
     */
    public static MinFilter fromIndex(int index) {
        for (MinFilter value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return DEFAULT;
    }
}
