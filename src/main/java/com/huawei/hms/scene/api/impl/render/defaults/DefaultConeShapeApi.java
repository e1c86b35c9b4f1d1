/*
 * Implements the cone shape interface without any storage: setters ignore both id and value, and
 * getters return the IDENTITY and ZERO constants or 0 for every id, so a later get never reflects
 * an earlier set.
 */
package com.huawei.hms.scene.api.impl.render.defaults;

import com.huawei.hms.scene.api.render.IConeShapeApi;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public class DefaultConeShapeApi extends IConeShapeApi.Stub {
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
        // Returns the shared ZERO constant for every id, whatever position was passed to
        // setOriginPosition before.
        return Vector3.ZERO;
    }

    @Override
    public void setRadius(long id, float radius) {
        
    }

    @Override
    public float getRadius(long id) {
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
