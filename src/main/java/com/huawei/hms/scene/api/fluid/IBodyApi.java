package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;

/**
 * Binder interface for adding shapes to a body identified by a long handle. Transaction codes 1
 * and 2, and the parcel layout, must match on proxy and stub.
 */
public interface IBodyApi extends IInterface {
    void addCircleShape(long j, CircleShape circleShape) throws RemoteException;

    void addPolygonShape(long j, PolygonShape polygonShape) throws RemoteException;

    public static abstract class Stub extends Binder implements IBodyApi {
        private static class Proxy implements IBodyApi {
            public static IBodyApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.fluid.IBodyApi";
            }

            public void addCircleShape(long j, CircleShape circleShape) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IBodyApi");
                    obtain.writeLong(j);
                    // A leading int marks presence: 1 followed by the shape's parcel data, or 0
                    // for null. onTransact reads the same flag, so a null shape arrives as null.
                    if (circleShape != null) {
                        obtain.writeInt(1);
                        circleShape.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The reply is read only if the transaction was handled or no default exists.
                    // When transact returns false and a default is installed, the call goes to
                    // that local default instead.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().addCircleShape(j, circleShape);
                    }
                } finally {
                    // Both parcels are recycled on every path, including when readException
                    // rethrows a remote failure.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void addPolygonShape(long j, PolygonShape polygonShape) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IBodyApi");
                    obtain.writeLong(j);
                    if (polygonShape != null) {
                        obtain.writeInt(1);
                        polygonShape.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().addPolygonShape(j, polygonShape);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.huawei.hms.scene.api.fluid.IBodyApi");
        }

        /**
         * A binder from this process yields its local object directly, with no parceling.
         * Otherwise it is wrapped in a Proxy. A null binder gives null.
         */
        public static IBodyApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.hms.scene.api.fluid.IBodyApi");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBodyApi)) {
                return new Proxy(iBinder);
            }
            return (IBodyApi) queryLocalInterface;
        }

        public static IBodyApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be installed only once. A second call throws even when given null; null
         * on the first call returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(IBodyApi iBodyApi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iBodyApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iBodyApi;
                return true;
            }
        }

        /**
         * Codes other than 1, 2 and 1598968902 go to Binder's own handling. 1598968902 is answered
         * with the descriptor string.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            PolygonShape polygonShape = null;
            CircleShape circleShape = null;
            if (i == 1) {
                parcel.enforceInterface("com.huawei.hms.scene.api.fluid.IBodyApi");
                long readLong = parcel.readLong();
                if (parcel.readInt() != 0) {
                    circleShape = CircleShape.CREATOR.createFromParcel(parcel);
                }
                addCircleShape(readLong, circleShape);
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("com.huawei.hms.scene.api.fluid.IBodyApi");
                long readLong2 = parcel.readLong();
                if (parcel.readInt() != 0) {
                    polygonShape = PolygonShape.CREATOR.createFromParcel(parcel);
                }
                addPolygonShape(readLong2, polygonShape);
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.huawei.hms.scene.api.fluid.IBodyApi");
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * No-op implementation. asBinder returns null, so it is never a remote object.
     */
    public static class Default implements IBodyApi {
        public IBinder asBinder() {
            return null;
        }

        public void addCircleShape(long j, CircleShape circleShape) {
        }

        public void addPolygonShape(long j, PolygonShape polygonShape) {
        }
    }
}
