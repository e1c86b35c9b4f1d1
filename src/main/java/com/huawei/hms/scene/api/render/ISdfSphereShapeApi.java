package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a sphere shape's radius. Calls take a long handle first; code 1 reads the
 * radius and code 2 writes it.
 */
public interface ISdfSphereShapeApi extends IInterface {
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISdfSphereShapeApi";

    float getRadius(long j) throws RemoteException;

    void setRadius(long j, float f) throws RemoteException;

    public static abstract class Stub extends Binder implements ISdfSphereShapeApi {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local implementation is returned as is; a remote one is
         * wrapped in a Proxy.
         */
        public static ISdfSphereShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISdfSphereShapeApi)) {
                return new Proxy(binder);
            }
            return (ISdfSphereShapeApi) queryLocalInterface;
        }

        public static ISdfSphereShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter. A second call throws once a default exists; passing null first returns
         * false and changes nothing.
         */
        public static boolean setDefaultImpl(ISdfSphereShapeApi iSdfSphereShapeApi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iSdfSphereShapeApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iSdfSphereShapeApi;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 equals IBinder.INTERFACE_TRANSACTION; it answers with the descriptor and
            // skips enforceInterface.
            if (i != 1598968902) {
                if (i == 1) {
                    parcel.enforceInterface(DESCRIPTOR);
                    float radius = getRadius(parcel.readLong());
                    parcel2.writeNoException();
                    parcel2.writeFloat(radius);
                    return true;
                } else if (i != 2) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    // A mismatched interface token is rejected here. Read order long then float
                    // must stay in step with the Proxy.
                    parcel.enforceInterface(DESCRIPTOR);
                    setRadius(parcel.readLong(), parcel.readFloat());
                    parcel2.writeNoException();
                    return true;
                }
            } else {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements ISdfSphereShapeApi {
            public static ISdfSphereShapeApi sDefaultImpl;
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

            @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
            public float getRadius(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // A false from transact means code 1 went unhandled. A registered default then
                    // answers; otherwise the reply parcel is read anyway.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRadius(j);
                    }
                    obtain2.readException();
                    return obtain2.readFloat();
                } finally {
                    // Both parcels are recycled in finally, so a RemoteException does not leak
                    // them.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
            public void setRadius(long j, float f) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeFloat(f);
                    // The reply is read unless code 2 went unhandled and a default is registered
                    // to take the call.
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().setRadius(j, f);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Fallback that ignores writes, reports radius 0, and has no binder.
     */
    public static class Default implements ISdfSphereShapeApi {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
        public float getRadius(long j) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
        public void setRadius(long j, float f) {
        }
    }
}
