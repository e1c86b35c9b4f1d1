/*
 * Defines a Binder interface through which a caller obtains five further fluid-related interfaces
 * (world, body, particle system, particle group, analytics), each passed back as a binder object.
 * Stub.asInterface returns the local object when the binder lives in the same process and
 * otherwise wraps it in Proxy, which packs each call into a Parcel under a numbered transaction
 * code. On the serving side Stub.onTransact reads that code, calls the matching abstract method
 * and writes the result's binder into the reply, so codes 1 to 5 must agree on both sides. A
 * process-wide fallback set through setDefaultImpl is used by Proxy only when a transaction goes
 * unhandled, and Default returns null everywhere.
 */
package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFluidApiCreator extends IInterface {
    IBodyApi createBodyApi() throws RemoteException;

    IFluidAnalyticsApi createFluidAnalyticsApi() throws RemoteException;

    IParticleGroupAPi createParticleGroupApi() throws RemoteException;

    IParticleSystemApi createParticleSystemApi() throws RemoteException;

    IWorldApi createWorldApi() throws RemoteException;

    /**
     * Base class for the serving side: a subclass implements the five create methods, and incoming
     * transactions reach them through onTransact.
     */
    public static abstract class Stub extends Binder implements IFluidApiCreator {
        /**
         * Interface token written at the start of every request and checked by enforceInterface;
         * Proxy repeats the same string literally, so the copies must stay identical or every
         * request is rejected.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.fluid.IFluidApiCreator";

        private static class Proxy implements IFluidApiCreator {
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is written only
             * through Stub.setDefaultImpl.
             */
            public static IFluidApiCreator sDefaultImpl;
            private IBinder remoteBinder;

            Proxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            public IBinder asBinder() {
                return this.remoteBinder;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.fluid.IFluidApiCreator";
            }

            public IWorldApi createWorldApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidApiCreator");
                    // transact returns false when the remote side did not handle code 1; only
                    // then, and only if a fallback is registered, is the call redirected to it,
                    // otherwise the reply is read as usual.
                    if (this.remoteBinder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the serving side recorded in the reply; this
                        // header must be consumed before the binder can be read.
                        reply.readException();
                        return IWorldApi.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().createWorldApi();
                } finally {
                    // Both parcels come from a pool and are handed back in finally, so they are
                    // released on success, on exception and on the fallback path alike.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBodyApi createBodyApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidApiCreator");
                    // Same pattern as createWorldApi with code 2; the remaining methods use codes
                    // 3, 4 and 5, matching the cases in onTransact.
                    if (this.remoteBinder.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return IBodyApi.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().createBodyApi();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IParticleSystemApi createParticleSystemApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidApiCreator");
                    if (this.remoteBinder.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return IParticleSystemApi.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().createParticleSystemApi();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IParticleGroupAPi createParticleGroupApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidApiCreator");
                    if (this.remoteBinder.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // IParticleGroupAPi.Stub.asInterface returns null for a null binder, so a
                        // null result on the serving side reaches the caller as null.
                        return IParticleGroupAPi.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().createParticleGroupApi();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IFluidAnalyticsApi createFluidAnalyticsApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IFluidApiCreator");
                    if (this.remoteBinder.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return IFluidAnalyticsApi.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().createFluidAnalyticsApi();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it and same-process callers skip Parcel marshalling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder was created in this
         * process and implements the interface, and a new Proxy otherwise; for example, a binder
         * received from another process yields a Proxy whose calls go through transact.
         */
        public static IFluidApiCreator asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IFluidApiCreator)) {
                return new Proxy(iBinder);
            }
            return (IFluidApiCreator) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case 1:
                    // Throws before any create method runs when the request's token differs from
                    // DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    IWorldApi createWorldApi = createWorldApi();
                    reply.writeNoException();
                    // A null result is sent as a null binder instead of failing, so the client can
                    // receive null.
                    reply.writeStrongBinder(createWorldApi != null ? createWorldApi.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    IBodyApi createBodyApi = createBodyApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createBodyApi != null ? createBodyApi.asBinder() : null);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    IParticleSystemApi createParticleSystemApi = createParticleSystemApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createParticleSystemApi != null ? createParticleSystemApi.asBinder() : null);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    IParticleGroupAPi createParticleGroupApi = createParticleGroupApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createParticleGroupApi != null ? createParticleGroupApi.asBinder() : null);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    IFluidAnalyticsApi createFluidAnalyticsApi = createFluidAnalyticsApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createFluidAnalyticsApi != null ? createFluidAnalyticsApi.asBinder() : null);
                    return true;
                // Answers the framework's descriptor query without a token check; any other
                // unknown code falls through to Binder's default handling.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IFluidApiCreator getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IFluidApiCreator iFluidApiCreator) {
            // Once a fallback is set, any further call throws, even with null; before that, null
            // is refused by returning false and the fallback stays unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iFluidApiCreator == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iFluidApiCreator;
                return true;
            }
        }
    }

    /**
     * Implementation with no behaviour: each create method and asBinder return null, so it can
     * serve as a fallback that never contacts another process.
     */
    public static class Default implements IFluidApiCreator {
        public IBodyApi createBodyApi() {
            return null;
        }

        public IFluidAnalyticsApi createFluidAnalyticsApi() {
            return null;
        }

        public IParticleGroupAPi createParticleGroupApi() {
            return null;
        }

        public IParticleSystemApi createParticleSystemApi() {
            return null;
        }

        public IWorldApi createWorldApi() {
            return null;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
