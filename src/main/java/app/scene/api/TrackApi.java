/*
 * Defines a binder IPC contract with three calls that return nothing: binding a wrapped object,
 * reporting an event with a string, an int and two longs, and flushing. The stub dispatches code 1
 * to bindWrapper, code 2 to reportEvent and code 3 to flush after checking the interface token.
 * The proxy writes the same token and arguments in matching order, sends the transaction and then
 * calls readException so that an exception recorded by the stub is rethrown to the caller. This
 * proxy has no default-implementation fallback, so the reply is always read.
 */
package app.scene.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * RemoteAPI for data tracking.
 */
public interface TrackApi extends IInterface {
    /**
     * Transaction code 1.
     */
    void bindWrapper(IObjectWrapper wrapper) throws RemoteException;

    /**
     * Transaction code 3, even though it is declared second; the codes are fixed in onTransact and
     * the proxy, not by declaration order.
     */
    void flush() throws RemoteException;

    /**
     * Transaction code 2; the int and then the two longs follow the string on the wire.
     */
    void reportEvent(String event, int code, long start, long end) throws RemoteException;

    /**
     * Stub class for TrackApi interface.
     */
    abstract class TrackApiStub extends Binder implements TrackApi {
        /**
         * Constructor for TrackApiStub, attaches this stub to the interface descriptor.
         */
        public TrackApiStub() {
            // Lets asInterface find this stub through queryLocalInterface when it is used in the
            // same process.
            attachInterface(this, "com.huawei.hms.scene.internal.api.ITrackApi");
        }

        /**
         * gets an TrackApi instance from an IBinder instance which maybe a stub object or a proxy object.
         *
         * @param binder IBinder instance used to create the returned object
         * @return TrackApi instance created from the passed binder
         */
        public static TrackApi asInterface(IBinder binder) {
            // A null binder gives null instead of a proxy.
            if (binder == null) {
                return null;
            }
            // Non-null only for a same-process binder registered under this descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.huawei.hms.scene.internal.api.ITrackApi");
            if (localInterface != null && localInterface instanceof TrackApi) {
                return (TrackApi) localInterface;
            }
            // Any other binder is wrapped in a proxy, so each call becomes a transaction.
            return new TrackApiProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.huawei.hms.scene.internal.api.ITrackApi");
                return true;
            }
            // Codes 1 and 2 are matched first; code 3 is handled by the final else, after every
            // other unknown code has gone to the superclass.
            if (code == 1) {
                data.enforceInterface("com.huawei.hms.scene.internal.api.ITrackApi");
                bindWrapper(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.huawei.hms.scene.internal.api.ITrackApi");
                // Arguments are evaluated left to right, reading the string, the int, start and
                // end in the same order the proxy writes them.
                reportEvent(data.readString(), data.readInt(), data.readLong(), data.readLong());
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                // Unknown codes fall through to the default Binder handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.huawei.hms.scene.internal.api.ITrackApi");
                flush();
                reply.writeNoException();
                return true;
            }
        }

        /**
         * Get the current Binder.
         *
         * @return IBinder
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller-side implementation that writes arguments into a Parcel and sends a synchronous
         * transaction.
         */
        private static class TrackApiProxy implements TrackApi {
            private IBinder remote;

            /**
             * Constructor for TrackApiProxy.
             *
             * @param binder IBinder
             */
            TrackApiProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void bindWrapper(IObjectWrapper iObjectWrapper) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ITrackApi");
                    // A null wrapper is sent as a null binder.
                    data.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the stub recorded; there is no result to read after
                    // it.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void flush() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ITrackApi");
                    // Code 3 carries only the interface token.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportEvent(String event, int code, long start, long end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ITrackApi");
                    // This order, event, code, start, end, must match the stub's reads for code 2.
                    data.writeString(event);
                    data.writeInt(code);
                    data.writeLong(start);
                    data.writeLong(end);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
