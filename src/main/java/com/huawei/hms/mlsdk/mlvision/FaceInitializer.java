/*
 * Singleton that gives the base initializer the face module's name, its creator class name and the
 * minimum version it accepts, and turns a binder from that module into the detector delegate.
 * Callers reach it through getInstance, and the holder class builds the single instance the first
 * time getInstance runs.
 */
package com.huawei.hms.mlsdk.mlvision;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

import face.remote.RemoteFaceCreator;

public class FaceInitializer extends AbstractInitializer {
    private FaceInitializer() {
    }

    public static FaceInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void release() {
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException {
        // Wraps the binder as the remote creator interface and asks it over IPC for the detector
        // delegate. A RemoteException from either step goes back to the caller.
        return RemoteFaceCreator.RemoteFaceCreatorStub.asInterface(binder).getDetectorDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // The body only calls super, so this override just adds synchronized, making callers on
        // this instance take turns.
        return super.getDynamicDelegate();
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.face.FaceCreator";
    }

    @Override
    protected int getMinApkVersion() {
        return 10000300;
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_face";
    }

    private static final class InstanceHolder {
        static final FaceInitializer INSTANCE = new FaceInitializer();
    }
}
