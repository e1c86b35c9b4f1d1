/*
 * Carries calls on a capsule shape across a Binder connection. Proxy writes the interface token,
 * the long handle and any argument into a Parcel and sends it under a numbered code;
 * Stub.onTransact reads them back in the same order, calls its own implementation and writes a
 * no-exception header and any result. Vector3 and Quaternion values travel behind an int marker, 1
 * when present and 0 for null. When the remote side reports a code as unhandled and a default
 * implementation has been installed through setDefaultImpl, Proxy calls that implementation
 * instead.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

/**
 * Binder interface for reading and setting a capsule shape's height, radius, origin position and
 * origin rotation by shape handle.
 */
public interface ICapsuleShapeApi extends IInterface {
    /**
     * Proxy writes this token first into every request, and enforceInterface in onTransact checks
     * it; it is also the key for attachInterface and queryLocalInterface, so both sides must use
     * the same string.
     */
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.ICapsuleShapeApi";

    /**
     * Code 1; the handle goes out as a long and the height comes back as a single float.
     */
    float getHeight(long handle) throws RemoteException;

    Vector3 getOriginPosition(long handle) throws RemoteException;

    Quaternion getOriginRotation(long handle) throws RemoteException;

    float getRadius(long handle) throws RemoteException;

    /**
     * Code 5; the handle is written before the height, and onTransact reads them in that order.
     */
    void setHeight(long handle, float height) throws RemoteException;

    void setOriginPosition(long handle, Vector3 position) throws RemoteException;

    void setOriginRotation(long handle, Quaternion rotation) throws RemoteException;

    void setRadius(long handle, float radius) throws RemoteException;

    /**
     * Receiving side. Transaction codes run from 1 in the order of the declarations above; Proxy
     * and onTransact must agree on each code and on the order of the values in the parcel.
     */
    public static abstract class Stub extends Binder implements ICapsuleShapeApi {
        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface on it return the
         * object itself, which is how asInterface avoids a Proxy in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when the binder carries an
         * ICapsuleShapeApi under DESCRIPTOR, and otherwise a new Proxy around the binder on each
         * call.
         */
        public static ICapsuleShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local interface registered under the same descriptor
            // but of another type; such a binder is wrapped in a Proxy rather than cast.
            return (localInterface == null || !(localInterface instanceof ICapsuleShapeApi)) ? new Proxy(binder) : (ICapsuleShapeApi) localInterface;
        }

        public static ICapsuleShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback once: a second call after a successful one throws
         * IllegalStateException, while a null argument returns false and leaves the slot empty, so
         * a later call can still install one.
         */
        public static boolean setDefaultImpl(ICapsuleShapeApi impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: report the interface descriptor
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1: {
                    // Checks the token Proxy wrote first and throws if it names another interface,
                    // before any argument is consumed.
                    data.enforceInterface(DESCRIPTOR);
                    float _result = getHeight(data.readLong());
                    // Proxy calls readException before reading the value, so the no-exception
                    // header has to come before the float.
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = getOriginPosition(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        // Marker 1 tells Proxy a Vector3 follows; flag 1 is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, as the value is a return
                        // value.
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        // Marker 0 with nothing after it, which Proxy turns into null.
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = getOriginRotation(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Same marker scheme as case 2, applied to the Quaternion result.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = getRadius(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    setHeight(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    // The int marker decides whether a Vector3 is built from the following bytes
                    // or null is passed on, matching the 1 or 0 that Proxy wrote.
                    setOriginPosition(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    // Marker, then the Quaternion's fields, read the same way case 6 reads a
                    // Vector3.
                    setOriginRotation(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    setRadius(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                default:
                    // Other codes go to Binder.onTransact, which handles the Binder's own codes
                    // and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICapsuleShapeApi {
            /**
             * Fallback shared by every Proxy of this interface; it is only set through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static ICapsuleShapeApi sDefaultImpl;
            /**
             * The binder that each call is sent through; asBinder hands it back so the Proxy can
             * be passed on as a binder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public float getHeight(long handle) throws RemoteException {
                // Both parcels come from the Parcel pool and go back through recycle in the
                // finally block, also when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    // transact with flags 0 waits for the reply. When it returns false and a
                    // fallback is set, the call goes to the fallback; otherwise the reply is read,
                    // and readException rethrows an exception the other side wrote.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    // The fallback gets the original handle rather than the parcel.
                    return Stub.getDefaultImpl().getHeight(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 getOriginPosition(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads the marker Stub wrote: nonzero builds a Vector3 from the rest of
                        // the reply, 0 gives null.
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().getOriginPosition(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion getOriginRotation(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Same marker rule as getOriginPosition, building a Quaternion instead.
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().getOriginRotation(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float getRadius(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    // Fallback path for the radius, reached only when transact returned false and
                    // a fallback is set.
                    return Stub.getDefaultImpl().getRadius(handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setHeight(long handle, float height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    // Written after the handle, matching the readLong then readFloat order in
                    // onTransact case 5.
                    data.writeFloat(height);
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setHeight(handle, height);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setOriginPosition(long handle, Vector3 position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    if (position != null) {
                        // Marker 1, then the Vector3's own fields; flag 0 because it is an
                        // argument, not a return value.
                        data.writeInt(1);
                        position.writeToParcel(data, 0);
                    } else {
                        // Marker 0 alone, so onTransact passes null to setOriginPosition.
                        data.writeInt(0);
                    }
                    if (this.remote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setOriginPosition(handle, position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setOriginRotation(long handle, Quaternion rotation) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    if (rotation != null) {
                        data.writeInt(1);
                        rotation.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // On this path nothing is read from the reply; the void result needs no
                        // value either way.
                        Stub.getDefaultImpl().setOriginRotation(handle, rotation);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setRadius(long handle, float radius) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(handle);
                    data.writeFloat(radius);
                    if (this.remote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setRadius(handle, radius);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Inert implementation for setDefaultImpl: getters return 0, false or null and setters do
     * nothing.
     */
    class Default implements ICapsuleShapeApi {
        /**
         * Not backed by a binder, so asBinder has nothing to return.
         */
        public IBinder asBinder() {
            return null;
        }

        public float getHeight(long handle) {
            return 0.0f;
        }

        public Vector3 getOriginPosition(long handle) {
            return null;
        }

        public Quaternion getOriginRotation(long handle) {
            return null;
        }

        public float getRadius(long handle) {
            return 0.0f;
        }

        public void setHeight(long handle, float height) {
        }

        public void setOriginPosition(long handle, Vector3 position) {
        }

        public void setOriginRotation(long handle, Quaternion rotation) {
        }

        public void setRadius(long handle, float radius) {
        }
    }
}
