/*
 * Defines a cross-process interface over Android Binder for setting and reading a plane shape's
 * normal vector and float offset. Every call is identified by a long ptr. The Proxy writes the
 * interface token, the ptr and any argument into a Parcel and sends it under a fixed transaction
 * code. Stub.onTransact reads these back in the same order, calls its local implementation and
 * writes any result into the reply. A Vector3 travels with a 1/0 presence flag, so a null normal
 * survives the trip in both directions. Proxy calls that the remote side does not handle go to one
 * static fallback when it is installed.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Vector3;

public interface IPlaneShapeApi extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements  IPlaneShapeApi {
        /**
         * Token written at the start of every request and checked on arrival. It also keys the
         * lookup in queryLocalInterface for a Stub in the same process.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.IPlaneShapeApi";

        /**
         * setNormal, setOffset, getNormal and getOffset take offsets 0 to 3 from
         * FIRST_CALL_TRANSACTION. They can overlap with other interfaces' codes because each
         * binder checks its own token first.
         */
        static final int TRANSACTION_setNormal = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_setOffset = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getNormal = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_getOffset = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR makes asInterface return this object directly for callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.huawei.hms.scene.api.render.IPlaneShapeApi interface,
         * generating a proxy if needed.
         */
        public static IPlaneShapeApi asInterface(IBinder obj) {
            // A null binder yields null, not a proxy.
            if (obj == null) {
                return null;
            }
            // A local Stub is used as is, with no parceling. Any other binder is wrapped in a
            // Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && (iin instanceof IPlaneShapeApi)) {
                return ((IPlaneShapeApi) iin);
            }
            return new IPlaneShapeApi.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads the token and then the arguments in the same order that the Proxy
            // wrote them.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setNormal: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    Vector3 _arg1;
                    // A flag of 0 means the caller passed a null normal, which reaches setNormal
                    // as null.
                    if ((0 != data.readInt())) {
                        _arg1 = Vector3.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.setNormal(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setOffset: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    float _arg1;
                    _arg1 = data.readFloat();
                    this.setOffset(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getNormal: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    // A non-null normal is written after the success header as flag 1 plus its
                    // contents. A null normal is written as flag 0, which the Proxy turns back
                    // into null.
                    Vector3 _result = this.getNormal(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getOffset: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    // The float follows the success header with no presence flag, since a
                    // primitive cannot be null.
                    float _result = this.getOffset(_arg0);
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                default: {
                    // Unknown codes fall to Binder's default handling, which returns false for
                    // them. That false return triggers the Proxy's fallback path.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper that turns each call into one synchronous transaction on the remote
         * binder. Each method recycles both of its Parcels in finally.
         */
        private static class Proxy implements IPlaneShapeApi {
            private IBinder binder;

            Proxy(IBinder remote) {
                binder = remote;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            /**
             * Returns the same token that each request is stamped with. It is not one of the
             * interface's methods.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setNormal(long ptr,Vector3 normal) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    if (normal != null) {
                        _data.writeInt(1);
                        normal.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // When the code is not handled and a fallback is set, the call goes to the
                    // fallback instead and the reply is not read.
                    boolean _status = binder.transact(TRANSACTION_setNormal, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setNormal(ptr,normal);
                        return;
                    }
                    // Rethrows any exception that the remote side reported in place of the success
                    // header.
                    _reply.readException();
                } finally {
                    // After recycling, neither Parcel may be used again.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setOffset(long ptr,float offset) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    _data.writeFloat(offset);
                    boolean _status = binder.transact(TRANSACTION_setOffset, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setOffset(ptr,offset);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Vector3 getNormal(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Vector3 _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    boolean _status = binder.transact(TRANSACTION_getNormal, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback's value is returned as is, and the finally block still
                        // recycles both Parcels.
                        return getDefaultImpl().getNormal(ptr);
                    }
                    // Must come first: in the reply the success header comes before the flag and
                    // the vector.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Vector3.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public float getOffset(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    boolean _status = binder.transact(TRANSACTION_getOffset, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // A Default fallback would give 0f here.
                        return getDefaultImpl().getOffset(ptr);
                    }
                    _reply.readException();
                    // Read with no flag, matching the writeFloat that follows writeNoException on
                    // the stub side.
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One fallback shared by every Proxy. It is written only by setDefaultImpl.
             */
            public static IPlaneShapeApi sDefaultImpl;
        }

        /**
         * Sets a default implementation for a Stub.
         * The default implementation will be returned by {@link #getDefaultImpl}
         * when this object's method are called.
         */
        public static boolean setDefaultImpl(IPlaneShapeApi impl) {
            // Any second call throws, whatever impl is passed. A null impl leaves the field unset
            // and returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation for {@link Stub},
         * if any.
         */
        public static IPlaneShapeApi getDefaultImpl() {
            // Returns null until setDefaultImpl succeeds, and the Proxy then rethrows or reads the
            // reply instead of falling back.
            return Proxy.sDefaultImpl;
        }

    }

    void setNormal(long ptr,Vector3 normal) throws RemoteException;

    void setOffset(long ptr,float offset) throws RemoteException;

    Vector3 getNormal(long ptr) throws RemoteException;

    float getOffset(long ptr) throws RemoteException;

    /**
     * The default implementation for {@link IPlaneShapeApi}, whose methods do nothing and return default values.
     */
    class Default implements IPlaneShapeApi {

        /**
         * Setters ignore their input, so values set through this class are lost.
         */
        @Override
        public void setNormal(long ptr,Vector3 normal) {}

        @Override
        public void setOffset(long ptr,float offset) {}

        /**
         * Returns null, so callers of getNormal must handle a missing normal.
         */
        @Override
        public Vector3 getNormal(long ptr) {
            return null;
        }

        @Override
        public float getOffset(long ptr) {
            // Returns 0f for any ptr, indistinguishable from a plane whose offset really is 0.
            return 0f;
        }

        @Override
        public IBinder asBinder() {
            // Returns null, so a Default has no binder to pass to another process.
            return null;
        }
    }
}
