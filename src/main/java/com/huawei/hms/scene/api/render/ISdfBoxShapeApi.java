/*
 * Defines a binder IPC contract for reading and writing the length, width and height of a shape
 * identified by a long handle, together with the stub, proxy and default classes that carry it
 * between processes. A caller gets an ISdfBoxShapeApi from Stub.asInterface, which returns the
 * local object in the same process and a Proxy otherwise. Each Proxy method packs the interface
 * token, the handle and, for setters, the float value into a Parcel and sends it as a numbered
 * transaction. Stub.onTransact unpacks the same fields in the same order and calls the concrete
 * implementation. A process-wide default implementation can answer when the remote does not handle
 * a transaction.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdfBoxShapeApi extends IInterface {
    /**
     * Interface token written by every proxy call and checked by onTransact; both processes must
     * use the identical string, or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISdfBoxShapeApi";

    float getHeight(long handle) throws RemoteException;

    float getLength(long handle) throws RemoteException;

    float getWidth(long handle) throws RemoteException;

    void setHeight(long handle, float value) throws RemoteException;

    void setLength(long handle, float value) throws RemoteException;

    void setWidth(long handle, float value) throws RemoteException;

    /**
     * Server-side base: a concrete class extends it, implements the six accessors and is handed
     * out as a binder so that remote proxies can reach it.
     */
    public static abstract class Stub extends Binder implements ISdfBoxShapeApi {

        private static class Proxy implements ISdfBoxShapeApi {
            /**
             * Shared by every proxy in the process and set at most once, through
             * Stub.setDefaultImpl; it stays null until then.
             */
            public static ISdfBoxShapeApi sDefaultImpl;
            /**
             * Binder in the other process that every transaction is sent to.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return ISdfBoxShapeApi.DESCRIPTOR;
            }

            @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
            public float getLength(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first because onTransact calls enforceInterface before it
                    // reads anything else.
                    data.writeInterfaceToken(ISdfBoxShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // Code 1 must match case 1 in onTransact, and flag 0 makes the call two-way,
                    // so it blocks until the reply arrives. If transact returns false and a
                    // default implementation is installed, the call is answered locally; otherwise
                    // the reply is read.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Reads the status header that writeNoException wrote on the remote side,
                        // and rethrows the exception if the remote recorded one instead, so that
                        // the float after it can then be read.
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().getLength(handle);
                } finally {
                    // Both parcels go back to the pool on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
            public void setLength(long handle, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfBoxShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // The value follows the handle because onTransact calls readLong and then
                    // readFloat; swapping these two writes would mix up the fields.
                    data.writeFloat(value);
                    // Code 2 selects setLength on the remote side. This void call still waits for
                    // the reply so that remote exceptions surface here.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setLength(handle, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
            public float getWidth(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfBoxShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // Code 3 pairs with getWidth in onTransact. The codes follow the order length,
                    // width, height, not the order in which the interface declares its methods.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().getWidth(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
            public void setWidth(long handle, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfBoxShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    data.writeFloat(value);
                    // Code 4 is setWidth; the float value was written after the handle, as
                    // setLength does.
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setWidth(handle, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
            public float getHeight(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfBoxShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // Code 5 reads the height.
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().getHeight(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
            public void setHeight(long handle, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfBoxShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    data.writeFloat(value);
                    // Code 6 writes the height. Codes 1 to 6 make up the whole protocol, so
                    // renumbering any of them breaks peers built against the current numbering.
                    if (this.remote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setHeight(handle, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder lives in
         * this process and was attached under this descriptor, and otherwise a Proxy that forwards
         * each call over IPC.
         */
        public static ISdfBoxShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(ISdfBoxShapeApi.DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof ISdfBoxShapeApi)) ? new Proxy(binder) : (ISdfBoxShapeApi) localInterface;
        }

        public static ISdfBoxShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws IllegalStateException if a default is already installed, so it can be set only
         * once per process. A null argument leaves it unset and returns false.
         */
        public static boolean setDefaultImpl(ISdfBoxShapeApi impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // A Stub is its own binder, so passing it to another process exposes this object.
            return this;
        }

        /**
         * Dispatches an incoming transaction by its code. For each call it checks the token, reads
         * the arguments in the order the proxy wrote them, calls the implementation, and writes a
         * no-exception header followed by any float result. Unknown codes go to Binder.onTransact.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: report the interface descriptor
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(ISdfBoxShapeApi.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException if the caller's token differs,
                    // before any argument is read.
                    parcel.enforceInterface(ISdfBoxShapeApi.DESCRIPTOR);
                    float length = getLength(parcel.readLong());
                    // The header must come before the float, because the proxy's readException
                    // consumes it first.
                    reply.writeNoException();
                    reply.writeFloat(length);
                    return true;
                case 2:
                    parcel.enforceInterface(ISdfBoxShapeApi.DESCRIPTOR);
                    setLength(parcel.readLong(), parcel.readFloat());
                    reply.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface(ISdfBoxShapeApi.DESCRIPTOR);
                    float width = getWidth(parcel.readLong());
                    reply.writeNoException();
                    reply.writeFloat(width);
                    return true;
                case 4:
                    parcel.enforceInterface(ISdfBoxShapeApi.DESCRIPTOR);
                    setWidth(parcel.readLong(), parcel.readFloat());
                    reply.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface(ISdfBoxShapeApi.DESCRIPTOR);
                    float height = getHeight(parcel.readLong());
                    reply.writeNoException();
                    reply.writeFloat(height);
                    return true;
                case 6:
                    parcel.enforceInterface(ISdfBoxShapeApi.DESCRIPTOR);
                    setHeight(parcel.readLong(), parcel.readFloat());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, parcel, reply, flags);
            }
        }

        /**
         * Attaching under the descriptor lets queryLocalInterface find this object, which is what
         * makes asInterface skip the proxy within the same process.
         */
        public Stub() {
            attachInterface(this, ISdfBoxShapeApi.DESCRIPTOR);
        }
    }

    /**
     * Fallback with no backing object: the getters return 0.0f, the setters do nothing, and
     * asBinder returns null, so it never reaches another process.
     */
    class Default implements ISdfBoxShapeApi {
        @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
        public float getHeight(long handle) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
        public float getLength(long handle) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
        public float getWidth(long handle) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
        public void setHeight(long handle, float value) {
        }

        @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
        public void setLength(long handle, float value) {
        }

        @Override // com.huawei.hms.scene.api.render.ISdfBoxShapeApi
        public void setWidth(long handle, float value) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
