/*
 * Defines a Binder IPC contract that hands out four further remote interfaces: scene view, track,
 * face view and world view. Three of them take a wrapped object from the caller. A client passes a
 * binder to ApiCreatorStub.asInterface and gets back either the in-process implementation or a
 * proxy that packs each call into a Parcel under transaction codes 1 to 4. On the serving side, a
 * subclass of ApiCreatorStub receives those codes in onTransact, calls its own getter and writes
 * back the returned object's binder. Proxy and stub must agree on the descriptor string, the code
 * numbers and the order of parcel fields.
 */
package app.scene.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

public interface ApiCreator extends IInterface {
    /**
     * Each getter returns its interface or null; a null wrapper travels as a null binder, and the
     * result arrives as a binder that the proxy wraps with the matching stub's asInterface.
     */
    SceneViewApi getSceneViewApi(IObjectWrapper wrapper) throws RemoteException;

    TrackApi getTrackApi() throws RemoteException;

    FaceViewApi getFaceViewApi(IObjectWrapper wrapper) throws RemoteException;

    WorldViewApi getWorldViewApi(IObjectWrapper wrapper) throws RemoteException;

    /**
     * Server-side base class: subclasses supply the four getters, and the constructor registers
     * this object under the descriptor so that a same-process asInterface call returns it directly
     * instead of building a proxy.
     */
    abstract class ApiCreatorStub extends Binder implements ApiCreator {
        public ApiCreatorStub() {
            attachInterface(this, "com.huawei.hms.scene.internal.api.IApiCreator");
        }

        /**
         * A null binder gives null. If queryLocalInterface finds an ApiCreator, the binder lives
         * in this process and that object is returned as is, so calls skip parceling; otherwise
         * every call goes through a new proxy.
         */
        public static ApiCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.huawei.hms.scene.internal.api.IApiCreator");
                return local != null && local instanceof ApiCreator ? (ApiCreator) local : new ApiCreatorStub.ApiCreatorProxy(binder);
            }
        }

        public static ApiCreator getDefaultImpl() {
            return ApiCreatorStub.ApiCreatorProxy.sDefaultImpl;
        }

        /**
         * Registers the fallback that proxies use when transact returns false. Once it is set, any
         * further call throws, whatever the argument; passing null while the slot is empty returns
         * false and leaves the slot empty, so a later call can still set it.
         */
        public static boolean setDefaultImpl(ApiCreator impl) {
            if (ApiCreatorStub.ApiCreatorProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ApiCreatorStub.ApiCreatorProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Each numbered case first checks the interface token written by the proxy with
         * enforceInterface, which throws on a different descriptor. The reply then gets a
         * no-exception marker, so the proxy's readException passes, followed by the returned
         * interface's binder or null. Codes not listed go to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Object api;
            switch(code) {
                case 1:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IApiCreator");
                    api = this.getSceneViewApi(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongBinder(api != null ? ((IInterface)api).asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IApiCreator");
                    api = this.getTrackApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(api != null ? ((IInterface)api).asBinder() : null);
                    return true;
                case 3:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IApiCreator");
                    api = this.getFaceViewApi(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongBinder(api != null ? ((IInterface)api).asBinder() : null);
                    return true;
                case 4:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IApiCreator");
                    api = this.getWorldViewApi(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongBinder(api != null ? ((IInterface)api).asBinder() : null);
                    return true;
                // A descriptor query is answered with the interface name and needs no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.huawei.hms.scene.internal.api.IApiCreator");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side wrapper around a remote binder. sDefaultImpl is a single static fallback
         * shared by every proxy of this interface and is set only through setDefaultImpl.
         */
        private static class ApiCreatorProxy implements ApiCreator {
            private IBinder mRemote;
            public static ApiCreator sDefaultImpl;

            ApiCreatorProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public SceneViewApi getSceneViewApi(IObjectWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                SceneViewApi result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IApiCreator");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    // Flags value 0 makes this a blocking two-way call; the boolean tells whether
                    // the remote side handled the code.
                    boolean transacted = this.mRemote.transact(1, data, reply, 0);
                    // If the call went through, or no fallback is registered, the reply is read:
                    // readException rethrows an error written by the stub, and then the binder is
                    // wrapped. Only a false transact with a registered fallback sends the call to
                    // the default implementation with the same wrapper.
                    if (transacted || ApiCreatorStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = SceneViewApi.SceneViewApiStub.asInterface(reply.readStrongBinder());
                        return result;
                    }

                    result = ApiCreatorStub.getDefaultImpl().getSceneViewApi(wrapper);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public TrackApi getTrackApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                TrackApi result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IApiCreator");
                    // With no argument, only the interface token is sent, under code 2.
                    boolean transacted = this.mRemote.transact(2, data, reply, 0);
                    if (transacted || ApiCreatorStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = TrackApi.TrackApiStub.asInterface(reply.readStrongBinder());
                        return result;
                    }

                    result = ApiCreatorStub.getDefaultImpl().getTrackApi();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public FaceViewApi getFaceViewApi(IObjectWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                FaceViewApi result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IApiCreator");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    boolean transacted = this.mRemote.transact(3, data, reply, 0);
                    if (transacted || ApiCreatorStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = FaceViewApi.FaceViewApiStub.asInterface(reply.readStrongBinder());
                        return result;
                    }

                    result = ApiCreatorStub.getDefaultImpl().getFaceViewApi(wrapper);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public WorldViewApi getWorldViewApi(IObjectWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                WorldViewApi result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IApiCreator");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    boolean transacted = this.mRemote.transact(4, data, reply, 0);
                    if (transacted || ApiCreatorStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = WorldViewApi.WorldViewApiStub.asInterface(reply.readStrongBinder());
                        return result;
                    }

                    result = ApiCreatorStub.getDefaultImpl().getWorldViewApi(wrapper);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
