/*
 * Defines a binder interface that reads and writes a cylinder shape's extent, origin position and
 * origin rotation, each keyed by a long shape id. On the calling side, Stub.asInterface returns
 * either the same-process object or a Proxy. The Proxy writes the interface token, the id and any
 * nullable argument into a Parcel and sends it under a numbered transaction code. On the serving
 * side, Stub.onTransact checks the token, reads the same fields in the same order, calls the
 * concrete method and writes back an exception header plus an optional result. When transact
 * returns false and a default has been set once through setDefaultImpl, that default answers the
 * call instead.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public interface ICylinderShapeApi extends IInterface {
    /**
     * The getters may return null; across the binder a null travels as a 0 flag instead of a
     * parcelled value.
     */
    Vector3 getExtent(long shapeId) throws RemoteException;

    Vector3 getOriginPosition(long shapeId) throws RemoteException;

    Quaternion getOriginRotation(long shapeId) throws RemoteException;

    void setExtent(long shapeId, Vector3 extent) throws RemoteException;

    void setOriginPosition(long shapeId, Vector3 originPosition) throws RemoteException;

    void setOriginRotation(long shapeId, Quaternion originRotation) throws RemoteException;

    /**
     * Server-side base class: a concrete subclass implements the six methods, and the constructor
     * registers it as the local interface under DESCRIPTOR, so a same-process asInterface call
     * gets the object back without parcelling.
     */
    public static abstract class Stub extends Binder implements ICylinderShapeApi {
        /**
         * The proxy writes this token and onTransact enforces it, so both ends must agree on the
         * string or enforceInterface rejects every call.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.ICylinderShapeApi";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is already an ICylinderShapeApi
         * is cast and returned. Any other binder is wrapped in a new Proxy on each call.
         */
        public static ICylinderShapeApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps an unrelated local object registered under the same
            // descriptor from being cast.
            if (iin == null || !(iin instanceof ICylinderShapeApi)) {
                return new Proxy(obj);
            }
            return (ICylinderShapeApi) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Transaction codes 1 to 6 here must match the codes each Proxy method passes to transact,
         * and the read order for each code must mirror the proxy's write order.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                // These two locals are reused in every case, both for return values and for
                // decoded arguments, split only by type.
                Quaternion _result;
                Vector3 _result2;
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        _result2 = getExtent(data.readLong());
                        // The exception header has to come before the payload because the proxy
                        // calls readException before it reads the null flag.
                        reply.writeNoException();
                        // A null result is written as the single int 0, while a present one is
                        // written as 1 followed by its fields, so the reply for a missing extent
                        // is just the header and a 0.
                        if (_result2 != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // value as a return value.
                            _result2.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        _result2 = getOriginPosition(data.readLong());
                        reply.writeNoException();
                        if (_result2 != null) {
                            reply.writeInt(1);
                            _result2.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        _result = getOriginRotation(data.readLong());
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // The id is read first, then the presence flag, then the vector fields, in
                        // the order Proxy.setExtent writes them.
                        long _arg0 = data.readLong();
                        // Any nonzero flag counts as present, and a 0 flag passes null through to
                        // setExtent.
                        if (data.readInt() != 0) {
                            _result2 = Vector3.CREATOR.createFromParcel(data);
                        } else {
                            _result2 = null;
                        }
                        setExtent(_arg0, _result2);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        long _arg02 = data.readLong();
                        if (data.readInt() != 0) {
                            _result2 = Vector3.CREATOR.createFromParcel(data);
                        } else {
                            _result2 = null;
                        }
                        setOriginPosition(_arg02, _result2);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        long _arg03 = data.readLong();
                        if (data.readInt() != 0) {
                            _result = Quaternion.CREATOR.createFromParcel(data);
                        } else {
                            _result = null;
                        }
                        setOriginRotation(_arg03, _result);
                        reply.writeNoException();
                        return true;
                    // Unknown codes fall back to Binder's default handling, whose false return
                    // lets a proxy caller use its default implementation.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the framework's descriptor query with the same token the proxy writes.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation: each call marshals its arguments and blocks on a synchronous
         * transact with flags 0, then unmarshals the reply.
         */
        private static class Proxy implements ICylinderShapeApi {
            /**
             * Static, so it is shared by every proxy in the process; only setDefaultImpl writes
             * it.
             */
            public static ICylinderShapeApi sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICylinderShapeApi.Stub.DESCRIPTOR;
            }

            public Vector3 getExtent(long shapeId) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICylinderShapeApi.Stub.DESCRIPTOR);
                    _data.writeLong(shapeId);
                    // The default is consulted only when transact returns false and a default
                    // exists; otherwise the reply is decoded.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && ICylinderShapeApi.Stub.getDefaultImpl() != null) {
                        return ICylinderShapeApi.Stub.getDefaultImpl().getExtent(shapeId);
                    }
                    // Rethrows any exception the serving side wrote in place of the no-exception
                    // header, before the result is read.
                    _reply.readException();
                    // A 0 flag yields null, and anything else builds the vector from the fields
                    // that follow.
                    Vector3 _result = _reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public Vector3 getOriginPosition(long shapeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICylinderShapeApi.Stub.DESCRIPTOR);
                    _data.writeLong(shapeId);
                    if (!this.mRemote.transact(2, _data, _reply, 0) && ICylinderShapeApi.Stub.getDefaultImpl() != null) {
                        return ICylinderShapeApi.Stub.getDefaultImpl().getOriginPosition(shapeId);
                    }
                    _reply.readException();
                    Vector3 _result = _reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public Quaternion getOriginRotation(long shapeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICylinderShapeApi.Stub.DESCRIPTOR);
                    _data.writeLong(shapeId);
                    if (!this.mRemote.transact(3, _data, _reply, 0) && ICylinderShapeApi.Stub.getDefaultImpl() != null) {
                        return ICylinderShapeApi.Stub.getDefaultImpl().getOriginRotation(shapeId);
                    }
                    _reply.readException();
                    Quaternion _result = _reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setExtent(long shapeId, Vector3 extent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICylinderShapeApi.Stub.DESCRIPTOR);
                    _data.writeLong(shapeId);
                    // Writes the same 1 or 0 presence flag that case 4 in onTransact checks before
                    // it creates the vector.
                    if (extent != null) {
                        _data.writeInt(1);
                        // Flag 0 here, because this is an argument and not a return value.
                        extent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The condition is the inverse of the getters' test: the reply is read when
                    // transact succeeded or when no default is set, and otherwise the default
                    // performs the call.
                    if (this.mRemote.transact(4, _data, _reply, 0) || ICylinderShapeApi.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        ICylinderShapeApi.Stub.getDefaultImpl().setExtent(shapeId, extent);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setOriginPosition(long shapeId, Vector3 originPosition) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICylinderShapeApi.Stub.DESCRIPTOR);
                    _data.writeLong(shapeId);
                    if (originPosition != null) {
                        _data.writeInt(1);
                        originPosition.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(5, _data, _reply, 0) || ICylinderShapeApi.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        ICylinderShapeApi.Stub.getDefaultImpl().setOriginPosition(shapeId, originPosition);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setOriginRotation(long shapeId, Quaternion originRotation) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICylinderShapeApi.Stub.DESCRIPTOR);
                    _data.writeLong(shapeId);
                    // A null rotation is sent as a 0 flag, which onTransact case 6 turns back into
                    // null.
                    if (originRotation != null) {
                        _data.writeInt(1);
                        originRotation.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(6, _data, _reply, 0) || ICylinderShapeApi.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        ICylinderShapeApi.Stub.getDefaultImpl().setOriginRotation(shapeId, originRotation);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Can be set only once per process: a second call throws even if its argument is null, and
         * a null first call returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(ICylinderShapeApi impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation, in which case the
         * proxies never fall back.
         */
        public static ICylinderShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation: the getters return null, the setters ignore their arguments, and
     * asBinder returns null, so it suits a fallback passed to setDefaultImpl.
     */
    public static class Default implements ICylinderShapeApi {
        @Override // com.huawei.hms.scene.api.render.ICylinderShapeApi
        public Vector3 getExtent(long shapeId) {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ICylinderShapeApi
        public void setExtent(long shapeId, Vector3 extent) {
        }

        @Override // com.huawei.hms.scene.api.render.ICylinderShapeApi
        public Vector3 getOriginPosition(long shapeId) {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ICylinderShapeApi
        public void setOriginPosition(long shapeId, Vector3 originPosition) {
        }

        @Override // com.huawei.hms.scene.api.render.ICylinderShapeApi
        public Quaternion getOriginRotation(long shapeId) {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ICylinderShapeApi
        public void setOriginRotation(long shapeId, Quaternion originRotation) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
