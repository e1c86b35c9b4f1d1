package com.huawei.hms.scene.backend;

/**
 * Magnification filter of a sampler, passed to native code by index.
 */
public enum MagFilter {
    DEFAULT(0);

    private final int index;

    MagFilter(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * An index no constant has gives DEFAULT.
     */
    public static MagFilter fromIndex(int index) {
        for (MagFilter value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return DEFAULT;
    }
}
