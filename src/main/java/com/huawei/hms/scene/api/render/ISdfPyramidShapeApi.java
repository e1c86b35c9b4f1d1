/*
 * Exposes, over Android Binder IPC, a float edge value that is read and written for an object
 * named by a long handle. A caller passes a binder to Stub.asInterface. It gets the local
 * implementation when that object lives in the same process, and a Proxy otherwise. The Proxy
 * packs each call into a Parcel under transaction code 1 (get) or 2 (set), and Stub.onTransact on
 * the serving side unpacks it and calls the concrete subclass. A process-wide default
 * implementation, kept in Proxy.sDefaultImpl, answers calls whose transaction the binder reports
 * as unhandled.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdfPyramidShapeApi extends IInterface {
    /**
     * The Proxy writes this as the interface token and onTransact checks it with enforceInterface,
     * so both sides must use the identical string; it is also the key that queryLocalInterface
     * looks up.
     */
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISdfPyramidShapeApi";

    float getEdge(long handle) throws RemoteException;

    void setEdge(long handle, float edge) throws RemoteException;

    public static abstract class Stub extends Binder implements ISdfPyramidShapeApi {
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface find it through
            // queryLocalInterface and skip the Proxy within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISdfPyramidShapeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a local object registered under DESCRIPTOR; a
            // binder from another process yields null, so a Proxy is built around it.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISdfPyramidShapeApi)) {
                return new Proxy(binder);
            }
            return (ISdfPyramidShapeApi) queryLocalInterface;
        }

        public static ISdfPyramidShapeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ISdfPyramidShapeApi iSdfPyramidShapeApi) {
            // The existing-value check comes first, so once a default is set any later call
            // throws, even one passing null; with none set, passing null returns false and changes
            // nothing.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iSdfPyramidShapeApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iSdfPyramidShapeApi;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // An INTERFACE_TRANSACTION query gets the descriptor back without an interface-token
            // check.
            if (code != INTERFACE_TRANSACTION) {
                // Code 1 is getEdge: the request holds the interface token then the long handle,
                // and the reply gets a no-exception marker followed by the float, the order
                // Proxy.getEdge reads them back.
                if (code == 1) {
                    data.enforceInterface(DESCRIPTOR);
                    float edge = getEdge(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(edge);
                    return true;
                } else if (code != 2) {
                    // Codes other than 1 and 2 are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    // Code 2 is setEdge; the handle must be read before the float because
                    // Proxy.setEdge writes them in that order, so handle 5 with edge 1.5f arrives
                    // as long 5 then float 1.5.
                    setEdge(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements ISdfPyramidShapeApi {
            /**
             * Shared by every Proxy of this interface and assigned only through
             * Stub.setDefaultImpl.
             */
            public static ISdfPyramidShapeApi sDefaultImpl;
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

            @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
            public float getEdge(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(handle);
                    // transact returns false when the remote side did not handle code 1; only
                    // then, and only if a default is registered, is the call answered by the
                    // default instead of from the reply.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEdge(handle);
                    }
                    // Rethrows any exception the serving side recorded; it must precede readFloat
                    // because the no-exception marker comes first in the reply.
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    // Both parcels return to the pool on every path, including the early return
                    // and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
            public void setEdge(long handle, float edge) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(handle);
                    data.writeFloat(edge);
                    // On a handled transaction, or with no default registered, the reply is
                    // checked for a remote exception; setEdge returns nothing, so no value follows
                    // the marker.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setEdge(handle, edge);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class Default implements ISdfPyramidShapeApi {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
        public float getEdge(long handle) {
            // With no service behind it, this implementation reports an edge of 0, and setEdge
            // below ignores its input.
            return 0.0f;
        }

        @Override // com.huawei.hms.scene.api.render.ISdfPyramidShapeApi
        public void setEdge(long handle, float edge) {
        }
    }
}
