/*
 * Defines the binder IPC contract for the length and height of a shape addressed by a long handle,
 * along with the stub, proxy and default classes used to call it between processes.
 * Stub.asInterface returns the local object when the binder belongs to this process and a Proxy
 * otherwise. Proxy methods write the interface token, the handle and any float value, then send
 * one of four numbered transactions. Stub.onTransact reads these back in the same order and calls
 * the implementation. When transact returns false, a process-wide default implementation answers
 * instead, if one was installed.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdfCylinderShapeApi extends IInterface {
    /**
     * Token written by each proxy call and matched by enforceInterface. It differs from the box
     * interface's token, so a transaction sent with the box token is rejected here.
     */
    public static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISdfCylinderShapeApi";

    float getHeight(long handle) throws RemoteException;

    float getLength(long handle) throws RemoteException;

    void setHeight(long handle, float value) throws RemoteException;

    void setLength(long handle, float value) throws RemoteException;

    public static abstract class Stub extends Binder implements ISdfCylinderShapeApi {

        private static class Proxy implements ISdfCylinderShapeApi {
            /**
             * Process-wide fallback, shared by every proxy and assigned at most once.
             */
            public static ISdfCylinderShapeApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return ISdfCylinderShapeApi.DESCRIPTOR;
            }

            @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
            public float getLength(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfCylinderShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // Code 1 is getLength, and with flag 0 the call waits for the reply. A false
                    // result from transact hands the call to the default implementation when one
                    // is installed.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().getLength(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
            public void setLength(long handle, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfCylinderShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // The value is written after the handle to match the readLong, then readFloat,
                    // order on the receiving side.
                    data.writeFloat(value);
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

            @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
            public float getHeight(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfCylinderShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    // Code 3 is getHeight here, whereas in the box interface 3 means getWidth;
                    // each interface keeps its own numbering.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().getHeight(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
            public void setHeight(long handle, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISdfCylinderShapeApi.DESCRIPTOR);
                    data.writeLong(handle);
                    data.writeFloat(value);
                    // Code 4 is setHeight, the highest code this interface defines.
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setHeight(handle, value);
                    }
                } finally {
                    // Recycled in finally so that the pooled parcels are returned even when the
                    // call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ISdfCylinderShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(ISdfCylinderShapeApi.DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof ISdfCylinderShapeApi)) ? new Proxy(binder) : (ISdfCylinderShapeApi) localInterface;
        }

        public static ISdfCylinderShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws if a default is already set. A null argument returns false and leaves the slot
         * empty.
         */
        public static boolean setDefaultImpl(ISdfCylinderShapeApi impl) {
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
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: report the interface descriptor
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(ISdfCylinderShapeApi.DESCRIPTOR);
                return true;
            }
            // Nested checks take the place of a switch. Code 1 falls through to the getLength
            // block at the end, codes 2 and 4 return inside, and code 3 falls to the getHeight
            // block. Any other code, for example 5, reaches Binder.onTransact.
            if (code != 1) {
                if (code == 2) {
                    // The token check comes first, so a mismatch throws SecurityException before
                    // the handle is read.
                    parcel.enforceInterface(ISdfCylinderShapeApi.DESCRIPTOR);
                    setLength(parcel.readLong(), parcel.readFloat());
                    reply.writeNoException();
                    return true;
                }
                if (code != 3) {
                    if (code == 4) {
                        parcel.enforceInterface(ISdfCylinderShapeApi.DESCRIPTOR);
                        setHeight(parcel.readLong(), parcel.readFloat());
                        reply.writeNoException();
                        return true;
                    }
                    return super.onTransact(code, parcel, reply, flags);
                }
                parcel.enforceInterface(ISdfCylinderShapeApi.DESCRIPTOR);
                float height = getHeight(parcel.readLong());
                reply.writeNoException();
                // The float follows the no-exception header, the order in which the proxy reads
                // them.
                reply.writeFloat(height);
                return true;
            }
            parcel.enforceInterface(ISdfCylinderShapeApi.DESCRIPTOR);
            float length = getLength(parcel.readLong());
            reply.writeNoException();
            reply.writeFloat(length);
            return true;
        }

        public Stub() {
            // Registering the stub under its descriptor lets asInterface return it directly within
            // the same process.
            attachInterface(this, ISdfCylinderShapeApi.DESCRIPTOR);
        }
    }

    /**
     * Fallback that does nothing: the getters return 0.0f, the setters ignore their input, and
     * asBinder returns null.
     */
    class Default implements ISdfCylinderShapeApi {
        @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
        public float getHeight(long handle) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
        public float getLength(long handle) {
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
        public void setHeight(long handle, float value) {
        }

        @Override // com.huawei.hms.scene.api.render.ISdfCylinderShapeApi
        public void setLength(long handle, float value) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
