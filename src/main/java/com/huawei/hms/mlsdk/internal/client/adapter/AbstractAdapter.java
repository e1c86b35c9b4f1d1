package com.huawei.hms.mlsdk.internal.client.adapter;

import android.content.Context;

import com.huawei.hms.mlsdk.dynamic.IInitializer;

/**
 * Tells the analyzers whether a module can be used and prompts the user when it can't.
 */
public abstract class AbstractAdapter {
    public abstract boolean isAvailable(Context context, IInitializer initializer);

    public abstract void notifyDownloadIfNeeded(Context context, IInitializer initializer);

    public abstract void release(Context context);
}
