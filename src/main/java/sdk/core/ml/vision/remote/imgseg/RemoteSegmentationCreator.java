/*
 * Binder factory that hands out the remote segmenter. A client wraps the creator binder with
 * Stub.asInterface and calls getSegmenterDelegate. The proxy then turns the binder read from the
 * reply into a RemoteDecoder through that interface's own asInterface, giving either the local
 * object or a new decoder proxy.
 */
package sdk.core.ml.vision.remote.imgseg;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import lib.platform.ml.base.core.segmentation.RemoteDecoder;

/**
 * Factory interface whose only call returns an image segmenter that lives in the remote process.
 */
public interface RemoteSegmentationCreator extends IInterface {
    RemoteDecoder getSegmenterDelegate() throws RemoteException;

    public abstract static class Stub extends Binder implements RemoteSegmentationCreator {
        /**
         * This must equal the descriptor the remote side checks on each incoming call;
         * queryLocalInterface also matches against it.
         */
        private static final String DESCRIPTOR = "sdk.core.ml.vision.remote.imgseg.RemoteSegmentationCreator";
        /**
         * This is the only transaction code, and it must match the code the remote side dispatches
         * on.
         */
        private static final int TRANSACTION_GET_SEGMENTER_DELEGATE = 1;

        public static RemoteSegmentationCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from the same process is used directly; any other gets a proxy.
            IInterface in = binder.queryLocalInterface(DESCRIPTOR);
            if (in instanceof RemoteSegmentationCreator) {
                return (RemoteSegmentationCreator) in;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements RemoteSegmentationCreator {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public RemoteDecoder getSegmenterDelegate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_SEGMENTER_DELEGATE, data, reply, 0);
                    // Rethrows a remote exception before the binder is read, so a remote failure
                    // surfaces as an exception rather than as a null segmenter.
                    reply.readException();
                    // A null binder in the reply gives a null segmenter.
                    return RemoteDecoder.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // The reply can be recycled here because the binder has already been read out
                    // of it; the returned decoder holds the binder, not the parcel.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
