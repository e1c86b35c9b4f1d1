/*
 * Binder call contract with one call, getTexIdGL, which maps a long handle to an int value.
 * Stub.asInterface returns the in-process implementation when the binder is local and otherwise a
 * Proxy. The Proxy writes the handle into a Parcel and sends transaction code 1, and
 * Stub.onTransact reads it, calls the implementation and replies with the int. A once-settable
 * static fallback answers when the remote side does not handle the code.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * ITextureApi
 */
public interface ITextureApi extends IInterface {
    /**
     * getTexIdGL
     *
     * @param ptr ptr
     * @return int
     * @throws RemoteException RemoteException
     */
    int getTexIdGL(long ptr) throws RemoteException;

    /**
     * Stub
     */
    public abstract static class Stub extends Binder implements ITextureApi {
        /**
         * Attaches this stub as the local interface for its descriptor.
         */
        public Stub() {
            // Registering under the descriptor is what lets asInterface find this object through
            // queryLocalInterface.
            attachInterface(this, "com.huawei.hms.scene.api.render.ITextureApi");
        }

        /**
         * asInterface
         *
         * @param obj obj
         * @return obj
         */
        public static ITextureApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local object of the right type is used directly; any other binder is wrapped in a
            // Proxy.
            IInterface iin = obj.queryLocalInterface("com.huawei.hms.scene.api.render.ITextureApi");
            if (iin != null && iin instanceof ITextureApi) {
                return (ITextureApi) iin;
            } else {
                return new Proxy(obj);
            }
        }

        /**
         * asBinder
         *
         * @return IBinder
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * onTransact
         *
         * @param code code
         * @param data data
         * @param reply reply
         * @param flags flags
         * @return boolean
         * @throws RemoteException RemoteException
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.huawei.hms.scene.api.render.ITextureApi");
                    return true;
                }

                case TRANSACTION_getTexIdGL: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ITextureApi");
                    long ptr = data.readLong();
                    // The status marker is written only after the call returns, followed by the
                    // int the Proxy reads back.
                    int texId = this.getTexIdGL(ptr);
                    reply.writeNoException();
                    reply.writeInt(texId);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy
         */
        private static class Proxy implements ITextureApi {
            /**
             * One fallback shared by every Proxy of this interface in the process.
             */
            public static ITextureApi sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.render.ITextureApi";
            }

            public int getTexIdGL(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Declared outside the try so it can be returned after the finally block recycles
                // both parcels.
                int texId;
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ITextureApi");
                    _data.writeLong(ptr);
                    // Two-way blocking call; a false status means the code was not handled, and
                    // the fallback, if set, supplies the int instead.
                    boolean _status = remote.transact(Stub.TRANSACTION_getTexIdGL, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTexIdGL(ptr);
                    }
                    // Surfaces any remote exception before the int is read.
                    _reply.readException();
                    texId = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return texId;
            }
        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so this code is 1 on both ends.
         */
        static final int TRANSACTION_getTexIdGL = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static ITextureApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stores a non-null fallback once; a repeat after that throws IllegalStateException, and
         * null returns false without storing.
         */
        public static boolean setDefaultImpl(ITextureApi impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Default
     */
    public static class Default implements ITextureApi {
        @Override
        public int getTexIdGL(long ptr) {
            // Placeholder result of 0 when no real implementation is behind this object.
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
