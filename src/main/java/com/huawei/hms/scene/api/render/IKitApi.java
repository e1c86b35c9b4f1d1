/*
 * Defines a Binder interface to a remote renderer. Its calls create and destroy kit, scene,
 * renderer and texture objects named by long handles, and start model and texture loads that carry
 * listener binders. Stub.asInterface turns an IBinder into an IKitApi; for a binder in another
 * process that is a Proxy, which writes each call's arguments into a Parcel, sends it under a
 * fixed transaction code and reads back the exception status and any result. Stub.onTransact on
 * the serving side reads the fields in the same order and calls the implementation. A fallback set
 * once through setDefaultImpl takes calls whose transact returns false.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener;
import com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener;

public interface IKitApi extends IInterface {
    /**
     * Returns the long the remote side writes after a clean status; through the Proxy it is sent
     * as transaction 1 with deviceType as its only argument.
     */
    long createKit(int deviceType) throws RemoteException;

    /**
     * The surface wrapper travels as a strong binder, not by value, so the remote side works with
     * a reference to the caller's object; a null surface is written as a null binder.
     */
    long createRenderer(long kitHandle, IObjectWrapper surface, int width, int height) throws RemoteException;

    long createScene(long kitHandle) throws RemoteException;

    void destroyRenderer(long kitHandle, long rendererHandle) throws RemoteException;

    void destroyScene(long kitHandle, long sceneHandle) throws RemoteException;

    /**
     * Returns a long read from the reply, like the other create calls; name, width and height are
     * written in that order after kitHandle and read back the same way in onTransact.
     */
    long resourceManagerCreateOESTexture(long kitHandle, String name, int width, int height) throws RemoteException;

    void resourceManagerDestroyAssetBundle(long kitHandle, long assetBundleHandle) throws RemoteException;

    void resourceManagerDestroyTexture(long kitHandle, long textureHandle) throws RemoteException;

    void resourceManagerGc(long kitHandle) throws RemoteException;

    /**
     * Load calls have no return value; the listener binder, written last, is the only object
     * handed to the remote side through which it can report back.
     */
    void resourceManagerLoadModelFromAssets(long kitHandle, String name, IObjectWrapper contextWrapper, IOnModelLoadEventListener listener) throws RemoteException;

    void resourceManagerLoadModelFromFileSystem(long kitHandle, String path, IOnModelLoadEventListener listener) throws RemoteException;

    void resourceManagerLoadTextureFromAssets(long kitHandle, String resourcePath, IObjectWrapper contextWrapper, IOnTextureLoadEventListener listener) throws RemoteException;

    void resourceManagerLoadTextureFromFileSystem(long kitHandle, String path, IOnTextureLoadEventListener listener) throws RemoteException;

    /**
     * Server base: an implementation extends Stub and fills in the IKitApi methods, and Stub
     * decodes incoming transactions onto them; it also holds asInterface and the
     * default-implementation slot shared by every Proxy.
     */
    public static abstract class Stub extends Binder implements IKitApi {
        /**
         * Written as the interface token before every call's arguments and checked by
         * enforceInterface on receipt, so both sides must use exactly this string; it is also the
         * key under which the Stub registers itself for local lookup.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.IKitApi";
        /**
         * Transaction codes pick the method; Proxy uses literals 1 to 13 and onTransact matches
         * the same values, so a code changed on one side only would route a call to the wrong
         * method or to super.onTransact.
         */
        static final int TRANSACTION_resourceManagerCreateOESTexture = 12;
        static final int TRANSACTION_resourceManagerDestroyAssetBundle = 10;
        static final int TRANSACTION_resourceManagerDestroyTexture = 11;
        static final int TRANSACTION_resourceManagerGc = 13;

        private static class Proxy implements IKitApi {
            /**
             * Process-wide fallback read through Stub.getDefaultImpl; being static it is shared by
             * every Proxy instance, so one setDefaultImpl affects all of them.
             */
            public static IKitApi sDefaultImpl;
            /**
             * Binder of the remote Stub; every call is sent through it and asBinder returns it
             * unchanged.
             */
            private IBinder remoteBinder;

            Proxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            /**
             * Every Proxy method follows this pattern: obtain two pooled Parcels, write the token
             * then the arguments, transact, then either delegate to the default implementation or
             * read the status and result, and recycle both Parcels whatever happens.
             */
            public long createKit(int deviceType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(deviceType);
                    // Flags 0 makes the call synchronous, so the reply Parcel is filled before
                    // transact returns; transact returns false when the remote side did not handle
                    // the code.
                    boolean transact = this.remoteBinder.transact(1, data, reply, 0);
                    // Only when the transaction was not handled and a default exists is the call
                    // re-issued locally; the default's return value replaces the reply, which is
                    // then left unread.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createKit(deviceType);
                    }
                    // Must come before readLong: the server writes the exception status first, and
                    // this rethrows a remote exception in the caller instead of reading its bytes
                    // as the handle.
                    reply.readException();
                    return reply.readLong();
                } finally {
                    // Recycled in finally so both pooled Parcels go back to the pool on the normal
                    // path, on the fallback path and when readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public long createRenderer(long kitHandle, IObjectWrapper surface, int width, int height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeStrongBinder(surface != null ? surface.asBinder() : null);
                    data.writeInt(width);
                    data.writeInt(height);
                    // Code 3 here and case 3 in onTransact must agree, as must the field order
                    // kitHandle, binder, width, height; with width 1920 and height 1080 written in
                    // that order the server reads 1920 first, so changing one side alone would
                    // swap the dimensions.
                    boolean transact = this.remoteBinder.transact(3, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createRenderer(kitHandle, surface, width, height);
                    }
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long createScene(long kitHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    // createScene uses code 2 although it is declared after createRenderer; codes
                    // follow onTransact's cases, not declaration order.
                    boolean transact = this.remoteBinder.transact(2, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createScene(kitHandle);
                    }
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Void calls still wait for the reply so that a server exception surfaces here;
             * nothing is read after the status.
             */
            public void destroyRenderer(long kitHandle, long rendererHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeLong(rendererHandle);
                    boolean transact = this.remoteBinder.transact(5, data, reply, 0);
                    // Same decision as in createKit written the other way round: read the status
                    // when the call was handled or there is no fallback, otherwise hand the call
                    // to the fallback.
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().destroyRenderer(kitHandle, rendererHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void destroyScene(long kitHandle, long sceneHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeLong(sceneHandle);
                    boolean transact = this.remoteBinder.transact(4, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().destroyScene(kitHandle, sceneHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long resourceManagerCreateOESTexture(long kitHandle, String name, int width, int height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    // writeString accepts null, so a null name is carried through and the server's
                    // readString yields null.
                    data.writeString(name);
                    data.writeInt(width);
                    data.writeInt(height);
                    boolean transact = this.remoteBinder.transact(12, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resourceManagerCreateOESTexture(kitHandle, name, width, height);
                    }
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void resourceManagerDestroyAssetBundle(long kitHandle, long assetBundleHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeLong(assetBundleHandle);
                    boolean transact = this.remoteBinder.transact(10, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerDestroyAssetBundle(kitHandle, assetBundleHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void resourceManagerDestroyTexture(long kitHandle, long textureHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeLong(textureHandle);
                    boolean transact = this.remoteBinder.transact(11, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerDestroyTexture(kitHandle, textureHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the kit handle under code 13; nothing is returned, so the only feedback
             * is an exception carried in the status.
             */
            public void resourceManagerGc(long kitHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    boolean transact = this.remoteBinder.transact(13, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerGc(kitHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes kitHandle, name, then two binders, context wrapper before listener;
             * onTransact case 6 reads them in this order, relying on Java evaluating call
             * arguments left to right.
             */
            public void resourceManagerLoadModelFromAssets(long kitHandle, String name, IObjectWrapper contextWrapper, IOnModelLoadEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeString(name);
                    data.writeStrongBinder(contextWrapper != null ? contextWrapper.asBinder() : null);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(6, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadModelFromAssets(kitHandle, name, contextWrapper, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The file-system variants omit the context wrapper, so codes 7 and 9 carry one binder
             * where 6 and 8 carry two.
             */
            public void resourceManagerLoadModelFromFileSystem(long kitHandle, String path, IOnModelLoadEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeString(path);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(7, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadModelFromFileSystem(kitHandle, path, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void resourceManagerLoadTextureFromAssets(long kitHandle, String resourcePath, IObjectWrapper contextWrapper, IOnTextureLoadEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeString(resourcePath);
                    data.writeStrongBinder(contextWrapper != null ? contextWrapper.asBinder() : null);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(8, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadTextureFromAssets(kitHandle, resourcePath, contextWrapper, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void resourceManagerLoadTextureFromFileSystem(long kitHandle, String path, IOnTextureLoadEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(kitHandle);
                    data.writeString(path);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(9, data, reply, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadTextureFromFileSystem(kitHandle, path, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the remote binder, so writing this Proxy into another Parcel passes on the
             * original remote object.
             */
            public IBinder asBinder() {
                return remoteBinder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        /**
         * attachInterface registers this object under DESCRIPTOR, which lets asInterface in the
         * same process return it directly instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null yields null. A binder whose local interface is an IKitApi is this process's own
         * Stub and is returned as is, so calls become direct method calls; any other binder is
         * wrapped in a new Proxy on each call.
         */
        public static IKitApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IKitApi)) ? new Proxy(iBinder) : (IKitApi) queryLocalInterface;
        }

        /**
         * Returns null until setDefaultImpl has stored an object.
         */
        public static IKitApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter: a call after a successful one throws IllegalStateException, while a
         * null argument returns false and stores nothing, so null never counts as the first call.
         */
        public static boolean setDefaultImpl(IKitApi iKitApi) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iKitApi == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iKitApi;
                return true;
            }
        }

        /**
         * The Stub itself is the binder handed to other processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the serving side for each incoming call; handled stays false only when
         * super.onTransact rejects an unknown code, and that false becomes transact's result in
         * the caller's Proxy, which can then route to the default implementation.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = false;
            long result;
            // INTERFACE_TRANSACTION is answered with the descriptor and never reaches any IKitApi
            // method.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface checks the token the Proxy wrote first and throws on a
                        // mismatch, so a call sent with another descriptor never reaches
                        // createKit.
                        data.enforceInterface(DESCRIPTOR);
                        result = createKit(data.readInt());
                        // Status is written before the result because the Proxy calls
                        // readException before readLong.
                        reply.writeNoException();
                        reply.writeLong(result);
                        handled = true;
                        break;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        result = createScene(data.readLong());
                        reply.writeNoException();
                        reply.writeLong(result);
                        handled = true;
                        break;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads mirror the Proxy's writes: kitHandle, surface binder, width,
                        // height; the two readInt calls run left to right, so the first is width.
                        result = createRenderer(data.readLong(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeLong(result);
                        handled = true;
                        break;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // The scene handle is the second long, matching the order destroyScene
                        // writes in the Proxy.
                        destroyScene(data.readLong(), data.readLong());
                        reply.writeNoException();
                        handled = true;
                        break;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        destroyRenderer(data.readLong(), data.readLong());
                        reply.writeNoException();
                        handled = true;
                        break;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        // Two binders are read in order, the first turned into an IObjectWrapper
                        // and the second into a model listener; reading them the other way round
                        // would hand each to the wrong interface.
                        resourceManagerLoadModelFromAssets(data.readLong(), data.readString(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IOnModelLoadEventListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        handled = true;
                        break;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadModelFromFileSystem(data.readLong(), data.readString(), IOnModelLoadEventListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        handled = true;
                        break;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadTextureFromAssets(data.readLong(), data.readString(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IOnTextureLoadEventListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        handled = true;
                        break;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadTextureFromFileSystem(data.readLong(), data.readString(), IOnTextureLoadEventListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        handled = true;
                        break;
                    case TRANSACTION_resourceManagerDestroyAssetBundle /*10*/:
                        data.enforceInterface(DESCRIPTOR);
                        resourceManagerDestroyAssetBundle(data.readLong(), data.readLong());
                        reply.writeNoException();
                        handled = true;
                        break;
                    case TRANSACTION_resourceManagerDestroyTexture /*11*/:
                        data.enforceInterface(DESCRIPTOR);
                        resourceManagerDestroyTexture(data.readLong(), data.readLong());
                        reply.writeNoException();
                        handled = true;
                        break;
                    case TRANSACTION_resourceManagerCreateOESTexture /*12*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = resourceManagerCreateOESTexture(data.readLong(), data.readString(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeLong(result);
                        handled = true;
                        break;
                    case TRANSACTION_resourceManagerGc /*13*/:
                        data.enforceInterface(DESCRIPTOR);
                        resourceManagerGc(data.readLong());
                        reply.writeNoException();
                        handled = true;
                        break;
                    default:
                        // Codes outside 1 to 13 go to Binder, which handles its own system codes
                        // and returns false for the rest.
                        handled = super.onTransact(code, data, reply, flags);
                        break;
                }
            } else {
                reply.writeString(DESCRIPTOR);
                handled = true;
            }
            return handled;
        }
    }

    /**
     * No-op implementation: every create call returns 0 and every other call does nothing;
     * asBinder returns null, so it has no binder to send through a Parcel.
     */
    public static class Default implements IKitApi {
        public IBinder asBinder() {
            return null;
        }

        /**
         * This 0 comes from Default, not from the remote side, so a caller with Default installed
         * as fallback receives 0 from every create call whose transaction goes unhandled.
         */
        public long createKit(int deviceType) {
            return 0;
        }

        public long createRenderer(long kitHandle, IObjectWrapper surface, int width, int height) {
            return 0;
        }

        public long createScene(long kitHandle) {
            return 0;
        }

        public void destroyRenderer(long kitHandle, long rendererHandle) {
        }

        public void destroyScene(long kitHandle, long sceneHandle) {
        }

        public long resourceManagerCreateOESTexture(long kitHandle, String name, int width, int height) {
            return 0;
        }

        public void resourceManagerDestroyAssetBundle(long kitHandle, long assetBundleHandle) {
        }

        public void resourceManagerDestroyTexture(long kitHandle, long textureHandle) {
        }

        public void resourceManagerGc(long kitHandle) {
        }

        public void resourceManagerLoadModelFromAssets(long kitHandle, String name, IObjectWrapper contextWrapper, IOnModelLoadEventListener listener) {
        }

        public void resourceManagerLoadModelFromFileSystem(long kitHandle, String path, IOnModelLoadEventListener listener) {
        }

        public void resourceManagerLoadTextureFromAssets(long kitHandle, String resourcePath, IObjectWrapper contextWrapper, IOnTextureLoadEventListener listener) {
        }

        public void resourceManagerLoadTextureFromFileSystem(long kitHandle, String path, IOnTextureLoadEventListener listener) {
        }
    }
}
