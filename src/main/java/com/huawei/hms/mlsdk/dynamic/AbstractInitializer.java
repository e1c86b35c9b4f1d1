package com.huawei.hms.mlsdk.dynamic;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.mlsdk.dynamic.policy.IContextPolicy;
import com.huawei.hms.mlsdk.dynamic.policy.PreferHighestOrRemote;
import com.huawei.hms.mlsdk.dynamic.util.TimerAssist;

/**
 * Loads the module named by getModuleName, instantiates its creator class with the module
 * context's class loader and keeps the delegate that generateDynamicDelegateBridge makes of it.
 */
public abstract class AbstractInitializer implements IInitializer {
    private static final String TAG = "AbstractInitializer";

    private final IContextPolicy contextPolicy = new PreferHighestOrRemote();

    private boolean isAttempted = false;

    private Context dynamicContext;

    private IInterface dynamicDelegate;

    protected abstract IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException;

    protected abstract String getCreatorClass();

    protected abstract int getMinApkVersion();

    protected abstract String getModuleName();

    /**
     * Does nothing once the delegate is loaded. A load that failed is tried again only when
     * TimerAssist unlocks, so repeated calls do not reload the module each time.
     */
    @Override
    public synchronized void initial(Context context) {
        if (dynamicDelegate != null || (isAttempted && TimerAssist.getInstance().isLock())) {
            return;
        }
        isAttempted = true;
        Context moduleContext = contextPolicy.getDynamicContext(context, getModuleName());
        if (moduleContext == null) {
            HmsLogger.warn(TAG, "module not available: " + getModuleName());
            return;
        }
        try {
            Object creator = moduleContext.getClassLoader().loadClass(getCreatorClass())
                    .getDeclaredConstructor().newInstance();
            IInterface delegate = generateDynamicDelegateBridge((IBinder) creator);
            if (delegate != null) {
                dynamicContext = moduleContext;
                dynamicDelegate = delegate;
            }
        } catch (Exception e) {
            HmsLogger.error(TAG, "initial Exception e: " + e);
        }
    }

    @Override
    public IInterface getDynamicDelegate() {
        return dynamicDelegate;
    }

    @Override
    public Context getDynamicContext() {
        return dynamicContext;
    }

    @Override
    public int getMinVersion() {
        return getMinApkVersion();
    }

    @Override
    public synchronized void release() {
        dynamicDelegate = null;
        dynamicContext = null;
        isAttempted = false;
    }
}
