/*
 * Singleton that gives the base initializer the label module's name, its creator class name and
 * the minimum version it accepts, and turns a binder from that module into the labeler delegate.
 * The nested holder class creates the one instance the first time getInstance is called.
 */
package com.huawei.hms.mlsdk.mlvision;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

import vision.label.remote.LabelCreator;

public class LabelInitializer extends AbstractInitializer {
    private LabelInitializer() {
    }

    public static LabelInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void release() {
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException {
        // Casts the binder to the remote label creator interface and fetches the labeler delegate
        // over IPC. RemoteException is passed up to the caller.
        return LabelCreator.LabelCreatorStub.asInterface(binder).getLabelerDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // The body only calls super, so this override just adds synchronized on the singleton.
        return super.getDynamicDelegate();
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.label.LabelCreator";
    }

    @Override
    protected int getMinApkVersion() {
        return 10000300;
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_label";
    }

    private static final class InstanceHolder {
        static final LabelInitializer INSTANCE = new LabelInitializer();
    }
}
