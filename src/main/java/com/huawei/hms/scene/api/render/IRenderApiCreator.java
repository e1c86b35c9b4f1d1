/*
 * Defines a Binder IPC contract whose fourteen methods each return a binder-backed interface for
 * one rendering, scene, physics or shape facility, with the usual Stub and Proxy pair. Callers
 * turn an IBinder into this interface with Stub.asInterface. That gives the local object when it
 * lives in the same process, and a Proxy otherwise. Each Proxy method writes the interface token,
 * sends a numbered transaction with no arguments, and wraps the returned strong binder with the
 * result type's Stub.asInterface. On the service side, Stub.onTransact maps the same numbers to
 * the abstract create methods and writes back the binder of the object they return. A default
 * implementation, settable once for the process, answers Proxy calls whose transaction returns
 * false.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The transaction numbers used by Stub and Proxy are the wire contract, and they follow neither
 * this declaration order nor the alphabet. For example, createKitApi is code 1, createAnalyticsApi
 * is code 7 and createPlaneShapeApi is code 14. Any new method needs a fresh number in both
 * onTransact and the Proxy.
 */
public interface IRenderApiCreator extends IInterface {
    /**
     * Code 7. When an implementation returns null, the Stub writes a null binder instead of
     * failing.
     */
    IAnalyticsApi createAnalyticsApi() throws RemoteException;

    IBoxShapeApi createBoxShapeApi() throws RemoteException;

    ICapsuleShapeApi createCapsuleShapeApi() throws RemoteException;

    IConeShapeApi createConeShapeApi() throws RemoteException;

    ICylinderShapeApi createCylinderShapeApi() throws RemoteException;

    /**
     * Code 1, the first case in onTransact.
     */
    IKitApi createKitApi() throws RemoteException;

    IModelApi createModelApi() throws RemoteException;

    INodeApi createNodeApi() throws RemoteException;

    /**
     * Code 8; the shape creators that follow in the transaction table use codes 9 through 14.
     */
    IPhysicsWorldApi createPhysicsWorldApi() throws RemoteException;

    IPlaneShapeApi createPlaneShapeApi() throws RemoteException;

    IRendererApi createRendererApi() throws RemoteException;

    ISceneApi createSceneApi() throws RemoteException;

    ISphereShapeApi createSphereShapeApi() throws RemoteException;

    ITextureApi createTextureApi() throws RemoteException;

    /**
     * Service-side base class. A subclass implements the create methods and is handed out as an
     * IBinder; incoming calls reach it through onTransact.
     */
    public abstract static class Stub extends Binder implements IRenderApiCreator {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it, so asInterface can skip the Proxy and make direct calls.
            attachInterface(this, "com.huawei.hms.scene.api.render.IRenderApiCreator");
        }

        /**
         * Chooses between a direct reference and a marshalling Proxy for a binder received from
         * elsewhere.
         */
        public static IRenderApiCreator asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder yields null rather than a Proxy around nothing.
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
            // A remote binder has no local interface, so it gets a Proxy. A local one registered
            // under this descriptor but not implementing this type also gets a Proxy and is then
            // reached through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRenderApiCreator)) {
                return new Proxy(binder);
            }
            return (IRenderApiCreator) queryLocalInterface;
        }

        /**
         * Returns the process-wide fallback, which every Proxy method reads when its transaction
         * returns false.
         */
        public static IRenderApiCreator getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter. After a non-null implementation is stored, any later call throws, even
         * one passing null. A null argument before that returns false and leaves the fallback
         * unset.
         */
        public static boolean setDefaultImpl(IRenderApiCreator iRenderApiCreator) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iRenderApiCreator == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iRenderApiCreator;
                return true;
            }
        }

        /**
         * Dispatches an incoming transaction by code. A handled code returns true after writing
         * the reply; anything else is passed to Binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The standard descriptor query needs no token check and only echoes the interface
            // name.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.huawei.hms.scene.api.render.IRenderApiCreator");
                return true;
            }
            // Only case 2 uses this variable; the other cases inline the same null check.
            IBinder iBinder = null;
            switch (code) {
                case 1:
                    // Checks the token the Proxy wrote with writeInterfaceToken, so a caller
                    // speaking another interface is rejected before createKitApi runs.
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IKitApi createKitApi = createKitApi();
                    // The no-exception header must come before the binder, because the Proxy calls
                    // readException first and then readStrongBinder.
                    reply.writeNoException();
                    // A null result is sent as a null binder, so the service can report that it
                    // has no object without throwing.
                    reply.writeStrongBinder(createKitApi != null ? createKitApi.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IModelApi createModelApi = createModelApi();
                    reply.writeNoException();
                    // Same null handling as the other cases, written as an if that leaves iBinder
                    // null.
                    if (createModelApi != null) {
                        iBinder = createModelApi.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 3:
                    // Every case repeats the same three steps: verify the token, call the matching
                    // create method, then write the header followed by the binder.
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    INodeApi createNodeApi = createNodeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createNodeApi != null ? createNodeApi.asBinder() : null);
                    return true;
                case 4:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IRendererApi createRendererApi = createRendererApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createRendererApi != null ? createRendererApi.asBinder() : null);
                    return true;
                case 5:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    ISceneApi createSceneApi = createSceneApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createSceneApi != null ? createSceneApi.asBinder() : null);
                    return true;
                case 6:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    ITextureApi createTextureApi = createTextureApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createTextureApi != null ? createTextureApi.asBinder() : null);
                    return true;
                case 7:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IAnalyticsApi createAnalyticsApi = createAnalyticsApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createAnalyticsApi != null ? createAnalyticsApi.asBinder() : null);
                    return true;
                case 8:
                    // Code 8 serves the physics world. Codes 9 to 14 below cover the shape
                    // creators in the order box, capsule, cone, cylinder, sphere, plane.
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IPhysicsWorldApi createPhysicsWorldApi = createPhysicsWorldApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createPhysicsWorldApi != null ? createPhysicsWorldApi.asBinder() : null);
                    return true;
                case 9:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IBoxShapeApi createBoxShapeApi = createBoxShapeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createBoxShapeApi != null ? createBoxShapeApi.asBinder() : null);
                    return true;
                case 10:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    ICapsuleShapeApi createCapsuleShapeApi = createCapsuleShapeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createCapsuleShapeApi != null ? createCapsuleShapeApi.asBinder() : null);
                    return true;
                case 11:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IConeShapeApi createConeShapeApi = createConeShapeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createConeShapeApi != null ? createConeShapeApi.asBinder() : null);
                    return true;
                case 12:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    ICylinderShapeApi createCylinderShapeApi = createCylinderShapeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createCylinderShapeApi != null ? createCylinderShapeApi.asBinder() : null);
                    return true;
                case 13:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    ISphereShapeApi createSphereShapeApi = createSphereShapeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createSphereShapeApi != null ? createSphereShapeApi.asBinder() : null);
                    return true;
                // Code 14 is the highest number handled. The Proxy's createPlaneShapeApi must keep
                // sending 14.
                case 14:
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    IPlaneShapeApi createPlaneShapeApi = createPlaneShapeApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(createPlaneShapeApi != null ? createPlaneShapeApi.asBinder() : null);
                    return true;
                default:
                    // Unknown codes fall to Binder.onTransact, which returns false for codes it
                    // does not recognise. The caller's transact then returns false, which triggers
                    // the Proxy's default-implementation path.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself. A Proxy returns the remote
            // binder instead.
            return this;
        }

        /**
         * Client-side marshaller used when the service is in another process. It holds only the
         * remote binder, and each call builds its own parcels.
         */
        private static class Proxy implements IRenderApiCreator {
            /**
             * Static, so a single value is shared by every Proxy instance in the process.
             * Stub.setDefaultImpl writes it and Stub.getDefaultImpl reads it.
             */
            public static IRenderApiCreator sDefaultImpl;
            /**
             * Remote endpoint that receives every transaction; it is also what asBinder hands
             * back.
             */
            private IBinder binder;

            Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            /**
             * Not part of the interface. It returns the same descriptor string that the Stub
             * registers and enforces.
             */
            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.render.IRenderApiCreator";
            }

            @Override
            public IKitApi createKitApi() throws RemoteException {
                // The request and reply parcels come from the platform pool and are returned in
                // the finally block below. Neither may be touched after the method exits.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The Stub's enforceInterface expects this token as the first item; no
                    // arguments follow it.
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // transact returns false when the remote side does not handle the code. Only
                    // then, and only if a fallback is set, does the call go to the default
                    // implementation instead of reading the reply. With no fallback set, execution
                    // continues to read the reply as usual.
                    if (!this.binder.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createKitApi();
                    }
                    // readException rethrows an exception the service recorded in the reply;
                    // otherwise it consumes the header written by writeNoException.
                    reply.readException();
                    // The returned binder is wrapped by IKitApi's own Stub.asInterface, which
                    // decides whether the result is local or proxied.
                    return IKitApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // Both parcels are recycled on every exit: normal return,
                    // default-implementation return or a thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IModelApi createModelApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 2 must match case 2 in onTransact. The fallback sees the same method,
                    // not a raw transaction.
                    if (!this.binder.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createModelApi();
                    }
                    reply.readException();
                    return IModelApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public INodeApi createNodeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 3 matches case 3. A mismatch would run a different create method on the
                    // service and hand back a binder of the wrong type.
                    if (!this.binder.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createNodeApi();
                    }
                    reply.readException();
                    return INodeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IRendererApi createRendererApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 4. The remaining Proxy methods repeat the token, transact,
                    // readException and wrap sequence of createKitApi, differing only in code and
                    // result type.
                    if (!this.binder.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createRendererApi();
                    }
                    reply.readException();
                    return IRendererApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ISceneApi createSceneApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 5, matching the scene case in onTransact.
                    if (!this.binder.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createSceneApi();
                    }
                    reply.readException();
                    return ISceneApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ITextureApi createTextureApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 6, matching the texture case.
                    if (!this.binder.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createTextureApi();
                    }
                    reply.readException();
                    return ITextureApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IAnalyticsApi createAnalyticsApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 7. The declaration order places this method first in the interface, but
                    // the transaction numbering does not.
                    if (!this.binder.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createAnalyticsApi();
                    }
                    reply.readException();
                    return IAnalyticsApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IPhysicsWorldApi createPhysicsWorldApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 8. Its fallback delegation has the same condition as the other methods:
                    // a false transact and a non-null default.
                    if (!this.binder.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createPhysicsWorldApi();
                    }
                    reply.readException();
                    return IPhysicsWorldApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBoxShapeApi createBoxShapeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 9 opens the run of shape creators, which continues in steps of one
                    // through plane at 14.
                    if (!this.binder.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createBoxShapeApi();
                    }
                    reply.readException();
                    return IBoxShapeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ICapsuleShapeApi createCapsuleShapeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 10, the capsule case.
                    if (!this.binder.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createCapsuleShapeApi();
                    }
                    reply.readException();
                    return ICapsuleShapeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IConeShapeApi createConeShapeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 11, the cone case.
                    if (!this.binder.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createConeShapeApi();
                    }
                    reply.readException();
                    return IConeShapeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ICylinderShapeApi createCylinderShapeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 12, the cylinder case.
                    if (!this.binder.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createCylinderShapeApi();
                    }
                    reply.readException();
                    return ICylinderShapeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ISphereShapeApi createSphereShapeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 13, the sphere case.
                    if (!this.binder.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createSphereShapeApi();
                    }
                    reply.readException();
                    return ISphereShapeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IPlaneShapeApi createPlaneShapeApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRenderApiCreator");
                    // Code 14, the last code handled by onTransact. Anything higher would fall to
                    // Binder.onTransact and return false.
                    if (!this.binder.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createPlaneShapeApi();
                    }
                    reply.readException();
                    return IPlaneShapeApi.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // Recycling the reply first and the request second matches every other Proxy
                    // method. Both always happen in finally.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose every create method returns null. It is a candidate for
     * Stub.setDefaultImpl, where it turns unhandled transactions into null results.
     */
    public static class Default implements IRenderApiCreator {
        @Override
        public IBinder asBinder() {
            // It has no binder behind it, so it cannot be sent across processes; it is meant for
            // in-process use only.
            return null;
        }

        @Override
        public IKitApi createKitApi() {
            // Callers of a create method must handle null, since this implementation and a service
            // returning null both produce it.
            return null;
        }

        @Override
        public IModelApi createModelApi() {
            return null;
        }

        @Override
        public INodeApi createNodeApi() {
            return null;
        }

        @Override
        public IRendererApi createRendererApi() {
            return null;
        }

        @Override
        public ISceneApi createSceneApi() {
            return null;
        }

        @Override
        public ITextureApi createTextureApi() {
            return null;
        }

        @Override
        public IAnalyticsApi createAnalyticsApi() {
            return null;
        }

        @Override
        public IPhysicsWorldApi createPhysicsWorldApi() {
            return null;
        }

        @Override
        public IBoxShapeApi createBoxShapeApi() {
            return null;
        }

        @Override
        public ICapsuleShapeApi createCapsuleShapeApi() {
            return null;
        }

        @Override
        public IConeShapeApi createConeShapeApi() {
            return null;
        }

        @Override
        public ICylinderShapeApi createCylinderShapeApi() {
            return null;
        }

        @Override
        public ISphereShapeApi createSphereShapeApi() {
            return null;
        }

        @Override
        public IPlaneShapeApi createPlaneShapeApi() {
            return null;
        }
    }
}
