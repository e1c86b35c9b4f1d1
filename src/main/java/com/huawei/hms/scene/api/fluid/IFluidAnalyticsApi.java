/*
 * Defines a binder interface for three analytics calls: initialize tracking, record one API call
 * with its error code and start and end times, and report. Proxy writes the interface token and
 * the arguments to a parcel and sends transaction code 1, 2 or 3. Stub.onTransact checks the
 * token, reads the arguments in the same order and calls the local implementation. None of the
 * calls returns a value; the reply carries only the exception status. A single static default
 * implementation, installed through setDefaultImpl, takes over in Proxy when transact returns
 * false.
 */
package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFluidAnalyticsApi extends IInterface {
    void trackerApiCall(String apiName, int error, long startTime, long endTime) throws RemoteException;

    void trackerInitialize() throws RemoteException;

    void trackerReport() throws RemoteException;

    public static abstract class Stub extends Binder implements IFluidAnalyticsApi {
        private static class Proxy implements IFluidAnalyticsApi {
            /**
             * Shared by all proxies of this interface and writable once through setDefaultImpl.
             */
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
                // Parcels are taken from the pool and returned in finally in every outcome.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                    // If transact returns false and a default implementation exists, the call runs
                    // there; otherwise readException surfaces any remote exception.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().trackerInitialize();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void trackerApiCall(String apiName, int error, long startTime, long endTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                    // The write order is String, int, long, long; for example, ("load", 0, 100,
                    // 250) goes into the parcel in exactly that order and must be read back the
                    // same way.
                    data.writeString(apiName);
                    data.writeInt(error);
                    data.writeLong(startTime);
                    data.writeLong(endTime);
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().trackerApiCall(apiName, error, startTime, endTime);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void trackerReport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                    // Uses code 3 with the same fallback rule as the other two calls.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().trackerReport();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Attaching the descriptor is what lets asInterface find this stub locally.
            attachInterface(this, "com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
        }

        public static IFluidAnalyticsApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
            // Same-process callers get the implementation directly; remote binders are wrapped in
            // a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IFluidAnalyticsApi)) {
                return new Proxy(iBinder);
            }
            return (IFluidAnalyticsApi) queryLocalInterface;
        }

        public static IFluidAnalyticsApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IFluidAnalyticsApi iFluidAnalyticsApi) {
            // A second call always throws, and a null first argument returns false without setting
            // anything.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iFluidAnalyticsApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iFluidAnalyticsApi;
                return true;
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface checks that the parcel begins with this interface's token
                // before anything else is read.
                data.enforceInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                trackerInitialize();
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                // Java evaluates arguments from left to right, so the first readLong becomes
                // startTime and the second becomes endTime, matching the proxy's write order.
                trackerApiCall(data.readString(), data.readInt(), data.readLong(), data.readLong());
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                trackerReport();
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi");
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Every method does nothing and asBinder returns null, which makes this class usable as the
     * argument to setDefaultImpl.
     */
    public static class Default implements IFluidAnalyticsApi {
        public IBinder asBinder() {
            return null;
        }

        public void trackerApiCall(String apiName, int error, long startTime, long endTime) {
        }

        public void trackerInitialize() {
        }

        public void trackerReport() {
        }
    }
}
