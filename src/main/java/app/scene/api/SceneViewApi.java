/*
 * Defines a binder IPC contract for a remote scene view: surface lifecycle calls, drawing into a
 * wrapped object, touch dispatch, and loading or clearing scene assets, most returning an int or
 * boolean result. The nested stub is the receiving side: onTransact matches a transaction code,
 * checks the interface token, reads arguments in a fixed order, calls the abstract method and
 * writes a no-exception marker followed by any result. asInterface returns the local object when
 * the binder is in the same process, otherwise it wraps the binder in the proxy, which writes
 * arguments in the same order under codes 1 to 10. If the remote side reports a transaction as
 * unhandled and a default implementation was registered through setDefaultImpl, the proxy calls
 * that implementation instead.
 */
package app.scene.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Remote API definition for the scene view.
 */
public interface SceneViewApi extends IInterface {
    /**
     * Transaction code 1; the codes are hard-coded in both onTransact and the proxy, so reordering
     * these declarations does not change them, but changing a code on one side only breaks the
     * pairing.
     */
    int surfaceCreated(IObjectWrapper surfaceWrapper, int width, int height) throws RemoteException;

    /**
     * Transaction code 2; the three ints travel in the order width, height, pixels, after the
     * wrapper binder.
     */
    int surfaceChanged(IObjectWrapper surfaceWrapper, int width, int height, int pixels) throws RemoteException;

    int surfaceDestroyed(IObjectWrapper surfaceWrapper) throws RemoteException;

    /**
     * Transaction code 4 and the only void method, so its reply carries just the exception marker
     * and no value.
     */
    void onDraw(IObjectWrapper bitmapWrapper) throws RemoteException;

    /**
     * Transaction code 5; the boolean crosses the binder as an int, 1 for true and 0 for false.
     */
    boolean onTouchEvent(IObjectWrapper motionEventWrapper) throws RemoteException;

    /**
     * Codes 6 to 9 each carry a single string and return an int; clearScene uses code 10 with no
     * arguments.
     */
    int loadScene(String name) throws RemoteException;

    int loadSkyBox(String name) throws RemoteException;

    int loadSpecularEnvTexture(String name) throws RemoteException;

    int loadDiffuseEnvTexture(String name) throws RemoteException;

    int clearScene() throws RemoteException;

    /**
     * Stub class for SceneViewApi interface.
     */
    abstract class SceneViewApiStub extends Binder implements SceneViewApi {
        /**
         * Constructor for SceneViewApiStub, attaches this stub to the interface descriptor.
         */
        public SceneViewApiStub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it when caller and stub share a process.
            attachInterface(this, "com.huawei.hms.scene.internal.api.ISceneViewApi");
        }

        /**
         * gets an SceneViewApi instance from an IBinder instance which maybe a stub object or a proxy object.
         *
         * @param binder IBinder instance used to create the returned object
         * @return SceneViewApi instance created from the passed binder
         */
        public static SceneViewApi asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy around nothing.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder living in this process with
            // that descriptor attached, so same-process callers skip parceling entirely.
            IInterface iInterface = binder.queryLocalInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
            if (iInterface != null && iInterface instanceof SceneViewApi) {
                return (SceneViewApi) iInterface;
            }
            // Any other binder is treated as remote, and every call through the returned proxy
            // becomes a transaction.
            return new SceneViewApiProxy(binder);
        }

        /**
         * Parcels carry no field names, so each case must read values in exactly the order the
         * matching proxy method wrote them.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.huawei.hms.scene.internal.api.ISceneViewApi");
                return true;
            }
            boolean booleanValue = false;
            switch (code) {
                case 1:
                    // Reads the token written by writeInterfaceToken; the platform throws a
                    // SecurityException if it does not match this descriptor.
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    // Java evaluates arguments left to right, so the binder is read before width
                    // and height, matching the proxy's write order.
                    int surfaceCreated = surfaceCreated(
                            IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
                    // The marker must come before the result because the proxy calls readException
                    // before readInt.
                    reply.writeNoException();
                    reply.writeInt(surfaceCreated);
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int surfaceChanged = surfaceChanged(
                            IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                            data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(surfaceChanged);
                    return true;
                case 3:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int surfaceDestroyed = surfaceDestroyed(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(surfaceDestroyed);
                    return true;
                case 4:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    // No value is written after the marker since onDraw returns nothing.
                    onDraw(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    boolean onTouchEvent = onTouchEvent(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // Normalises the result to 1 or 0; the proxy treats any nonzero int as true.
                    if (onTouchEvent) {
                        booleanValue = true;
                    }
                    reply.writeInt(booleanValue ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int loadScene = loadScene(data.readString());
                    reply.writeNoException();
                    reply.writeInt(loadScene);
                    return true;
                case 7:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int loadSkyBox = loadSkyBox(data.readString());
                    reply.writeNoException();
                    reply.writeInt(loadSkyBox);
                    return true;
                case 8:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int loadSpecularEnvTexture = loadSpecularEnvTexture(data.readString());
                    reply.writeNoException();
                    reply.writeInt(loadSpecularEnvTexture);
                    return true;
                case 9:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int loadDiffuseEnvTexture = loadDiffuseEnvTexture(data.readString());
                    reply.writeNoException();
                    reply.writeInt(loadDiffuseEnvTexture);
                    return true;
                case 10:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    int clearScene = clearScene();
                    reply.writeNoException();
                    reply.writeInt(clearScene);
                    return true;
                default:
                    // Codes outside 1 to 10 fall through to the default Binder handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Get the current Binder.
         *
         * @return IBinder
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller-side implementation that turns each method call into a synchronous transaction on
         * the wrapped binder.
         */
        private static class SceneViewApiProxy implements SceneViewApi {
            /**
             * Shared by every proxy instance; it stays null until setDefaultImpl stores a non-null
             * value.
             */
            public static SceneViewApi defaultImpl;

            private IBinder remote;

            /**
             * Constructor for SceneViewApiProxy.
             *
             * @param binder IBinder
             */
            SceneViewApiProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int surfaceCreated(IObjectWrapper surfaceWrapper, int width, int height) throws RemoteException {
                // Parcels come from the platform pool; the finally block recycles both on every
                // path, including when an exception is thrown.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    // A null wrapper is sent as a null binder instead of throwing.
                    data.writeStrongBinder(surfaceWrapper != null ? surfaceWrapper.asBinder() : null);
                    data.writeInt(width);
                    data.writeInt(height);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation exists, does the call go to that
                    // fallback, otherwise the reply is read.
                    if (this.remote.transact(1, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        // Rethrows any exception the stub recorded, so the int after the marker is
                        // read only on success.
                        reply.readException();
                        return reply.readInt();
                    }
                    // Fallback path: the arguments are passed unchanged to the registered default
                    // implementation.
                    return SceneViewApiStub.getDefaultImpl().surfaceCreated(surfaceWrapper, width, height);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int surfaceChanged(IObjectWrapper surfaceWrapper, int width, int height, int pixels) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeStrongBinder(surfaceWrapper != null ? surfaceWrapper.asBinder() : null);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeInt(pixels);
                    // Same pattern as surfaceCreated under code 2, with the extra pixels int
                    // written last.
                    if (this.remote.transact(2, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().surfaceChanged(surfaceWrapper, width, height, pixels);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int surfaceDestroyed(IObjectWrapper surfaceWrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeStrongBinder(surfaceWrapper != null ? surfaceWrapper.asBinder() : null);
                    // Code 3; only the binder is written.
                    if (this.remote.transact(3, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().surfaceDestroyed(surfaceWrapper);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDraw(IObjectWrapper bitmapWrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeStrongBinder(bitmapWrapper != null ? bitmapWrapper.asBinder() : null);
                    // Code 4; on the normal path only the exception marker is read, because there
                    // is no return value.
                    if (this.remote.transact(4, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        SceneViewApiStub.getDefaultImpl().onDraw(bitmapWrapper);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onTouchEvent(IObjectWrapper motionEventWrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeStrongBinder(motionEventWrapper != null ? motionEventWrapper.asBinder() : null);
                    boolean handled = false;
                    // The same rule as the other methods, written the other way round: delegate
                    // only when the transaction was unhandled and a default exists.
                    if (!this.remote.transact(5, data, reply, 0) && SceneViewApiStub.getDefaultImpl() != null) {
                        return SceneViewApiStub.getDefaultImpl().onTouchEvent(motionEventWrapper);
                    }
                    reply.readException();
                    // Any nonzero int counts as handled, matching the stub's 1 or 0 encoding.
                    if (reply.readInt() != 0) {
                        handled = true;
                    }
                    return handled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int loadScene(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    // A null name is written as a null string, which the stub reads back as null.
                    data.writeString(name);
                    if (this.remote.transact(6, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().loadScene(name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int loadSkyBox(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeString(name);
                    // Code 7, same single-string pattern as loadScene.
                    if (this.remote.transact(7, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().loadSkyBox(name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int loadSpecularEnvTexture(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeString(name);
                    // Code 8.
                    if (this.remote.transact(8, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().loadSpecularEnvTexture(name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int loadDiffuseEnvTexture(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    data.writeString(name);
                    // Code 9.
                    if (this.remote.transact(9, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().loadDiffuseEnvTexture(name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearScene() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.ISceneViewApi");
                    // Code 10; only the interface token is sent.
                    if (this.remote.transact(10, data, reply, 0)
                            || SceneViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return SceneViewApiStub.getDefaultImpl().clearScene();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null until setDefaultImpl succeeds, which keeps every proxy on its normal path.
         */
        public static SceneViewApi getDefaultImpl() {
            return SceneViewApiProxy.defaultImpl;
        }

        /**
         * Accepts a value once: any call after a value is stored throws, even with null, while
         * null before that returns false and leaves the field unset.
         */
        public static boolean setDefaultImpl(SceneViewApi defaultImpl) {
            if (SceneViewApiProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (defaultImpl == null) {
                return false;
            } else {
                SceneViewApiProxy.defaultImpl = defaultImpl;
                return true;
            }
        }
    }
}
