/*
 * Wraps a body handle from WorldJNI.createBody and forwards addShape calls to BodyJNI with that
 * handle.
 */
package com.huawei.hms.scene.engine.physics;

import com.huawei.hms.scene.engine.iphysics.jni.BodyJNI;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;

public class PhysicsBody {
    private transient long pointer;

    public PhysicsBody(long pointer, boolean bindOrigin) {
        this.pointer = pointer;
    }

    public long getPointer(){
        return pointer;
    }

    /**
     * add a shape
     */
    public void addShape(Shape shape) {
        BodyJNI.addShape(pointer, shape);
    }


}
