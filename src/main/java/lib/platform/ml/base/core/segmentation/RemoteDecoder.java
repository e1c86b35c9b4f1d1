/*
 * Declares the three binder calls of a remote image segmenter, plus the client proxy that marshals
 * them. A caller gets an instance through Stub.asInterface and then calls initialize with a
 * wrapper and params, detect for each frame, and destroy. Each proxy method writes the interface
 * token and its arguments into a pooled parcel and transacts by code. It then rethrows any
 * exception carried in the reply and only after that reads the result.
 */
package lib.platform.ml.base.core.segmentation;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Binder interface for one image segmenter in another process. Each call blocks until the remote
 * side replies and may throw RemoteException if that process dies.
 */
public interface RemoteDecoder extends IInterface {
    int initialize(IObjectWrapper wrapper, AnalyzerParams params) throws RemoteException;

    DetectResult detect(Bundle bundle, FrameData frameData, AnalyzerParams params) throws RemoteException;

    int destroy() throws RemoteException;

    public abstract static class Stub extends Binder implements RemoteDecoder {
        /**
         * Every proxy call writes this token first, and the receiving side checks it against its
         * own descriptor, so the string must match on both ends; queryLocalInterface also looks
         * binders up by it.
         */
        private static final String DESCRIPTOR = "lib.platform.ml.base.core.segmentation.RemoteDecoder";
        /**
         * These transaction codes must match the codes the remote side dispatches on; renumbering
         * them makes calls reach the wrong method.
         */
        private static final int TRANSACTION_INITIALIZE = 1;
        private static final int TRANSACTION_DETECT = 2;
        private static final int TRANSACTION_DESTROY = 3;

        public static RemoteDecoder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from the same process is used directly; any other gets a proxy.
            IInterface in = binder.queryLocalInterface(DESCRIPTOR);
            if (in instanceof RemoteDecoder) {
                return (RemoteDecoder) in;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements RemoteDecoder {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int initialize(IObjectWrapper wrapper, AnalyzerParams params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null wrapper is sent as a null binder rather than left out, so the params
                    // stay at the position the reader expects.
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    writeOptional(data, params);
                    // Flag 0 makes the call synchronous, so it blocks until the reply parcel is
                    // filled.
                    remote.transact(TRANSACTION_INITIALIZE, data, reply, 0);
                    // This must come before readInt: it rethrows an exception the remote side
                    // wrote, where otherwise the error header would be read as the result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DetectResult detect(Bundle bundle, FrameData frameData, AnalyzerParams params)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Each argument is preceded by 1 when present or 0 when null.
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeOptional(data, bundle);
                    writeOptional(data, frameData);
                    writeOptional(data, params);
                    remote.transact(TRANSACTION_DETECT, data, reply, 0);
                    reply.readException();
                    // Reads the same presence marker that writeOptional produces. A 0 means the
                    // remote side returned no result, which the caller receives as null.
                    return reply.readInt() != 0 ? DetectResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_DESTROY, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes 1 followed by the value's own fields, or only 0, so the reader can tell null
             * from present; the flags of 0 mark no return-value context.
             */
            private static void writeOptional(Parcel data, Parcelable value) {
                if (value != null) {
                    data.writeInt(1);
                    value.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        }
    }
}
