package com.huawei.hms.scene.engine;

/**
 * Built-in materials the resource manager can fetch or create. MAX is refused before any native
 * call.
 */
public enum BuiltInMat {
    SINGLETEX,
    MAX
}
