/*
 * No-op body API: both shape-adding calls accept their arguments and change nothing.
 */
package com.huawei.hms.scene.api.impl.fluid.defaults;

import com.huawei.hms.scene.api.fluid.IBodyApi;
import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;

public class DefaultBodyApi extends IBodyApi.Stub {
    @Override
    public void addCircleShape(long handle, CircleShape shape) {
    }

    @Override
    public void addPolygonShape(long handle, PolygonShape shape) {
    }
}
