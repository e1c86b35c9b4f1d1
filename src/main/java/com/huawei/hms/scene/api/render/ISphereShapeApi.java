/*
 * Binder call contract for reading and changing a sphere shape addressed by a long handle: its
 * radius as a float, and its origin position and rotation as Vector3 and Quaternion values.
 * Stub.asInterface returns the in-process implementation when there is one and otherwise a Proxy
 * that marshals each call into a Parcel. Stub.onTransact unmarshals the call on the serving side
 * and writes results back. Parcelable values go in both directions behind an int flag, 0 for null,
 * so setters may receive null and getters may return it. A static fallback shared by every Proxy,
 * settable once, answers calls the remote side does not handle.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

/**
 * ISphereShapeApi
 */
public interface ISphereShapeApi extends IInterface {
    /**
     * getRadius
     *
     * @param ptr ptr
     * @return float
     * @throws RemoteException RemoteException
     */
    float getRadius(long ptr) throws RemoteException;

    /**
     * getOriginPosition
     *
     * @param ptr ptr
     * @return Vector3
     * @throws RemoteException RemoteException
     */
    Vector3 getOriginPosition(long ptr) throws RemoteException;

    /**
     * getOriginRotation
     *
     * @param ptr ptr
     * @return Quaternion
     * @throws RemoteException RemoteException
     */
    Quaternion getOriginRotation(long ptr) throws RemoteException;

    /**
     * setRadius
     *
     * @param ptr ptr
     * @param radius radius
     * @throws RemoteException RemoteException
     */
    void setRadius(long ptr, float radius) throws RemoteException;

    /**
     * setOriginPosition
     *
     * @param ptr ptr
     * @param value value
     * @throws RemoteException RemoteException
     */
    void setOriginPosition(long ptr, Vector3 value) throws RemoteException;

    /**
     * setOriginRotation
     *
     * @param ptr ptr
     * @param value value
     * @throws RemoteException RemoteException
     */
    void setOriginRotation(long ptr, Quaternion value) throws RemoteException;

    /**
     * Stub
     */
    public abstract static class Stub extends Binder implements ISphereShapeApi {
        /**
         * Attaches this stub as the local interface for its descriptor.
         */
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder hand back
            // this object, so callers in the same process bypass Parcels entirely.
            attachInterface(this, "com.huawei.hms.scene.api.render.ISphereShapeApi");
        }

        /**
         * asInterface
         *
         * @param obj obj
         * @return obj
         */
        public static ISphereShapeApi asInterface(IBinder obj) {
            // Null in, null out; no Proxy is built for a missing binder.
            if (obj == null) {
                return null;
            }
            // Only a local interface that really implements ISphereShapeApi is returned directly;
            // anything else is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
            if (iin != null && iin instanceof ISphereShapeApi) {
                return (ISphereShapeApi) iin;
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
            // Every case checks the interface token and then reads the handle first, mirroring the
            // order the Proxy writes; a setter's value is read only after the handle.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    return true;
                }

                case TRANSACTION_getRadius: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    long ptr = data.readLong();
                    // The implementation runs before writeNoException, so if it throws, no status
                    // or result is written by this case.
                    float _result = this.getRadius(ptr);
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }

                case TRANSACTION_getOriginPosition: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    long ptr = data.readLong();
                    Vector3 _result = this.getOriginPosition(ptr);
                    reply.writeNoException();
                    // A null result is sent as a single int 0; otherwise int 1 is followed by the
                    // vector's fields, which is the layout the Proxy's getOriginPosition expects.
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value being
                        // written into a reply.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_getOriginRotation: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    long ptr = data.readLong();
                    Quaternion _result = this.getOriginRotation(ptr);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_setRadius: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    long ptr = data.readLong();
                    // The radius arrives as a raw float with no range check here; any value the
                    // Proxy wrote, including negative or NaN, is passed on unchanged.
                    float radius = data.readFloat();
                    this.setRadius(ptr, radius);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setOriginPosition: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    long ptr = data.readLong();
                    Vector3 value = null;
                    // Non-zero flag means a Vector3 follows; 0 leaves value null and nothing more
                    // is read.
                    if (0 != data.readInt()) {
                        value = Vector3.CREATOR.createFromParcel(data);
                    }
                    this.setOriginPosition(ptr, value);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setOriginRotation: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    long ptr = data.readLong();
                    Quaternion value = null;
                    // Same presence flag as for position, but the payload is read with the
                    // Quaternion creator, so the Proxy must have written a Quaternion for this
                    // code.
                    if (0 != data.readInt()) {
                        value = Quaternion.CREATOR.createFromParcel(data);
                    }
                    this.setOriginRotation(ptr, value);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy
         */
        private static class Proxy implements ISphereShapeApi {
            /**
             * Shared fallback for all proxies of this interface; both Stub.getDefaultImpl and
             * Stub.setDefaultImpl use this one field.
             */
            public static ISphereShapeApi sDefaultImpl;

            /**
             * Target binder of every transact call and the value asBinder returns.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.render.ISphereShapeApi";
            }

            public float getRadius(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Declared outside the try so the value read from the reply can be returned after
                // the finally block has recycled both parcels.
                float _result;
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    _data.writeLong(ptr);
                    // Blocking two-way call; the code selects the getRadius case in the Stub's
                    // switch.
                    boolean _status = remote.transact(Stub.TRANSACTION_getRadius, _data, _reply, 0);
                    // A false status means the code was not handled remotely; the registered
                    // fallback then answers, and the reply is left unread.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRadius(ptr);
                    }
                    // Throws here any exception the remote side recorded, before the float is
                    // read.
                    _reply.readException();
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public Vector3 getOriginPosition(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Vector3 _result;
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    _data.writeLong(ptr);
                    boolean _status = remote.transact(Stub.TRANSACTION_getOriginPosition, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOriginPosition(ptr);
                    }
                    _reply.readException();
                    // Example: a reply of int 1 plus three floats yields a new Vector3, while int
                    // 0 yields null, so callers must allow for a null position.
                    if (0 != _reply.readInt()) {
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

            public Quaternion getOriginRotation(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Quaternion _result;
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    _data.writeLong(ptr);
                    boolean _status = remote.transact(Stub.TRANSACTION_getOriginRotation, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOriginRotation(ptr);
                    }
                    _reply.readException();
                    // Same flag scheme as position, decoded with the Quaternion creator.
                    if (0 != _reply.readInt()) {
                        _result = Quaternion.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void setRadius(long ptr, float radius) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    _data.writeLong(ptr);
                    // Written after the handle, matching the Stub's readLong then readFloat.
                    _data.writeFloat(radius);
                    boolean _status = remote.transact(Stub.TRANSACTION_setRadius, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setRadius(ptr, radius);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setOriginPosition(long ptr, Vector3 value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    _data.writeLong(ptr);
                    // Null values are sent as the flag 0 alone, which the Stub turns back into
                    // null; non-null values write flag 1 and then their fields with flags 0.
                    if (value != null) {
                        _data.writeInt(1);
                        value.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_setOriginPosition, _data, _reply, 0);
                    // The fallback receives the original arguments, not anything read from a
                    // reply.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setOriginPosition(ptr, value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setOriginRotation(long ptr, Quaternion value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.ISphereShapeApi");
                    _data.writeLong(ptr);
                    if (value != null) {
                        _data.writeInt(1);
                        value.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_setOriginRotation, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setOriginRotation(ptr, value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * With FIRST_CALL_TRANSACTION equal to 1, the codes are getRadius 1, getOriginPosition 2,
         * getOriginRotation 3, setRadius 4, setOriginPosition 5 and setOriginRotation 6; the
         * values, not the order of these lines, must match on both ends.
         */
        static final int TRANSACTION_setRadius = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setOriginPosition = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setOriginRotation = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getOriginRotation = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getOriginPosition = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getRadius = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static ISphereShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A second call after a non-null impl was stored throws IllegalStateException; a null impl
         * is ignored and reported as false, so a later call can still set one.
         */
        public static boolean setDefaultImpl(ISphereShapeApi impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Default
     */
    public static class Default implements ISphereShapeApi {
        /**
         * No-op implementation: getters return 0 or null and setters do nothing.
         */
        @Override
        public float getRadius(long ptr) {
            return 0;
        }

        @Override
        public Vector3 getOriginPosition(long ptr) {
            return null;
        }

        @Override
        public Quaternion getOriginRotation(long ptr) {
            return null;
        }

        @Override
        public void setRadius(long ptr, float radius) {

        }

        @Override
        public void setOriginPosition(long ptr, Vector3 value) {

        }

        @Override
        public void setOriginRotation(long ptr, Quaternion value) {

        }

        @Override
        public IBinder asBinder() {
            // Not backed by any binder, so there is none to return.
            return null;
        }
    }
}
