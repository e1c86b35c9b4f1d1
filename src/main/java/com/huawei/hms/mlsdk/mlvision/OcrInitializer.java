/*
 * Singleton that gives the base initializer the OCR module's name, its creator class name and the
 * minimum version it accepts, and turns a binder into a text recognizer delegate. The holder class
 * builds the only instance when getInstance first touches it.
 */
package com.huawei.hms.mlsdk.mlvision;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

import ocr.remote.text.RemoteTextCreator;

public class OcrInitializer extends AbstractInitializer {
    private OcrInitializer() {
    }

    public static OcrInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void release() {
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException {
        // Unlike the other initializers, this asks the remote creator to create a recognizer
        // rather than fetching a delegate. A RemoteException goes to the caller.
        return RemoteTextCreator.Stub.asInterface(binder).createRecognizer();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // The body only calls super, so this override just adds synchronized on the singleton.
        return super.getDynamicDelegate();
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.ocr.Creator";
    }

    @Override
    protected int getMinApkVersion() {
        return 10000300;
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_ocr";
    }

    private static final class InstanceHolder {
        static OcrInitializer INSTANCE = new OcrInitializer();
    }
}
