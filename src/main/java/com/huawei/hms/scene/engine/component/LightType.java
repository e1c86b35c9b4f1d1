package com.huawei.hms.scene.engine.component;

/**
 * Light kind. The order is part of the binder API: NodeApiImpl sends and takes the ordinal, and
 * LightComponent maps native 0, 1 and 2 to DIRECTIONAL, POINT and SPOT, anything else to MAX.
 */
public enum LightType {
    DIRECTIONAL,
    POINT,
    SPOT,
    MAX
}
