package com.huawei.hms.mlsdk.dynamic;

import android.content.Context;
import android.os.IInterface;

/**
 * Loads one module of the device's service app and keeps the delegate its creator hands out.
 */
public interface IInitializer {
    void initial(Context context);

    IInterface getDynamicDelegate();

    Context getDynamicContext();

    /**
     * The lowest version of the service app that carries this module.
     */
    int getMinVersion();

    void release();
}
