/*
 * Defines the Binder IPC contract for a face view renderer: lifecycle calls (init, resume, pause,
 * clearResource, destroy), surface events, per-frame drawing, asset loading and an initial pose
 * for an id. FaceViewApiStub.asInterface gives callers either the local implementation or a proxy.
 * The proxy writes the interface token and the arguments into a Parcel and sends them under codes
 * 1 to 11. The stub's onTransact reads them back in the same order and calls the matching method.
 * Most methods return an int that travels after the no-exception marker, and loadAsset is the one
 * call whose reply also carries an array filled by the server.
 */
package app.scene.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * The void methods (init, onDrawFrame, onResume, onPause) still wait for a reply, so a server-side
 * exception reaches the caller through readException.
 */
public interface FaceViewApi extends IInterface {
    void init(int value) throws RemoteException;

    int onSurfaceCreated(IObjectWrapper wrapper, IObjectWrapper otherWrapper, int width, int height) throws RemoteException;

    int onSurfaceChanged(IObjectWrapper wrapper, int width, int height) throws RemoteException;

    int surfaceDestroyed(IObjectWrapper wrapper) throws RemoteException;

    void onDrawFrame(IObjectWrapper wrapper) throws RemoteException;

    /**
     * outValues is an output parameter: only its length crosses to the server, the server fills a
     * fresh array of that length, and the proxy copies those values back into the caller's array.
     */
    int loadAsset(String path, int mode, int[] outValues) throws RemoteException;

    /**
     * The three float arrays travel to the server only and are not copied back, so changes the
     * server makes to them are not seen by the caller.
     */
    int setInitialPose(int id, float[] scale, float[] rotation, float[] translation) throws RemoteException;

    int clearResource() throws RemoteException;

    int destroy() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    /**
     * Server-side base class: subclasses implement the eleven methods, and the constructor
     * attaches this object under the descriptor so that same-process callers reach it without
     * parceling.
     */
    abstract class FaceViewApiStub extends Binder implements FaceViewApi {
        public FaceViewApiStub() {
            attachInterface(this, "com.huawei.hms.scene.internal.api.IFaceViewApi");
        }

        /**
         * A null binder gives null; a local FaceViewApi found under the descriptor is returned
         * directly, and any other binder gets a fresh proxy.
         */
        public static FaceViewApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                return local != null && local instanceof FaceViewApi ? (FaceViewApi) local : new FaceViewApiStub.FaceViewApiProxy(binder);
            }
        }

        public static FaceViewApi getDefaultImpl() {
            return FaceViewApiStub.FaceViewApiProxy.sDefaultImpl;
        }

        /**
         * One-shot registration of the fallback that proxies use when transact returns false. A
         * second call throws even with null, and a null argument on an empty slot returns false
         * without storing anything.
         */
        public static boolean setDefaultImpl(FaceViewApi impl) {
            if (FaceViewApiStub.FaceViewApiProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                FaceViewApiStub.FaceViewApiProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Every numbered case calls enforceInterface before reading, so a parcel carrying another
         * descriptor is rejected before any argument is consumed. Reads follow the exact order of
         * the proxy's writes, and a shifted read would hand the wrong values to the
         * implementation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // These two locals are reused across cases for different fields, for example as the
            // height in codes 2 and 3 and as the result in codes 8 and 9.
            int value;
            IObjectWrapper wrapper;
            switch(code) {
                case 1:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    this.init(data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    // Both wrappers are read first, in the order the proxy wrote them, followed by
                    // width and then height.
                    IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int createdWidth = data.readInt();
                    value = data.readInt();
                    int createdResult = this.onSurfaceCreated(firstWrapper, secondWrapper, createdWidth, value);
                    reply.writeNoException();
                    // The int result follows the no-exception marker, which is where the proxy's
                    // readInt looks for it.
                    reply.writeInt(createdResult);
                    return true;
                case 3:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    // Surface size change: the wrapper first, then width and height, matching
                    // onSurfaceChanged on the proxy.
                    wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int changedWidth = data.readInt();
                    value = data.readInt();
                    int changedResult = this.onSurfaceChanged(wrapper, changedWidth, value);
                    reply.writeNoException();
                    reply.writeInt(changedResult);
                    return true;
                case 4:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int destroyedResult = this.surfaceDestroyed(wrapper);
                    reply.writeNoException();
                    reply.writeInt(destroyedResult);
                    return true;
                case 5:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    // No result is written for a frame draw; the reply holds only the no-exception
                    // marker.
                    this.onDrawFrame(wrapper);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    String path = data.readString();
                    int mode = data.readInt();
                    // Here value is the length the proxy sent for the output array, not data from
                    // it.
                    value = data.readInt();
                    // A negative length means the caller passed no output array
                    int[] outValues;
                    if (value < 0) {
                        outValues = null;
                    } else {
                        // Example: a caller array of length 4 arrives as the number 4, so the
                        // implementation gets a zero-filled int[4] to fill, whatever the caller's
                        // array held.
                        outValues = new int[value];
                    }

                    int loadResult = this.loadAsset(path, mode, outValues);
                    reply.writeNoException();
                    reply.writeInt(loadResult);
                    // The array is written after the result int, in the order the proxy reads
                    // them; its length equals the one the proxy sent because it was allocated from
                    // that number.
                    reply.writeIntArray(outValues);
                    return true;
                case 7:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    int id = data.readInt();
                    // Each createFloatArray builds a new array from the parcel, and gives null
                    // where the proxy wrote a null array.
                    float[] scale = data.createFloatArray();
                    float[] rotation = data.createFloatArray();
                    float[] translation = data.createFloatArray();
                    int poseResult = this.setInitialPose(id, scale, rotation, translation);
                    reply.writeNoException();
                    reply.writeInt(poseResult);
                    return true;
                case 8:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    // clearResource and destroy send no arguments, so only the result goes into
                    // the reply.
                    value = this.clearResource();
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                case 9:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    value = this.destroy();
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                case 10:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    this.onResume();
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    this.onPause();
                    reply.writeNoException();
                    return true;
                // A descriptor query is answered with the interface name and skips the token
                // check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.huawei.hms.scene.internal.api.IFaceViewApi");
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
         * Client-side wrapper around a remote binder. sDefaultImpl is one static fallback shared
         * by all proxies of this interface.
         */
        private static class FaceViewApiProxy implements FaceViewApi {
            private IBinder mRemote;
            public static FaceViewApi sDefaultImpl;

            FaceViewApiProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void init(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    data.writeInt(value);
                    boolean transacted = this.mRemote.transact(1, data, reply, 0);
                    // When transact returns false and a fallback is registered, the reply is
                    // skipped and the call is repeated on that fallback; otherwise readException
                    // surfaces any error the server wrote.
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    FaceViewApiStub.getDefaultImpl().init(value);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public int onSurfaceCreated(IObjectWrapper wrapper, IObjectWrapper otherWrapper, int width, int height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    // A null wrapper is sent as a null binder, which the stub turns back into a
                    // null IObjectWrapper.
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    data.writeStrongBinder(otherWrapper != null ? otherWrapper.asBinder() : null);
                    data.writeInt(width);
                    data.writeInt(height);
                    // Code 2 must match the stub's case for onSurfaceCreated; the stub reads the
                    // two binders and then the two ints.
                    boolean transacted = this.mRemote.transact(2, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = FaceViewApiStub.getDefaultImpl().onSurfaceCreated(wrapper, otherWrapper, width, height);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int onSurfaceChanged(IObjectWrapper wrapper, int width, int height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    data.writeInt(width);
                    data.writeInt(height);
                    boolean transacted = this.mRemote.transact(3, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = FaceViewApiStub.getDefaultImpl().onSurfaceChanged(wrapper, width, height);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int surfaceDestroyed(IObjectWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    // Surface teardown under code 4; the int result is read only after
                    // readException confirms that no server error was written.
                    boolean transacted = this.mRemote.transact(4, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = FaceViewApiStub.getDefaultImpl().surfaceDestroyed(wrapper);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void onDrawFrame(IObjectWrapper wrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    // Sent once per frame as a blocking call, so each draw waits for the server's
                    // reply before returning.
                    boolean transacted = this.mRemote.transact(5, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    FaceViewApiStub.getDefaultImpl().onDrawFrame(wrapper);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public int loadAsset(String path, int mode, int[] outValues) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    data.writeString(path);
                    data.writeInt(mode);
                    // A -1 length tells the stub to pass null to the implementation. Otherwise
                    // only the length is sent, not the contents, so values already in the caller's
                    // array never reach the server.
                    if (outValues == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(outValues.length);
                    }

                    boolean transacted = this.mRemote.transact(6, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        // Copies the server-filled values into the caller's own array, so results
                        // come back through the argument as well as through the return value.
                        reply.readIntArray(outValues);
                        return result;
                    }

                    // The fallback receives the caller's array itself and fills it directly, with
                    // no copying.
                    result = FaceViewApiStub.getDefaultImpl().loadAsset(path, mode, outValues);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int setInitialPose(int id, float[] scale, float[] rotation, float[] translation) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    data.writeInt(id);
                    // Each array is written as a length followed by its elements; a null array is
                    // sent as a -1 length.
                    data.writeFloatArray(scale);
                    data.writeFloatArray(rotation);
                    data.writeFloatArray(translation);
                    boolean transacted = this.mRemote.transact(7, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = FaceViewApiStub.getDefaultImpl().setInitialPose(id, scale, rotation, translation);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int clearResource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    boolean transacted = this.mRemote.transact(8, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = FaceViewApiStub.getDefaultImpl().clearResource();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    // Code 9, with no arguments; the server's int result is returned to the
                    // caller.
                    boolean transacted = this.mRemote.transact(9, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = FaceViewApiStub.getDefaultImpl().destroy();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void onResume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    // onResume and onPause send only the interface token, under codes 10 and 11.
                    boolean transacted = this.mRemote.transact(10, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    FaceViewApiStub.getDefaultImpl().onResume();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IFaceViewApi");
                    boolean transacted = this.mRemote.transact(11, data, reply, 0);
                    if (transacted || FaceViewApiStub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    FaceViewApiStub.getDefaultImpl().onPause();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
