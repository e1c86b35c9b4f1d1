/*
 * Singleton that tells the base initializer which module, creator class and minimum version to use
 * for object detection, and turns a binder into the decoder delegate. RemoteObjectDecoder uses
 * this instance to start the module, check that it is available and get the ObjectDecoderDelegate
 * it casts and calls.
 */
package com.huawei.hms.mlsdk.mlvision;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

import vision.object.remote.ObjectCreator;

public class ObjectInitializer extends AbstractInitializer {
    private ObjectInitializer() {
    }

    public static ObjectInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void release() {
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException {
        // The delegate returned here is what RemoteObjectDecoder casts to ObjectDecoderDelegate.
        // RemoteException goes to the caller.
        return ObjectCreator.ObjectCreatorStub.asInterface(binder).getDecoder();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // The body only calls super, so this override just adds synchronized on the singleton
        // instance.
        return super.getDynamicDelegate();
    }

    @Override
    protected String getCreatorClass() {
        return "com.huawei.hms.mlkit.object.Creator";
    }

    @Override
    protected int getMinApkVersion() {
        return 10000300;
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_object";
    }

    private static final class InstanceHolder {
        static final ObjectInitializer INSTANCE = new ObjectInitializer();
    }

}
