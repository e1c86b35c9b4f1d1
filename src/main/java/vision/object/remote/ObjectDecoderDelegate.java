/*
 * Client side of the binder interface for the object decoder. asInterface maps an IBinder to an
 * ObjectDecoderDelegate. Each proxy method writes the interface token and its arguments into a
 * pooled Parcel, calls transact with a fixed code and rethrows any exception the remote side
 * reported. It then reads either an int status or a list of DetectedObject. Parcels are recycled
 * in finally blocks, so an exception from transact or readException still releases them.
 */
package vision.object.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import java.util.List;

public interface ObjectDecoderDelegate extends IInterface {
    int init(IObjectWrapper wrapper, ObjectOptions objectOptions) throws RemoteException;

    int destroy() throws RemoteException;

    List<DetectedObject> detect(Bundle bundle, ObjectFrame objectFrame, ObjectOptions objectOptions) throws RemoteException;

    public abstract static class ObjectDecoderDelegateStub extends Binder implements ObjectDecoderDelegate {
        /**
         * It is written at the head of every request and matched in queryLocalInterface, so it has
         * to equal the descriptor the remote stub expects.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.ml.common.object.IRemoteObjectDecoderDelegate";
        /**
         * The remote stub dispatches on these transaction codes; detect is 2 and destroy is 3,
         * which is not the order in which the interface lists them.
         */
        private static final int TRANSACTION_INIT = 1;
        private static final int TRANSACTION_DETECT = 2;
        private static final int TRANSACTION_DESTROY = 3;

        /**
         * Returns null for a null binder, and returns the object itself, with no marshalling, when
         * the binder is local and already implements this interface; any other binder is wrapped
         * in a proxy.
         */
        public static ObjectDecoderDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface in = binder.queryLocalInterface(DESCRIPTOR);
            if (in != null && in instanceof ObjectDecoderDelegate) {
                return (ObjectDecoderDelegate)in;
            } else {
                return new ObjectDecoderDelegateStub.ObjectDecoderDelegateProxy(binder);
            }
        }

        private static class ObjectDecoderDelegateProxy implements ObjectDecoderDelegate {
            private IBinder remote;

            ObjectDecoderDelegateProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int init(IObjectWrapper wrapper, ObjectOptions objectOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null wrapper is sent as a null binder rather than skipped, so its slot
                    // stays in place ahead of the options that follow.
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    // Writes presence flag 1 followed by the options, or 0 alone; detect uses the
                    // same flag for each of its three nullable arguments.
                    if (objectOptions != null) {
                        data.writeInt(1);
                        objectOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    remote.transact(TRANSACTION_INIT, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_DESTROY, data, reply, 0);
                    reply.readException();
                    // The status is valid only after readException has passed, because a remote
                    // failure is written ahead of it.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public List<DetectedObject> detect(Bundle bundle, ObjectFrame objectFrame, ObjectOptions objectOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<DetectedObject> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (objectFrame != null) {
                        data.writeInt(1);
                        objectFrame.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (objectOptions != null) {
                        data.writeInt(1);
                        objectOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    remote.transact(TRANSACTION_DETECT, data, reply, 0);
                    reply.readException();
                    // Builds the list through DetectedObject.CREATOR from a leading count; a count
                    // of 2 yields two objects, and a negative count yields null.
                    result = reply.createTypedArrayList(DetectedObject.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
