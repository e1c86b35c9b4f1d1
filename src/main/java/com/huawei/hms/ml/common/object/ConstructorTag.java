package com.huawei.hms.ml.common.object;

/**
 * Marks a constructor for internal use only: the builder passes null for it, so outside code does
 * not call that constructor by mistake.
 */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
