package com.huawei.hms.scene.backend;

/**
 * Wrap mode of one sampler axis, passed to native code by index.
 */
public enum WrapMode {
    DEFAULT(0);

    private final int index;

    WrapMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * An index no constant has gives DEFAULT.
     */
    public static WrapMode fromIndex(int index) {
        for (WrapMode value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return DEFAULT;
    }
}
