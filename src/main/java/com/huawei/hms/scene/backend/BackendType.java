/*
 * Defines a fixed set of rendering back ends as enum-like constants, each with a name and an
 * integer ordinal, and maps an ordinal back to its constant.
 */
package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.BackEndSupportJNI;

public final class BackendType {
    /**
     * The ordinal of OPENGLES comes from native code, and the two-argument constructor sets
     * nextOrdinal one past it. VULKAN, created next, takes that value.
     */
    public static final BackendType OPENGLES = new BackendType("OPENGLES", BackEndSupportJNI.getOpenGLES());
    public static final BackendType VULKAN = new BackendType("VULKAN");
    private static BackendType[] VALUES = {OPENGLES, VULKAN};
    private static int nextOrdinal = 0;
    private final String name;
    private final int ordinal;

    private BackendType(String name) {
        this.ordinal = nextOrdinal;
        this.name = name;
        nextOrdinal++;
    }

    public String getName() {
        return this.name;
    }

    public int getOrdinal() {
        return this.ordinal;
    }

    public static BackendType fromOrdinal(int ordinal) {
        BackendType[] values = VALUES;
        // Fast path when a constant's ordinal equals its array index. Otherwise the loop scans
        // every constant: if OPENGLES were 3 and VULKAN 4, fromOrdinal(4) fails the bounds check
        // and the scan finds VULKAN. A value that matches no constant throws.
        if (ordinal < values.length && ordinal >= 0 && values[ordinal].ordinal == ordinal) {
            return values[ordinal];
        }
        for (BackendType backendType : VALUES) {
            if (backendType.ordinal == ordinal) {
                return backendType;
            }
        }
        throw new IllegalArgumentException("No enum " + BackendType.class + " with value " + ordinal);
    }

    public BackendType(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
        nextOrdinal = ordinal + 1;
    }
}
