/*
 * Defines a Binder interface for reading three integer properties (particle count, buffer index,
 * group flags) of a particle group identified by a long handle. Proxy writes the interface token
 * and the handle into a Parcel and sends it under codes 1, 2 and 3 respectively; Stub.onTransact
 * checks the token, reads the handle back, calls the abstract method and returns its int in the
 * reply. asInterface chooses between the in-process object and a Proxy, a static fallback
 * registered once through setDefaultImpl serves calls the remote side leaves unhandled, and
 * Default answers 0 to every query.
 */
package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IParticleGroupAPi extends IInterface {
    int getBufferIndex(long handle) throws RemoteException;

    int getGroupFlags(long handle) throws RemoteException;

    int getParticleCount(long handle) throws RemoteException;

    public static abstract class Stub extends Binder implements IParticleGroupAPi {
        /**
         * Token checked by enforceInterface on every request; the literal copies in Proxy must
         * stay identical to it.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.fluid.IParticleGroupAPi";

        private static class Proxy implements IParticleGroupAPi {
            public static IParticleGroupAPi sDefaultImpl;
            private IBinder remoteBinder;

            Proxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            public IBinder asBinder() {
                return this.remoteBinder;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.fluid.IParticleGroupAPi";
            }

            public int getParticleCount(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleGroupAPi");
                    // The handle is the only argument and follows the token; onTransact reads it
                    // back in the same order with readLong, so the order of writes must not
                    // change.
                    data.writeLong(handle);
                    // If the remote side reports code 1 unhandled and a fallback exists, the
                    // fallback is queried with the same handle.
                    if (this.remoteBinder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The int is read only after readException, mirroring the server's
                        // writeNoException followed by writeInt.
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getParticleCount(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getBufferIndex(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleGroupAPi");
                    data.writeLong(handle);
                    if (this.remoteBinder.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getBufferIndex(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getGroupFlags(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleGroupAPi");
                    data.writeLong(handle);
                    if (this.remoteBinder.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getGroupFlags(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the same-process object when it implements this
         * interface, and a new Proxy otherwise.
         */
        public static IParticleGroupAPi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IParticleGroupAPi)) {
                return new Proxy(iBinder);
            }
            return (IParticleGroupAPi) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // The nested checks send codes 1, 2 and 3 to particle count, buffer index and group
            // flags, answer the descriptor query, and pass any other code to Binder's default
            // handling at the end.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code == INTERFACE_TRANSACTION) {
                            reply.writeString(descriptor);
                            return true;
                        }
                    } else {
                        // Rejects the request with an exception before the handle is read when its
                        // token does not match DESCRIPTOR.
                        data.enforceInterface(descriptor);
                        int groupFlags = getGroupFlags(data.readLong());
                        reply.writeNoException();
                        reply.writeInt(groupFlags);
                        return true;
                    }
                } else {
                    data.enforceInterface(descriptor);
                    int bufferIndex = getBufferIndex(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(bufferIndex);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                int particleCount = getParticleCount(data.readLong());
                reply.writeNoException();
                reply.writeInt(particleCount);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static IParticleGroupAPi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws on any call after a fallback is stored, even with null; a null argument before
         * then returns false and stores nothing.
         */
        public static boolean setDefaultImpl(IParticleGroupAPi iParticleGroupAPi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iParticleGroupAPi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iParticleGroupAPi;
                return true;
            }
        }
    }

    /**
     * All three queries return 0 for any handle and asBinder returns null, so it never talks to
     * another process.
     */
    public static class Default implements IParticleGroupAPi {
        public int getBufferIndex(long handle) {
            return 0;
        }

        public int getGroupFlags(long handle) {
            return 0;
        }

        public int getParticleCount(long handle) {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
