/*
 * Client side of a binder factory for the object decoder. getDecoder sends transaction 1 carrying
 * only the interface token, rethrows any remote exception and turns the strong binder from the
 * reply into an ObjectDecoderDelegate. asInterface gives null for a null binder, the local object
 * for a binder in this process, and a proxy otherwise.
 */
package vision.object.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ObjectCreator extends IInterface {
    ObjectDecoderDelegate getDecoder() throws RemoteException;

    public abstract static class ObjectCreatorStub extends Binder implements ObjectCreator {
        /**
         * It is sent as the interface token and used for the local lookup, so it must equal the
         * descriptor on the remote stub.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.ml.common.object.IRemoteObjectCreator";
        private static final int TRANSACTION_GET_DECODER = 1;

        public static ObjectCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface in = binder.queryLocalInterface(DESCRIPTOR);
            if (in != null && in instanceof ObjectCreator) {
                return (ObjectCreator)in;
            } else {
                return new ObjectCreatorStub.ObjectCreatorProxy(binder);
            }
        }

        private static class ObjectCreatorProxy implements ObjectCreator {
            private IBinder remote;

            ObjectCreatorProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public ObjectDecoderDelegate getDecoder() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                ObjectDecoderDelegate decoder;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_DECODER, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply produces a null decoder, because the delegate's
                    // asInterface returns null for it.
                    decoder = ObjectDecoderDelegate.ObjectDecoderDelegateStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return decoder;
            }
        }
    }
}
