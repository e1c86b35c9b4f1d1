/*
 * Fixed set of system identifiers sent to native code as ints. SCENE and INVALID_SYSTEM_TYPE read
 * their values from native code, while PHYSICS, PARTICLE and ANIMATION follow SCENE in steps of
 * one.
 */
package com.huawei.hms.scene.engine;

import com.huawei.hms.scene.jni.SystemTypeJNI;

public final class SystemType {
    public static final SystemType SCENE =
            new SystemType("SCENE", SystemTypeJNI.getSCENE());

    public static final SystemType PHYSICS =
            new SystemType("PHYSICS");

    public static final SystemType PARTICLE =
            new SystemType("PARTICLE");

    public static final SystemType ANIMATION =
            new SystemType("ANIMATION");

    public static final SystemType INVALID_SYSTEM_TYPE =
            new SystemType("INVALID_SYSTEM_TYPE", SystemTypeJNI.getINVALID());


    public final int getValue() {
        return this.ordinal;
    }

    /**
     * Takes the current counter value and then advances it, so with SCENE at n the next three
     * constants get n+1, n+2 and n+3.
     */
    private SystemType(String swigName) {
        this.ordinal = nextOrdinal++;
    }

    private SystemType(String swigName, int ordinal) {
        this.ordinal = ordinal;
        nextOrdinal = ordinal + 1;
    }

    private final int ordinal;

    private static int nextOrdinal = 0;
}
