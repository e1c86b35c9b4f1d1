/*
 * Carries one "model loaded" callback with a long handle across an Android Binder boundary. The
 * receiving side subclasses Stub and implements onLoaded. The calling side gets a listener from
 * asInterface: it is the local object itself when the binder lives in this process, or otherwise a
 * Proxy that packs the handle into transaction code 1 for Stub.onTransact to unpack. A fallback
 * listener, stored once through setDefaultImpl, is called only when the remote side does not
 * handle that code.
 */
package com.huawei.hms.scene.api.render.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnModelLoadEventListener extends IInterface {
    public abstract void onLoaded(long handle) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnModelLoadEventListener {
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener";

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IOnModelLoadEventListener {
            /**
             * Shared by every Proxy of this interface; it is written only through
             * Stub.setDefaultImpl.
             */
            public static IOnModelLoadEventListener sDefaultImpl;
            private IBinder binder;

            Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener
            public void onLoaded(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets the receiving onTransact check that the parcel is meant for
                    // this interface before it reads the handle.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(handle);
                    // Flags 0 make this a two-way call that waits for the reply. The fallback runs
                    // only when transact returns false and a default has been registered.
                    if (this.binder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception that the remote side wrote into the reply, and
                        // otherwise consumes the no-exception marker.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLoaded(handle);
                    }
                } finally {
                    // Both parcels come from a pool, so they go back in finally even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        /**
         * Registering under the descriptor lets queryLocalInterface return this object, so callers
         * in the same process skip Proxy and parcels.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOnModelLoadEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, so it is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnModelLoadEventListener)) {
                return new Proxy(iBinder);
            }
            return (IOnModelLoadEventListener) queryLocalInterface;
        }

        public static IOnModelLoadEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stores only the first non-null listener; a null argument returns false and leaves the
         * slot empty, and any call after one has been stored throws.
         */
        public static boolean setDefaultImpl(IOnModelLoadEventListener iOnModelLoadEventListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOnModelLoadEventListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iOnModelLoadEventListener;
                return true;
            }
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws SecurityException if the token written by Proxy does not match this
                // descriptor.
                data.enforceInterface(DESCRIPTOR);
                onLoaded(data.readLong());
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Ignores every callback, and asBinder gives null since no binder backs it.
     */
    public static class Default implements IOnModelLoadEventListener {
        @Override // com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener
        public void onLoaded(long handle) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
