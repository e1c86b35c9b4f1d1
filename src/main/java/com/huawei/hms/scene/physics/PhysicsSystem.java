/*
 * Wraps a native physics system. It keeps the raw handle and a world handle so rayCast can pass
 * both, together with this object and the two endpoints, to the native layer.
 */
package com.huawei.hms.scene.physics;

import com.huawei.hms.scene.engine.component.NativeObject;
import com.huawei.hms.scene.jni.PhysicsSystemJNI;
import com.huawei.hms.scene.math.Vector3;

public class PhysicsSystem extends NativeObject {
    private transient long nativeHandle;
    private transient long worldHandle;
    private final Object lock = new Object();

    public PhysicsSystem(long nativeHandle, boolean takeOwner, long worldHandle) {
        // The base class receives the upcast handle, while this class keeps the original handle
        // for its own native calls.
        super(PhysicsSystemJNI.upcast(nativeHandle),takeOwner);
        this.nativeHandle = nativeHandle;
        this.worldHandle = worldHandle;
    }

    public long getNativeHandle() {
        synchronized (lock) {
            return nativeHandle;
        }
    }

    public RayCastResultVector rayCast(Vector3 from, Vector3 to) {
        return PhysicsSystemJNI.rayCast(getNativeHandle(),this,from,to,worldHandle);
    }
}
