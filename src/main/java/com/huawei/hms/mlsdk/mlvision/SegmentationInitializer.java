/*
 * Singleton that gives the base initializer the image segmentation module's name, its creator
 * class name and the minimum version it accepts, and turns a binder into the segmenter delegate.
 * The holder class creates the one instance the first time getInstance reads it, and the instance
 * is shared by every caller.
 */
package com.huawei.hms.mlsdk.mlvision;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

import sdk.core.ml.vision.remote.imgseg.RemoteSegmentationCreator;

public class SegmentationInitializer extends AbstractInitializer {
    private SegmentationInitializer() {
    }

    public static SegmentationInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException {
        // Casts the binder to the remote segmentation creator interface and fetches the segmenter
        // delegate over IPC. A RemoteException goes back to the caller.
        return RemoteSegmentationCreator.Stub.asInterface(binder).getSegmenterDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // The body only calls super, so this override just adds synchronized on the singleton
        // instance.
        return super.getDynamicDelegate();
    }

    @Override
    protected String getCreatorClass() {
        return "com.huawei.hms.mlkit.imgseg.Creator";
    }

    @Override
    protected int getMinApkVersion() {
        return 10000300;
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_imgseg";
    }

    private static final class InstanceHolder {
        static SegmentationInitializer INSTANCE = new SegmentationInitializer();
    }

    @Override
    public void release() {
    }
}
