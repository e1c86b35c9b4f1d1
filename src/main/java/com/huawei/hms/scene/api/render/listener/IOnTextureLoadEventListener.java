package com.huawei.hms.scene.api.render.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback with one method; onLoaded sends one long under transaction code 1.
 */
public interface IOnTextureLoadEventListener extends IInterface {
    public abstract void onLoaded(long j) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnTextureLoadEventListener {
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener";

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IOnTextureLoadEventListener {
            public static IOnTextureLoadEventListener sDefaultImpl;
            private IBinder binder;

            Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener
            public void onLoaded(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // Falls back to the registered default implementation only when transact
                    // returns false; in every other case readException rethrows whatever error the
                    // remote side wrote into the reply.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onLoaded(j);
                    }
                } finally {
                    // Recycling sits in finally so both pooled parcels are released on every path,
                    // including exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null binder gives null; a same-process object is returned directly; anything else is
         * wrapped in a proxy.
         */
        public static IOnTextureLoadEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnTextureLoadEventListener)) {
                return new Proxy(iBinder);
            }
            return (IOnTextureLoadEventListener) queryLocalInterface;
        }

        public static IOnTextureLoadEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Single assignment: after success every call throws, null included; a null argument
         * before that returns false.
         */
        public static boolean setDefaultImpl(IOnTextureLoadEventListener iOnTextureLoadEventListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOnTextureLoadEventListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iOnTextureLoadEventListener;
                return true;
            }
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                // Fails on a mismatched interface token; the token is read before the long because
                // the proxy writes it first.
                parcel.enforceInterface(DESCRIPTOR);
                onLoaded(parcel.readLong());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Replies with the descriptor only; onLoaded is not called.
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null.
     */
    public static class Default implements IOnTextureLoadEventListener {
        @Override // com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener
        public void onLoaded(long j) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
