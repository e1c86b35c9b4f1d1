/*
 * Defines a binder contract for reading and writing a box shape's extent, origin position and
 * origin rotation, each addressed by a model handle. The getters use codes 1 to 3 and the setters
 * use codes 4 to 6. Proxy writes the handle and, for setters, a presence flag followed by the
 * Vector3 or Quaternion, then calls transact; Stub's onTransact reads the same layout and calls
 * the implementation. Results come back as a presence flag followed by the parceled object only
 * when the flag is 1, so null can travel in both directions. When transact returns false, Proxy
 * defers to a default implementation that can be set once through setDefaultImpl.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public interface IBoxShapeApi extends IInterface {
    Vector3 getExtent(long modelHandle) throws RemoteException;

    Vector3 getOriginPosition(long modelHandle) throws RemoteException;

    Quaternion getOriginRotation(long modelHandle) throws RemoteException;

    void setExtent(long modelHandle, Vector3 extent) throws RemoteException;

    void setOriginPosition(long modelHandle, Vector3 originPosition) throws RemoteException;

    void setOriginRotation(long modelHandle, Quaternion originRotation) throws RemoteException;

    /**
     * Receiving side. The constructor registers this object under the interface descriptor, so
     * queryLocalInterface finds it for callers in the same process.
     */
    public static abstract class Stub extends Binder implements IBoxShapeApi {
        public Stub() {
            attachInterface(this, "com.huawei.hms.scene.api.render.IBoxShapeApi");
        }

        /**
         * Same-process callers get the Stub itself and pay no parceling cost. A remote binder is
         * wrapped in a new Proxy on each call, and a null binder yields null.
         */
        public static IBoxShapeApi asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;
            IInterface iInterface = iBinder.queryLocalInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
            if (iInterface != null && iInterface instanceof IBoxShapeApi)
                return (IBoxShapeApi)iInterface;
            return new Proxy(iBinder);
        }

        public static IBoxShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws if a default is already stored. A null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IBoxShapeApi impl) {
            if (Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes other than INTERFACE_TRANSACTION go through the switch, and unknown codes go to
         * Binder.onTransact. Cases 4 to 6 read an int presence flag and, when it is nonzero, build
         * the object through its CREATOR; otherwise they pass null.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                // These locals are shared by several cases, and each case assigns them before use.
                long modelHandle;
                Vector3 vector3;
                Quaternion quaternion;
                switch (code) {
                    default:
                        return super.onTransact(code, data, reply, flags);
                    // Cases are listed from 6 down to 2, with code 1 handled after the switch. The
                    // order has no effect because each case returns.
                    case 6:
                        data.enforceInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
                        modelHandle = data.readLong();
                        // A flag of 0 means the caller passed null, so setOriginRotation receives
                        // null instead of a parsed Quaternion.
                        if (data.readInt() != 0) {
                            quaternion = (Quaternion)Quaternion.CREATOR.createFromParcel(data);
                        } else {
                            quaternion = null;
                        }
                        setOriginRotation(modelHandle, quaternion);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
                        modelHandle = data.readLong();
                        if (data.readInt() != 0) {
                            vector3 = (Vector3)Vector3.CREATOR.createFromParcel(data);
                        } else {
                            vector3 = null;
                        }
                        setOriginPosition(modelHandle, vector3);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
                        modelHandle = data.readLong();
                        if (data.readInt() != 0) {
                            vector3 = (Vector3)Vector3.CREATOR.createFromParcel(data);
                        } else {
                            vector3 = null;
                        }
                        setExtent(modelHandle, vector3);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
                        quaternion = getOriginRotation(data.readLong());
                        reply.writeNoException();
                        // Writes 1 followed by the rotation, or 0 alone for null.
                        // Proxy.getOriginRotation reads this flag before deciding whether to
                        // unparcel.
                        if (quaternion != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // object as a return value. The Proxy setters write with flag 0
                            // instead.
                            quaternion.writeToParcel(reply, 1);
                            return true;
                        }
                        reply.writeInt(0);
                        return true;
                    case 2:
                        data.enforceInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
                        vector3 = getOriginPosition(data.readLong());
                        reply.writeNoException();
                        if (vector3 != null) {
                            reply.writeInt(1);
                            vector3.writeToParcel(reply, 1);
                            return true;
                        }
                        reply.writeInt(0);
                        return true;
                    // Code 1 leaves the switch and is handled after it. It reads the handle and
                    // returns the extent using the same flag layout as codes 2 and 3.
                    case 1:
                        break;
                }
                data.enforceInterface("com.huawei.hms.scene.api.render.IBoxShapeApi");
                Vector3 extent = getExtent(data.readLong());
                reply.writeNoException();
                if (extent != null) {
                    reply.writeInt(1);
                    extent.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            }
            // INTERFACE_TRANSACTION is answered with the descriptor string, so a client can check
            // which interface the binder serves.
            reply.writeString("com.huawei.hms.scene.api.render.IBoxShapeApi");
            return true;
        }

        /**
         * Sending side for a binder in another process. Each call obtains new request and reply
         * parcels and recycles both in finally.
         */
        private static class Proxy implements IBoxShapeApi {
            /**
             * Fallback shared by all Proxy instances, set through Stub.setDefaultImpl.
             */
            public static IBoxShapeApi sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.render.IBoxShapeApi";
            }

            public Vector3 getExtent(long modelHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    Vector3 vector3;
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IBoxShapeApi");
                    data.writeLong(modelHandle);
                    // A false return means the code was not handled remotely. The stored default
                    // then answers directly; without one, the method goes on to read the reply.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        IBoxShapeApi iBoxShapeApi = IBoxShapeApi.Stub.getDefaultImpl();
                        if (iBoxShapeApi != null)
                            return iBoxShapeApi.getExtent(modelHandle);
                    }
                    // Throws any exception the remote side recorded in place of the no-exception
                    // marker, before the result is read.
                    reply.readException();
                    // Presence flag written by the Stub: a nonzero value means a Vector3 follows,
                    // and 0 means the remote side returned null.
                    if (reply.readInt() != 0) {
                        vector3 = (Vector3)Vector3.CREATOR.createFromParcel(reply);
                    } else {
                        vector3 = null;
                    }
                    return vector3;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 getOriginPosition(long modelHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    Vector3 vector3;
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IBoxShapeApi");
                    data.writeLong(modelHandle);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        IBoxShapeApi iBoxShapeApi = IBoxShapeApi.Stub.getDefaultImpl();
                        if (iBoxShapeApi != null)
                            return iBoxShapeApi.getOriginPosition(modelHandle);
                    }
                    reply.readException();
                    // Same reply layout as getExtent: the exception marker, then the presence
                    // flag, then the Vector3 only when the flag is nonzero.
                    if (reply.readInt() != 0) {
                        vector3 = (Vector3)Vector3.CREATOR.createFromParcel(reply);
                    } else {
                        vector3 = null;
                    }
                    return vector3;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion getOriginRotation(long modelHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    Quaternion quaternion;
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IBoxShapeApi");
                    data.writeLong(modelHandle);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        IBoxShapeApi iBoxShapeApi = IBoxShapeApi.Stub.getDefaultImpl();
                        if (iBoxShapeApi != null)
                            return iBoxShapeApi.getOriginRotation(modelHandle);
                    }
                    reply.readException();
                    // Mirrors the Stub's code 3 reply: a Quaternion is read only when the flag is
                    // nonzero.
                    if (reply.readInt() != 0) {
                        quaternion = (Quaternion)Quaternion.CREATOR.createFromParcel(reply);
                    } else {
                        quaternion = null;
                    }
                    return quaternion;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setExtent(long modelHandle, Vector3 extent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IBoxShapeApi");
                    data.writeLong(modelHandle);
                    // The 1 or 0 flag lets null cross the boundary. Stub case 4 reads this int
                    // before the Vector3, so the write order here must match.
                    if (extent != null) {
                        data.writeInt(1);
                        // Flag 0 marks an ordinary argument write rather than a return value.
                        extent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Setter code 4 must match case 4 in onTransact; a mismatch would send the
                    // data to a different method.
                    if (!this.remote.transact(4, data, reply, 0)) {
                        IBoxShapeApi iBoxShapeApi = IBoxShapeApi.Stub.getDefaultImpl();
                        if (iBoxShapeApi != null) {
                            iBoxShapeApi.setExtent(modelHandle, extent);
                            return;
                        }
                    }
                    // Even with no result to read, readException surfaces failures raised
                    // remotely.
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setOriginPosition(long modelHandle, Vector3 originPosition) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IBoxShapeApi");
                    data.writeLong(modelHandle);
                    // Same flag-then-object layout as setExtent, read back by Stub case 5.
                    if (originPosition != null) {
                        data.writeInt(1);
                        originPosition.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(5, data, reply, 0)) {
                        IBoxShapeApi iBoxShapeApi = IBoxShapeApi.Stub.getDefaultImpl();
                        if (iBoxShapeApi != null) {
                            iBoxShapeApi.setOriginPosition(modelHandle, originPosition);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setOriginRotation(long modelHandle, Quaternion originRotation) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IBoxShapeApi");
                    data.writeLong(modelHandle);
                    // Stub case 6 reads this flag and then a Quaternion through
                    // Quaternion.CREATOR, so the written form must match that reader.
                    if (originRotation != null) {
                        data.writeInt(1);
                        originRotation.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 6 pairs with the Stub's case 6. If transact returns false, the default
                    // receives the original Quaternion object rather than a parceled copy.
                    if (!this.remote.transact(6, data, reply, 0)) {
                        IBoxShapeApi iBoxShapeApi = IBoxShapeApi.Stub.getDefaultImpl();
                        if (iBoxShapeApi != null) {
                            iBoxShapeApi.setOriginRotation(modelHandle, originRotation);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Getters return null and setters do nothing. asBinder returns null, so no binder stands
     * behind this object.
     */
    class Default implements IBoxShapeApi {
        public IBinder asBinder() {
            return null;
        }

        public Vector3 getExtent(long modelHandle) {
            return null;
        }

        public Vector3 getOriginPosition(long modelHandle) {
            return null;
        }

        public Quaternion getOriginRotation(long modelHandle) {
            return null;
        }

        public void setExtent(long modelHandle, Vector3 extent) {}

        public void setOriginPosition(long modelHandle, Vector3 originPosition) {}

        public void setOriginRotation(long modelHandle, Quaternion originRotation) {}
    }
}
