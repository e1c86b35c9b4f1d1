/*
 * Proxy side of the recognizer binder. init sends a caller object wrapper and options and returns
 * an int, recognize sends a Bundle, an ImageFrame and options and returns a TextResult, and
 * destroy sends nothing and returns an int. Each call writes the interface token and then its
 * arguments, transacts synchronously with flags 0, checks readException and then reads the reply.
 * asInterface returns the local implementation when the binder lives in this process and wraps it
 * in the Proxy otherwise.
 */
package ocr.remote.text;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Binder interface for the recognizer. init, recognize and destroy use transaction codes 1, 2
 * and 3. The order of writes in each proxy method is the wire format the service reads.
 */
public interface RemoteTextRecognizerDelegate extends IInterface {
    int init(IObjectWrapper wrapper, RecognizeOptions options) throws RemoteException;

    TextResult recognize(Bundle bundle, ImageFrame imageFrame, RecognizeOptions options) throws RemoteException;

    int destroy() throws RemoteException;

    public abstract static class Stub extends Binder implements RemoteTextRecognizerDelegate {
        private static class Proxy implements RemoteTextRecognizerDelegate {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public int init(IObjectWrapper wrapper, RecognizeOptions options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                    // A null wrapper is sent as a null binder, so init does not fail locally when
                    // no wrapper is given.
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    // 1 marks a present object, 0 a null one
                    if (options != null) {
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The int is read only after readException, so a remote failure surfaces as a
                    // RemoteException or runtime exception rather than as a wrong result value.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The options object is written in full on every call, alongside the frame, so
             * recognize does not rely on the options passed to init.
             */
            public TextResult recognize(Bundle bundle, ImageFrame imageFrame, RecognizeOptions options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                TextResult result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                    // Each argument is sent as a presence flag followed by the object when the
                    // flag is 1. The receiver reads three flag-and-object pairs in this fixed
                    // order: bundle, frame, options.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (imageFrame != null) {
                        data.writeInt(1);
                        imageFrame.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (options != null) {
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The reply mirrors the same flag scheme. A 0 means the service sent no result
                    // and the method returns null, and any other value means a TextResult follows
                    // and is parsed with its CREATOR.
                    if (reply.readInt() != 0) {
                        result = TextResult.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The result is read inside the try block, so the finally block still recycles
                    // both parcels after the value is returned.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, so callers must check the result before calling through
         * it.
         */
        public static RemoteTextRecognizerDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // Prefer the in-process implementation, otherwise talk to the remote one
                IInterface local = binder.queryLocalInterface("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                return local != null && local instanceof RemoteTextRecognizerDelegate ? (RemoteTextRecognizerDelegate) local : new RemoteTextRecognizerDelegate.Stub.Proxy(binder);
            }
        }
    }
}
