/*
 * Defines a binder interface that adds a circle shape or a polygon shape to a body identified by a
 * long id. Proxy turns each call into a parcel: the interface token, then the body id, then an int
 * presence flag of 1 or 0, then the shape's own parcel data when present. It sends circles with
 * transaction code 1 and polygons with code 2. Stub.onTransact reads the same layout back and
 * dispatches to the local implementation. asInterface picks between that local object and a Proxy,
 * and Default is a no-op implementation that can be installed as the fallback Proxy uses when
 * transact returns false.
 */
package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;

public interface IBodyApi extends IInterface {
    void addCircleShape(long bodyId, CircleShape circleShape) throws RemoteException;

    void addPolygonShape(long bodyId, PolygonShape polygonShape) throws RemoteException;

    public static abstract class Stub extends Binder implements IBodyApi {
        private static class Proxy implements IBodyApi {
            /**
             * Static and shared by every Proxy; setDefaultImpl lets it be set at most once.
             */
            public static IBodyApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.fluid.IBodyApi";
            }

            public void addCircleShape(long bodyId, CircleShape circleShape) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, so they
                // are released even if readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IBodyApi");
                    data.writeLong(bodyId);
                    // The presence flag lets a null shape make the round trip: 0 is written here,
                    // and onTransact then leaves its shape variable null.
                    if (circleShape != null) {
                        data.writeInt(1);
                        circleShape.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // When transact returns false and a default implementation is installed, the
                    // call is repeated locally with the same arguments; otherwise readException
                    // rethrows any exception the remote side wrote into the reply.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addCircleShape(bodyId, circleShape);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void addPolygonShape(long bodyId, PolygonShape polygonShape) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IBodyApi");
                    data.writeLong(bodyId);
                    if (polygonShape != null) {
                        data.writeInt(1);
                        polygonShape.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same fallback rule as addCircleShape, with transaction code 2 instead of 1.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addPolygonShape(bodyId, polygonShape);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this stub to callers in
            // the same process.
            attachInterface(this, "com.huawei.hms.scene.api.fluid.IBodyApi");
        }

        public static IBodyApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.hms.scene.api.fluid.IBodyApi");
            // A same-process caller gets the object itself, and calls skip parceling; any other
            // binder is wrapped in a new Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBodyApi)) {
                return new Proxy(iBinder);
            }
            return (IBodyApi) queryLocalInterface;
        }

        public static IBodyApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IBodyApi iBodyApi) {
            // A second call throws even when its argument is null; a null on the first call
            // returns false and leaves the field unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iBodyApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iBodyApi;
                return true;
            }
        }

        /**
         * Codes other than 1, 2 and INTERFACE_TRANSACTION go to Binder's own handling.
         * INTERFACE_TRANSACTION is answered with the descriptor string.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PolygonShape polygonShape = null;
            CircleShape circleShape = null;
            if (code == 1) {
                // enforceInterface checks the token that Proxy wrote, and the reads after it must
                // follow Proxy's write order: long id, int flag, then the shape.
                data.enforceInterface("com.huawei.hms.scene.api.fluid.IBodyApi");
                long bodyId = data.readLong();
                if (data.readInt() != 0) {
                    circleShape = CircleShape.CREATOR.createFromParcel(data);
                }
                addCircleShape(bodyId, circleShape);
                // Writing no exception makes the proxy's readException return normally.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.huawei.hms.scene.api.fluid.IBodyApi");
                long bodyId = data.readLong();
                if (data.readInt() != 0) {
                    polygonShape = PolygonShape.CREATOR.createFromParcel(data);
                }
                addPolygonShape(bodyId, polygonShape);
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.huawei.hms.scene.api.fluid.IBodyApi");
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Every method does nothing and asBinder returns null.
     */
    public static class Default implements IBodyApi {
        public IBinder asBinder() {
            return null;
        }

        public void addCircleShape(long bodyId, CircleShape circleShape) {
        }

        public void addPolygonShape(long bodyId, PolygonShape polygonShape) {
        }
    }
}
