package com.huawei.hms.scene.api.render.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback with one method; onLoaded carries a single long as transaction code 1.
 */
public interface IOnModelLoadEventListener extends IInterface {
    public abstract void onLoaded(long j) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnModelLoadEventListener {
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener";

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IOnModelLoadEventListener {
            public static IOnModelLoadEventListener sDefaultImpl;
            private IBinder binder;

            Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener
            public void onLoaded(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // A false result means the far side did not handle the call, and only then is
                    // a registered default implementation run locally instead; otherwise
                    // readException rethrows any error the far side reported.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onLoaded(j);
                    }
                } finally {
                    // Both parcels return to the pool even when transact or readException throws.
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
         * Gives null for a null binder, the object itself when it lives in this process, and
         * otherwise a proxy that marshals every call.
         */
        public static IOnModelLoadEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnModelLoadEventListener)) {
                return new Proxy(iBinder);
            }
            return (IOnModelLoadEventListener) queryLocalInterface;
        }

        public static IOnModelLoadEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Once an implementation is set, any later call throws, even with null; null passed before
         * that returns false and leaves the slot empty.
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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                // Rejects parcels with a different interface token; reads must follow the proxy's
                // write order, token first and then the long.
                parcel.enforceInterface(DESCRIPTOR);
                onLoaded(parcel.readLong());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // This code is answered with the descriptor string alone, without calling
                // onLoaded.
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Does nothing and has no binder.
     */
    public static class Default implements IOnModelLoadEventListener {
        @Override // com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener
        public void onLoaded(long j) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
