/*
 * Declares the native call that attaches a shape to a body handle.
 */
package com.huawei.hms.scene.engine.iphysics.jni;

import com.huawei.hms.scene.engine.iphysics.utils.Shape;

public class BodyJNI {
    public static final native void addShape(long pointer, Shape shapeInfor);
}
