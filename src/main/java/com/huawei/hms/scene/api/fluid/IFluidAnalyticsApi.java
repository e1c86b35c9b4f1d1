package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for fluid analytics. Code 1 is initialize, 2 is apiCall and 3 is report; proxy
 * and stub must agree on these numbers and on argument order.
 */
public interface IFluidAnalyticsApi extends IInterface {
    void trackerApiCall(String str, int i, long j, long j2) throws RemoteException;

    void trackerInitialize() throws RemoteException;

    void trackerReport() throws RemoteException;

    public static abstract class Stub extends Binder implements IFluidAnalyticsApi {
        private static class Proxy implements IFluidAnalyticsApi {
            public static IFluidAnalyticsApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi";
            }

            public void trackerInitialize() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                    // The reply is read only if the transaction was handled or no default is
                    // installed. Otherwise the call is served by the local default.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().trackerInitialize();
                    }
                } finally {
                    // Parcels are recycled even when readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void trackerApiCall(String str, int i, long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                    // The write order is string, int, long, long. onTransact reads in the same
                    // order, so reordering one side alone would scramble the values.
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    obtain.writeLong(j2);
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().trackerApiCall(str, i, j, j2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void trackerReport() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                    if (this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().trackerReport();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
        }

        /**
         * A same-process binder returns its local object without parceling. A remote one is
         * wrapped in a Proxy, and null gives null.
         */
        public static IFluidAnalyticsApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IFluidAnalyticsApi)) {
                return new Proxy(iBinder);
            }
            return (IFluidAnalyticsApi) queryLocalInterface;
        }

        public static IFluidAnalyticsApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-time installation: a second call throws even when given null. A null first argument
         * returns false and installs nothing.
         */
        public static boolean setDefaultImpl(IFluidAnalyticsApi iFluidAnalyticsApi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iFluidAnalyticsApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iFluidAnalyticsApi;
                return true;
            }
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                trackerInitialize();
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                // Java evaluates arguments left to right, so these four reads follow the proxy's
                // write order.
                trackerApiCall(parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong());
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                parcel.enforceInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                trackerReport();
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * No-op fallback whose asBinder returns null. A proxy uses it only if it is installed through
     * setDefaultImpl.
     */
    public static class Default implements IFluidAnalyticsApi {
        public IBinder asBinder() {
            return null;
        }

        public void trackerApiCall(String str, int i, long j, long j2) {
        }

        public void trackerInitialize() {
        }

        public void trackerReport() {
        }
    }
}
