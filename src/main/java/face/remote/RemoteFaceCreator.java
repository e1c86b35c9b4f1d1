/*
 * Binder interface whose single call asks the remote side for a face detector delegate.
 * asInterface returns the local object for a same-process binder. Otherwise it wraps the binder in
 * a proxy that sends transaction 1 and converts the returned binder into a delegate.
 */
package face.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteFaceCreator extends IInterface {
    RemoteFaceDetectorDelegate getDetectorDelegate() throws RemoteException;

    abstract class RemoteFaceCreatorStub extends Binder implements RemoteFaceCreator {
        /**
         * Serves both as the local-interface lookup key and as the interface token written first
         * in the call.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.ml.common.face.IRemoteFaceCreator";

        public static RemoteFaceCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof RemoteFaceCreator)) {
                return new RemoteFaceCreatorProxy(binder);
            }
            return (RemoteFaceCreator) iInterface;
        }

        private static class RemoteFaceCreatorProxy implements RemoteFaceCreator {
            private IBinder remote;

            RemoteFaceCreatorProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public RemoteFaceDetectorDelegate getDetectorDelegate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that blocks for the reply. readException
                    // rethrows an error reported by the remote side before the binder is read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply gives a null delegate.
                    return RemoteFaceDetectorDelegate.RemoteFaceDetectorDelegateStub.asInterface(reply.readStrongBinder());
                } finally {
                    // Both parcels are recycled whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
