/*
 * Defines the analytics interface as an Android binder contract with three calls: initialize;
 * apiCall, which carries an alias, a type, and a start and end timestamp; and report. Stub is the
 * receiving side: its onTransact checks the interface token and maps transaction codes 1, 2 and 3
 * to initialize, apiCall and report. Proxy is the sending side: it writes the token and arguments
 * into a Parcel, calls transact with the matching code and reads back any exception. When transact
 * returns false, Proxy hands the call to a process-wide default implementation that can be set
 * once through setDefaultImpl.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAnalyticsApi extends IInterface {
    void apiCall(String apiAlias, int type, long startTimestamp, long endTimestamp) throws RemoteException;

    void initialize() throws RemoteException;

    void report() throws RemoteException;

    public static abstract class Stub extends Binder implements IAnalyticsApi {
        public Stub() {
            attachInterface(this, "com.huawei.hms.scene.api.render.IAnalyticsApi");
        }

        /**
         * Returns the local object directly when the binder lives in this process and implements
         * this interface, so calls skip parceling; otherwise it wraps the binder in a new Proxy. A
         * null binder gives null.
         */
        public static IAnalyticsApi asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;
            IInterface iInterface = iBinder.queryLocalInterface("com.huawei.hms.scene.api.render.IAnalyticsApi");
            if (iInterface != null && iInterface instanceof IAnalyticsApi)
                return (IAnalyticsApi)iInterface;
            return new Proxy(iBinder);
        }

        public static IAnalyticsApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once: a call made after a non-null value is stored throws.
         * Passing null stores nothing and returns false, so a later call can still set a default.
         */
        public static boolean setDefaultImpl(IAnalyticsApi impl) {
            if (Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled code first checks the caller's interface token and then writes the
         * no-exception marker. Codes other than 1, 2, 3 and INTERFACE_TRANSACTION go to the Binder
         * superclass.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != INTERFACE_TRANSACTION)
                            return super.onTransact(code, data, reply, flags);
                        reply.writeString("com.huawei.hms.scene.api.render.IAnalyticsApi");
                        return true;
                    }
                    data.enforceInterface("com.huawei.hms.scene.api.render.IAnalyticsApi");
                    report();
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface("com.huawei.hms.scene.api.render.IAnalyticsApi");
                // Java evaluates these arguments left to right, so they are read in the order
                // Proxy.apiCall writes them: the string, the int, then the two longs. Changing the
                // order on only one side would misread the values.
                apiCall(data.readString(), data.readInt(), data.readLong(), data.readLong());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.huawei.hms.scene.api.render.IAnalyticsApi");
            initialize();
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IAnalyticsApi {
            /**
             * Fallback shared by every Proxy, used only when transact returns false.
             */
            public static IAnalyticsApi sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public void apiCall(String apiAlias, int type, long startTimestamp, long endTimestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IAnalyticsApi");
                    data.writeString(apiAlias);
                    data.writeInt(type);
                    data.writeLong(startTimestamp);
                    data.writeLong(endTimestamp);
                    // A false return means the remote side did not handle the code. The call then
                    // goes to the default implementation if one is set; otherwise it falls through
                    // to readException.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        IAnalyticsApi iAnalyticsApi = IAnalyticsApi.Stub.getDefaultImpl();
                        if (iAnalyticsApi != null) {
                            iAnalyticsApi.apiCall(apiAlias, type, startTimestamp, endTimestamp);
                            return;
                        }
                    }
                    // Rethrows any exception the remote side recorded in the reply instead of the
                    // no-exception marker.
                    reply.readException();
                    return;
                } finally {
                    // Both parcels return to the pool on every path, including the early return
                    // through the default implementation and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.render.IAnalyticsApi";
            }

            public void initialize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IAnalyticsApi");
                    if (!this.remote.transact(1, data, reply, 0)) {
                        IAnalyticsApi iAnalyticsApi = IAnalyticsApi.Stub.getDefaultImpl();
                        if (iAnalyticsApi != null) {
                            iAnalyticsApi.initialize();
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void report() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IAnalyticsApi");
                    if (!this.remote.transact(3, data, reply, 0)) {
                        IAnalyticsApi iAnalyticsApi = IAnalyticsApi.Stub.getDefaultImpl();
                        if (iAnalyticsApi != null) {
                            iAnalyticsApi.report();
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Its methods do nothing and asBinder returns null, so it has no binder of its own to pass
     * across processes.
     */
    class Default implements IAnalyticsApi {
        public void apiCall(String apiAlias, int type, long startTimestamp, long endTimestamp) {}

        public IBinder asBinder() {
            return null;
        }

        public void initialize() {}

        public void report() {}
    }
}
