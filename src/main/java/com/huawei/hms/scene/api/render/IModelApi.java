/*
 * Declares a Binder interface with no methods of its own. Stub.asInterface returns this process's
 * Stub directly or wraps a remote binder in a Proxy, and the Stub answers only the descriptor
 * query itself. A one-shot default slot and a Default with a null binder follow the same pattern
 * as other Binder interfaces.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IModelApi extends IInterface {
    public static abstract class Stub extends Binder implements IModelApi {
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.IModelApi";

        private static class Proxy implements IModelApi {
            public static IModelApi sDefaultImpl;
            private IBinder remoteBinder;

            Proxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            public IBinder asBinder() {
                return remoteBinder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IModelApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IModelApi)) ? new Proxy(iBinder) : (IModelApi) queryLocalInterface;
        }

        public static IModelApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws after a successful setting; a null argument returns false and leaves the slot
         * empty.
         */
        public static boolean setDefaultImpl(IModelApi iModelApi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iModelApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iModelApi;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every code other than INTERFACE_TRANSACTION goes to Binder's own handling, since there
         * are no IModelApi methods to dispatch to; the descriptor query is answered with
         * DESCRIPTOR and true.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }

    /**
     * Implements only asBinder, which returns null.
     */
    public static class Default implements IModelApi {
        public IBinder asBinder() {
            return null;
        }
    }
}
