/*
 * No-op fluid analytics API whose tracking, initialization and report calls all return without
 * recording or sending anything.
 */
package com.huawei.hms.scene.api.impl.fluid.defaults;

import com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi;

public class DefaultFluidAnalyticsApi extends IFluidAnalyticsApi.Stub {

    @Override
    public void trackerApiCall(String apiAlias, int type, long startTimestamp, long endTimestamp) {
    }

    @Override
    public void trackerInitialize() {
    }

    @Override
    public void trackerReport() {
    }
}
