package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.BackEndSupportJNI;

public final class BackendType {
    /**
     * Runs before VULKAN and sets nextOrdinal to the JNI value plus one, so VULKAN gets the next
     * number; if it is 3, VULKAN is 4.
     */
    public static final BackendType OPENGLES = new BackendType("OPENGLES", BackEndSupportJNI.getOpenGLES());
    public static final BackendType VULKAN = new BackendType("VULKAN");
    private static BackendType[] VALUES = {OPENGLES, VULKAN};
    /**
     * This initializer runs after both constants exist, so nextOrdinal is 0 again after class
     * setup.
     */
    private static int nextOrdinal = 0;
    private final String name;
    private final int ordinal;

    private BackendType(String str) {
        this.ordinal = nextOrdinal;
        this.name = str;
        nextOrdinal++;
    }

    public String getName() {
        return this.name;
    }

    public int getOrdinal() {
        return this.ordinal;
    }

    public static BackendType fromOrdinal(int i) {
        BackendType[] backendTypeArr = VALUES;
        // The index shortcut only works when an ordinal equals its array position; other values,
        // such as 4, fall through to the scan.
        if (i < backendTypeArr.length && i >= 0 && backendTypeArr[i].ordinal == i) {
            return backendTypeArr[i];
        }
        for (BackendType backendType : VALUES) {
            if (backendType.ordinal == i) {
                return backendType;
            }
        }
        throw new IllegalArgumentException("No enum " + BackendType.class + " with value " + i);
    }

    /**
     * Instances made here are not added to VALUES, so fromOrdinal cannot find them.
     */
    public BackendType(String str, int i) {
        this.name = str;
        this.ordinal = i;
        nextOrdinal = i + 1;
    }
}
