/*
 * Binder call contract for a renderer addressed by long handles. Callers can resize it against a
 * wrapped object with a width and height, render one frame of a scene, pick at an x/y position in
 * a view, and set or reset the background color. Stub.asInterface gives callers either the
 * in-process object or a Proxy. The Proxy writes each call's arguments into a Parcel and sends it
 * with a transaction code, and Stub.onTransact on the serving side reads them back in the same
 * order and calls the implementation. One static fallback, settable once and shared by every
 * Proxy, takes over when a transaction is not handled.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.scene.math.Vector4;

/**
 * IRendererApi
 */
public interface IRendererApi extends IInterface {
    /**
     * resize
     *
     * @param renderer renderer
     * @param space space
     * @param width width
     * @param height height
     * @throws RemoteException RemoteException
     */
    void resize(long renderer, IObjectWrapper space, int width, int height) throws RemoteException;

    /**
     * renderOneFrame
     *
     * @param renderer renderer
     * @param scene scene
     * @throws RemoteException RemoteException
     */
    void renderOneFrame(long renderer, long scene) throws RemoteException;

    /**
     * pick
     *
     * @param renderer renderer
     * @param view view
     * @param x x
     * @param y y
     * @return long
     * @throws RemoteException RemoteException
     */
    long pick(long renderer, long view, long x, long y) throws RemoteException;

    /**
     * setBackgroundColor
     *
     * @param renderer renderer
     * @param color color
     * @throws RemoteException RemoteException
     */
    void setBackgroundColor(long renderer, Vector4 color) throws RemoteException;

    /**
     * setDefaultBackgroundColor
     *
     * @param renderer renderer
     * @throws RemoteException RemoteException
     */
    void setDefaultBackgroundColor(long renderer) throws RemoteException;

    /**
     * Stub
     */
    public abstract static class Stub extends Binder implements IRendererApi {
        /**
         * Attaches this stub as the local interface for its descriptor.
         */
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on the same
            // binder return it, which is how asInterface avoids marshalling for callers in the
            // same process.
            attachInterface(this, "com.huawei.hms.scene.api.render.IRendererApi");
        }

        /**
         * asInterface
         *
         * @param obj obj
         * @return obj
         */
        public static IRendererApi asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy wrapping nothing.
            if (obj == null) {
                return null;
            }
            // A non-null local interface of the right type means the binder lives in this process,
            // so it is returned as is; otherwise every call goes through a Proxy and crosses the
            // Binder boundary.
            IInterface iin = obj.queryLocalInterface("com.huawei.hms.scene.api.render.IRendererApi");
            if (iin != null && iin instanceof IRendererApi) {
                return (IRendererApi) iin;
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
            // Each case first checks the interface token the Proxy wrote, then reads arguments in
            // exactly the order the matching Proxy method wrote them; Parcel fields carry no
            // names, so a different order would silently mix values up.
            switch (code) {
                // Descriptor query: the reply is just the interface name, with no token check on
                // the incoming data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.huawei.hms.scene.api.render.IRendererApi");
                    return true;
                }

                case TRANSACTION_renderOneFrame: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRendererApi");
                    long renderer = data.readLong();
                    long scene = data.readLong();
                    this.renderOneFrame(renderer, scene);
                    // The no-exception marker goes first so the Proxy's readException finds the
                    // status before any result; if the implementation throws, this line is skipped
                    // and the exception leaves onTransact.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_resize: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRendererApi");
                    long renderer = data.readLong();
                    // The wrapped object travels as a strong binder reference; a null sent by the
                    // Proxy arrives here as a null binder and asInterface turns it back into null.
                    IObjectWrapper space = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int width = data.readInt();
                    int height = data.readInt();
                    this.resize(renderer, space, width, height);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_pick: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRendererApi");
                    long renderer = data.readLong();
                    long view = data.readLong();
                    long x = data.readLong();
                    long y = data.readLong();
                    long _result = this.pick(renderer, view, x, y);
                    reply.writeNoException();
                    // The long result follows the status marker, matching the Proxy's
                    // readException then readLong.
                    reply.writeLong(_result);
                    return true;
                }

                case TRANSACTION_setBackgroundColor: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRendererApi");
                    long renderer = data.readLong();
                    Vector4 color = null;
                    // An int presence flag precedes the color: 0 means the caller passed null, any
                    // other value means a Vector4 follows, so setBackgroundColor can receive null.
                    if (0 != data.readInt()) {
                        color = Vector4.CREATOR.createFromParcel(data);
                    }
                    this.setBackgroundColor(renderer, color);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setDefaultBackgroundColor: {
                    data.enforceInterface("com.huawei.hms.scene.api.render.IRendererApi");
                    long renderer = data.readLong();
                    this.setDefaultBackgroundColor(renderer);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling, which returns its
            // own result for unknown codes.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy
         */
        private static class Proxy implements IRendererApi {
            /**
             * Static, so a single fallback is shared by all Proxy instances in the process;
             * Stub.getDefaultImpl reads it and only Stub.setDefaultImpl writes it.
             */
            public static IRendererApi sDefaultImpl;

            /**
             * The binder this Proxy forwards to; asBinder hands it out so the proxy itself can be
             * passed across Binder again.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.scene.api.render.IRendererApi";
            }

            public void renderOneFrame(long renderer, long scene) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block whether
                // the call returns, takes the fallback or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRendererApi");
                    _data.writeLong(renderer);
                    _data.writeLong(scene);
                    // Flags of 0 make this a two-way call that blocks until the reply is filled
                    // in.
                    boolean _status = remote.transact(Stub.TRANSACTION_renderOneFrame, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only when a fallback is registered, is the call redirected to it
                    // without reading the reply.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().renderOneFrame(renderer, scene);
                        return;
                    }
                    // Rethrows on this side an exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void resize(long renderer, IObjectWrapper space, int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRendererApi");
                    _data.writeLong(renderer);
                    // A null wrapper is sent as a null binder, so the implementation behind the
                    // Stub receives null.
                    _data.writeStrongBinder((space != null) ? space.asBinder() : null);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    boolean _status = remote.transact(Stub.TRANSACTION_resize, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resize(renderer, space, width, height);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public long pick(long renderer, long view, long x, long y) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRendererApi");
                    _data.writeLong(renderer);
                    _data.writeLong(view);
                    _data.writeLong(x);
                    _data.writeLong(y);
                    boolean _status = remote.transact(Stub.TRANSACTION_pick, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().pick(renderer, view, x, y);
                    }
                    _reply.readException();
                    // Read only after readException because the Stub writes the status before the
                    // result.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setBackgroundColor(long renderer, Vector4 color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRendererApi");
                    _data.writeLong(renderer);
                    // Example: a non-null color writes int 1 followed by the Vector4's own fields;
                    // null writes only int 0, which the Stub turns back into null.
                    if (color != null) {
                        _data.writeInt(1);
                        color.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_setBackgroundColor, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBackgroundColor(renderer, color);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setDefaultBackgroundColor(long renderer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.hms.scene.api.render.IRendererApi");
                    _data.writeLong(renderer);
                    boolean _status = remote.transact(Stub.TRANSACTION_setDefaultBackgroundColor, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setDefaultBackgroundColor(renderer);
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
         * FIRST_CALL_TRANSACTION is 1, so renderOneFrame is 1, resize 2, pick 3,
         * setBackgroundColor 4 and setDefaultBackgroundColor 5; these numbers, not the declaration
         * order, must match on both ends.
         */
        static final int TRANSACTION_resize = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_renderOneFrame = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_pick = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setBackgroundColor = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setDefaultBackgroundColor = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public static IRendererApi getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Succeeds at most once: after a non-null impl is stored any further call throws
         * IllegalStateException, while passing null stores nothing and returns false, leaving the
         * slot open.
         */
        public static boolean setDefaultImpl(IRendererApi impl) {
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
    public static class Default implements IRendererApi {
        /**
         * No-op implementation: the void methods do nothing and pick returns 0, so it can stand in
         * where an IRendererApi is required but no remote side exists.
         */
        @Override
        public void resize(long renderer, IObjectWrapper space, int width, int height) {

        }

        @Override
        public void renderOneFrame(long renderer, long scene) {

        }

        @Override
        public long pick(long renderer, long view, long x, long y) {
            return 0;
        }

        @Override
        public void setBackgroundColor(long renderer, Vector4 color) {

        }

        @Override
        public void setDefaultBackgroundColor(long renderer) {

        }

        @Override
        public IBinder asBinder() {
            // Returns null because this object is not backed by any binder.
            return null;
        }
    }
}
