/*
 * Lets callers read and set a float radius over Android Binder IPC for an object named by a long
 * handle. Stub.asInterface returns the same-process implementation when one is registered under
 * DESCRIPTOR, or wraps the binder in a Proxy. The Proxy marshals getRadius as code 1 and setRadius
 * as code 2, and Stub.onTransact decodes them and calls the subclass. When a transaction goes
 * unhandled, the Proxy hands the call to a default implementation shared process-wide through
 * Proxy.sDefaultImpl.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdfSphereShapeApi extends IInterface {
    /**
     * Serves both as the token every request carries and is verified against, and as the lookup
     * key for the local implementation.
     */
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISdfSphereShapeApi";

    float getRadius(long handle) throws RemoteException;

    void setRadius(long handle, float radius) throws RemoteException;

    public static abstract class Stub extends Binder implements ISdfSphereShapeApi {
        public Stub() {
            // Registration makes queryLocalInterface return this object, so callers in the same
            // process talk to it directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISdfSphereShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process gives null here, which leads to a new Proxy; only a
            // matching local instance is returned as is.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISdfSphereShapeApi)) {
                return new Proxy(binder);
            }
            return (ISdfSphereShapeApi) queryLocalInterface;
        }

        public static ISdfSphereShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ISdfSphereShapeApi iSdfSphereShapeApi) {
            // Throws on any call after the first successful one, including one passing null; a
            // null argument while nothing is set just returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iSdfSphereShapeApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iSdfSphereShapeApi;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers with the descriptor and skips enforceInterface.
            if (code != INTERFACE_TRANSACTION) {
                // Code 1 reads the handle, calls getRadius, and writes the no-exception marker
                // before the float, matching the reads in Proxy.getRadius.
                if (code == 1) {
                    data.enforceInterface(DESCRIPTOR);
                    float radius = getRadius(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(radius);
                    return true;
                } else if (code != 2) {
                    // Codes other than 1 and 2 go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    // The long must be read before the float: Proxy.setRadius writes handle then
                    // radius, so handle 3 with radius 2.0f arrives as long 3 then float 2.0.
                    setRadius(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements ISdfSphereShapeApi {
            /**
             * One static slot for all Proxy instances, filled only by Stub.setDefaultImpl.
             */
            public static ISdfSphereShapeApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
            public float getRadius(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(handle);
                    // A false result means the remote side did not handle code 1; only then, and
                    // only if a default exists, does the default answer instead of the reply
                    // parcel.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRadius(handle);
                    }
                    // Surfaces a remote exception before reading the value, since the marker
                    // precedes the float in the reply.
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    // Recycling in finally returns both parcels to the pool even after an early
                    // return or an exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
            public void setRadius(long handle, float radius) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(handle);
                    data.writeFloat(radius);
                    // The reply is inspected only for an exception marker, because setRadius sends
                    // back no value.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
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

    public static class Default implements ISdfSphereShapeApi {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
        public float getRadius(long handle) {
            // A stand-alone fallback that reports a radius of 0; setRadius below discards what it
            // is given.
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfSphereShapeApi
        public void setRadius(long handle, float radius) {
        }
    }
}
