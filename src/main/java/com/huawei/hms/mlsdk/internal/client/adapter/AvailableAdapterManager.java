package com.huawei.hms.mlsdk.internal.client.adapter;

import android.content.Context;

import com.huawei.hms.mlsdk.dynamic.IInitializer;

/**
 * Process-wide adapter the analyzers share: the service app must be there in the initializer's
 * minimum version, and the initializer's module loaded.
 */
public class AvailableAdapterManager extends AbstractAdapter {
    private final HmsAdapter hmsAdapter = new HmsAdapter();

    private final ModuleAdapter moduleAdapter = new ModuleAdapter();

    private AvailableAdapterManager() {
    }

    public static AvailableAdapterManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A module that is not loaded yet is loaded here, within the initializer's retry limit.
     */
    @Override
    public boolean isAvailable(Context context, IInitializer initializer) {
        if (!hmsAdapter.isHmsAvailable(context, initializer.getMinVersion())) {
            return false;
        }
        initializer.initial(context);
        return initializer.getDynamicDelegate() != null;
    }

    /**
     * Prompts over the app's top activity to install or update the service app when it is
     * missing or too old; when it is there, nothing is shown.
     */
    @Override
    public void notifyDownloadIfNeeded(Context context, IInitializer initializer) {
        hmsAdapter.notifyDownloadHmsIfNeeded(context, initializer.getMinVersion());
    }

    @Override
    public void release(Context context) {
        hmsAdapter.release(context);
        moduleAdapter.release(context);
    }

    private static final class Holder {
        static final AvailableAdapterManager INSTANCE = new AvailableAdapterManager();
    }
}
