/*
 * Binder interface with one call, createRecognizer, which hands back a recognizer delegate.
 * asInterface turns an IBinder into either the in-process implementation or a Proxy. The Proxy
 * sends transaction code 1 carrying only the interface token, then wraps the returned strong
 * binder through RemoteTextRecognizerDelegate.Stub.asInterface.
 */
package ocr.remote.text;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteTextCreator extends IInterface {
    RemoteTextRecognizerDelegate createRecognizer() throws RemoteException;

    public abstract static class Stub extends Binder implements RemoteTextCreator {
        private static class Proxy implements RemoteTextCreator {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public RemoteTextRecognizerDelegate createRecognizer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                RemoteTextRecognizerDelegate result;
                // The interface token goes first so the receiving side can check which interface
                // is being called. readException rethrows a remote failure before the binder is
                // read, and the finally block recycles both parcels even when transact throws.
                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.ocr.IRemoteTextCreator");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply yields a null delegate, because asInterface
                    // returns null for null.
                    result = RemoteTextRecognizerDelegate.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        public static RemoteTextCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // Prefer the in-process implementation, otherwise talk to the remote one
                IInterface local = binder.queryLocalInterface("com.huawei.hms.ml.common.ocr.IRemoteTextCreator");
                return local != null && local instanceof RemoteTextCreator ? (RemoteTextCreator) local : new RemoteTextCreator.Stub.Proxy(binder);
            }
        }
    }
}
