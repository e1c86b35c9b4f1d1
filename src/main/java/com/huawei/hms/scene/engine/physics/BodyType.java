/*
 * Names the body kinds with codes 0 to 2, which createBody copies into BodyInfo.type.
 */
package com.huawei.hms.scene.engine.physics;

public enum BodyType {
    STATIC_BODY(0),
    KINEMATIC_BODY(1),
    DYNAMIC_BODY(2);

    private final int value;

    BodyType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
