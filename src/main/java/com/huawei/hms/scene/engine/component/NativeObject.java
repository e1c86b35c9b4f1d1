/*
 * Keeps no state: its constructor takes a pointer and a flag and stores neither.
 */
package com.huawei.hms.scene.engine.component;

public class NativeObject {
    public NativeObject(long cPtr, boolean cMemoryOwn) {

    }
}
