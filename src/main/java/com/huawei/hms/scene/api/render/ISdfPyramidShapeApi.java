package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a pyramid shape's edge value. Every call passes a long handle first;
 * transaction code 1 is getEdge and code 2 is setEdge.
 */
public interface ISdfPyramidShapeApi extends IInterface {
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISdfPyramidShapeApi";

    float getEdge(long j) throws RemoteException;

    void setEdge(long j, float f) throws RemoteException;

    public static abstract class Stub extends Binder implements ISdfPyramidShapeApi {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. In the same process it returns the local object
         * directly; otherwise it wraps the binder in a Proxy.
         */
        public static ISdfPyramidShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISdfPyramidShapeApi)) {
                return new Proxy(binder);
            }
            return (ISdfPyramidShapeApi) queryLocalInterface;
        }

        public static ISdfPyramidShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once. Any later call throws, even with null. A null first
         * call returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(ISdfPyramidShapeApi iSdfPyramidShapeApi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iSdfPyramidShapeApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iSdfPyramidShapeApi;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 equals IBinder.INTERFACE_TRANSACTION. That query gets the descriptor back
            // without an interface-token check.
            if (i != 1598968902) {
                if (i == 1) {
                    // This rejects a parcel whose token differs from DESCRIPTOR. The reads must
                    // follow the Proxy's write order: long, then float.
                    parcel.enforceInterface(DESCRIPTOR);
                    float edge = getEdge(parcel.readLong());
                    parcel2.writeNoException();
                    parcel2.writeFloat(edge);
                    return true;
                } else if (i != 2) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel.enforceInterface(DESCRIPTOR);
                    setEdge(parcel.readLong(), parcel.readFloat());
                    parcel2.writeNoException();
                    return true;
                }
            } else {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements ISdfPyramidShapeApi {
            public static ISdfPyramidShapeApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
            public float getEdge(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // transact returns false when the remote did not handle code 1. The call then
                    // goes to the default implementation if one is set; otherwise it reads the
                    // reply as usual.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEdge(j);
                    }
                    obtain2.readException();
                    return obtain2.readFloat();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the remote
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
            public void setEdge(long j, float f) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeFloat(f);
                    // This is the same fallback inverted: the reply is read unless the transaction
                    // was unhandled and a default exists.
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().setEdge(j, f);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op fallback. getEdge returns 0 and asBinder returns null, so asInterface on it yields
     * null.
     */
    public static class Default implements ISdfPyramidShapeApi {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
        public float getEdge(long j) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
        public void setEdge(long j, float f) {
        }
    }
}
