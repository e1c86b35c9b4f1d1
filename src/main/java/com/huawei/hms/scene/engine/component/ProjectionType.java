package com.huawei.hms.scene.engine.component;

/**
 * Camera projection. The order is part of the binder API: NodeApiImpl sends and takes the ordinal,
 * and CameraComponent maps native 0 to PERSPECTIVE and 1 to ORTHO, anything else to MAX.
 */
public enum ProjectionType {
    PERSPECTIVE,
    ORTHO,
    MAX
}
