/*
 * Implements the capsule shape interface with inert members: every setter discards its id and
 * arguments, and every getter returns a fixed value (the IDENTITY or ZERO constant, or 0) for any
 * id, so nothing set is ever read back.
 */
package com.huawei.hms.scene.api.impl.render.defaults;

import com.huawei.hms.scene.api.render.ICapsuleShapeApi;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public class DefaultCapsuleShapeApi extends ICapsuleShapeApi.Stub {
    @Override
    public void setOriginRotation(long id, Quaternion rotation) {
        
    }

    @Override
    public Quaternion getOriginRotation(long id) {
        return Quaternion.IDENTITY;
    }

    @Override
    public void setOriginPosition(long id, Vector3 position) {
        
    }

    @Override
    public Vector3 getOriginPosition(long id) {
        return Vector3.ZERO;
    }

    @Override
    public void setRadius(long id, float radius) {
        
    }

    @Override
    public float getRadius(long id) {
        // Reads 0 even right after setRadius, because that call stores nothing; getHeight behaves
        // the same way.
        return 0;
    }

    @Override
    public void setHeight(long id, float height) {
        
    }

    @Override
    public float getHeight(long id) {
        return 0;
    }
}
