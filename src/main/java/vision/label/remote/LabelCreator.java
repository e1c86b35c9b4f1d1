/*
 * Client side of a binder factory whose one call hands back the labeler. getLabelerDelegate sends
 * transaction 1 with only the interface token, rethrows any remote exception and wraps the strong
 * binder in the reply as an ImageLabelerDelegate. asInterface returns null for a null binder, the
 * local object when the binder lives in this process, and a proxy otherwise.
 */
package vision.label.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LabelCreator extends IInterface {
    ImageLabelerDelegate getLabelerDelegate() throws RemoteException;

    public abstract static class LabelCreatorStub extends Binder implements LabelCreator {
        /**
         * It is sent as the interface token and used for the local lookup, so it must equal the
         * descriptor the remote stub expects.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.ml.common.label.IRemoteLabelCreator";
        private static final int TRANSACTION_GET_LABELER_DELEGATE = 1;

        public static LabelCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface in = binder.queryLocalInterface(DESCRIPTOR);
            if (in != null && in instanceof LabelCreator) {
                return (LabelCreator)in;
            } else {
                return new LabelCreatorStub.LabelCreatorProxy(binder);
            }
        }

        private static class LabelCreatorProxy implements LabelCreator {
            private IBinder remote;

            LabelCreatorProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public ImageLabelerDelegate getLabelerDelegate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                ImageLabelerDelegate delegate;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_LABELER_DELEGATE, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply gives a null delegate, because
                    // ImageLabelerDelegateStub.asInterface returns null for it; a remote binder
                    // comes back as a proxy that uses the delegate's own descriptor.
                    delegate = ImageLabelerDelegate.ImageLabelerDelegateStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return delegate;
            }
        }
    }
}
