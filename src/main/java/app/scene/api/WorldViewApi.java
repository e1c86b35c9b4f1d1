/*
 * Declares the world (AR) view's calls and carries them across a binder in both directions. On the
 * caller side, asInterface returns either the local implementation or a proxy. The proxy writes
 * the interface token and the arguments into a Parcel, transacts synchronously and reads the
 * result. On the implementing side, the abstract stub's onTransact checks the token, unpacks the
 * arguments in the same order, calls the method and writes the reply. The two sides share only the
 * descriptor string, the call codes and the per-call argument order, so any change must be made to
 * both.
 */
package app.scene.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Binder contract for the world (AR) view. Codes 1 to 13 tie each method to its case in
 * onTransact, in declaration order, and must stay identical on both sides.
 */
public interface WorldViewApi extends IInterface {
    /**
     * sdkType crosses as a plain int and reaches the implementation unchanged.
     */
    void init(int sdkType) throws RemoteException;

    int onSurfaceCreated(IObjectWrapper glWrapper, IObjectWrapper configWrapper, int width, int height) throws RemoteException;

    int onSurfaceChanged(IObjectWrapper glWrapper, int width, int height) throws RemoteException;

    int surfaceDestroyed(IObjectWrapper holderWrapper) throws RemoteException;

    void onDrawFrame(IObjectWrapper glWrapper) throws RemoteException;

    /**
     * outValues is an output: only its length is sent, and the proxy overwrites its contents from
     * the reply; with null, -1 is sent and nothing is copied back.
     */
    int loadAsset(String path, int[] outValues) throws RemoteException;

    /**
     * Each array may be null; it is written with its length and arrives either as null or as a
     * copy of the same length.
     */
    int setInitialPose(int index, float[] position, float[] scale, float[] rotation) throws RemoteException;

    int clearResource() throws RemoteException;

    int destroy() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    /**
     * The handled flag crosses the binder as 1 or 0.
     */
    boolean onTouchEvent(IObjectWrapper motionEventWrapper) throws RemoteException;

    /**
     * enabled is sent as 1 or 0, and the stub treats any nonzero value as true.
     */
    int setEnabled(boolean enabled) throws RemoteException;

    abstract class WorldViewApiStub extends Binder implements WorldViewApi {
        public WorldViewApiStub() {
            // Registering under the descriptor lets queryLocalInterface in the same process return
            // this object, so asInterface hands it out without a proxy.
            attachInterface(this, "com.huawei.hms.scene.internal.api.IWorldViewApi");
        }

        /**
         * A null binder gives null; a local WorldViewApi is returned as it is, any other binder is
         * wrapped in a proxy.
         */
        public static WorldViewApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor must match the one registered in the stub's constructor for a local
            // object to be found.
            IInterface local = binder.queryLocalInterface("com.huawei.hms.scene.internal.api.IWorldViewApi");
            return local instanceof WorldViewApi ? (WorldViewApi) local : new WorldViewApiProxy(binder);
        }

        /**
         * Each case reads its arguments in the order the proxy wrote them and writes the
         * no-exception header before any result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Binder's descriptor query gets the descriptor back without the token check that the
            // numbered calls need.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.huawei.hms.scene.internal.api.IWorldViewApi");
                return true;
            }
            // Codes outside 1 to 13 are left to Binder's own handling.
            if (code < 1 || code > 13) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks that the request starts with the same descriptor the proxy's token wrote; a
            // mismatch throws SecurityException and no method runs.
            data.enforceInterface("com.huawei.hms.scene.internal.api.IWorldViewApi");
            switch (code) {
                case 1: {
                    int sdkType = data.readInt();
                    init(sdkType);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    // Wrappers travel as binders and are turned back into IObjectWrapper objects
                    // in the order the proxy wrote them: gl first, then config.
                    IObjectWrapper glWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    IObjectWrapper configWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int width = data.readInt();
                    int height = data.readInt();
                    int result = onSurfaceCreated(glWrapper, configWrapper, width, height);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 3: {
                    IObjectWrapper glWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int width = data.readInt();
                    int height = data.readInt();
                    int result = onSurfaceChanged(glWrapper, width, height);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 4: {
                    IObjectWrapper holderWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int result = surfaceDestroyed(holderWrapper);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 5: {
                    IObjectWrapper glWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    onDrawFrame(glWrapper);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    String path = data.readString();
                    // Only the output array's length travels; -1 stands for no array.
                    int length = data.readInt();
                    // Example: a caller's int[1] sends 1, the implementation fills a fresh int[1]
                    // and it is written back; a null caller array sends -1, the implementation
                    // gets null and a null array is written.
                    int[] outValues = length < 0 ? null : new int[length];
                    int result = loadAsset(path, outValues);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeIntArray(outValues);
                    return true;
                }
                case 7: {
                    int index = data.readInt();
                    // createFloatArray gives null for an array the proxy wrote as null, so the
                    // implementation must accept null arrays.
                    float[] position = data.createFloatArray();
                    float[] scale = data.createFloatArray();
                    float[] rotation = data.createFloatArray();
                    int result = setInitialPose(index, position, scale, rotation);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 8: {
                    int result = clearResource();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 9: {
                    int result = destroy();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 10: {
                    onResume();
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    onPause();
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    IObjectWrapper motionEventWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    boolean result = onTouchEvent(motionEventWrapper);
                    reply.writeNoException();
                    // Booleans are sent as ints, and the proxy maps any nonzero value back to
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 13: {
                    boolean enabled = data.readInt() != 0;
                    int result = setEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the binder the service hands out.
            return this;
        }

        /**
         * Caller-side marshaller: writes the token and the arguments, transacts with flags 0 so it
         * waits for the reply, and reads the remote exception before any result.
         */
        private static class WorldViewApiProxy implements WorldViewApi {
            /**
             * The binder of the remote stub; every call transacts on it.
             */
            private final IBinder remote;

            WorldViewApiProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this proxy on forwards the original stub
                // rather than wrapping a proxy in another proxy.
                return remote;
            }

            /**
             * Takes ownership of data and always recycles it. On success it returns the reply for
             * the caller to read and recycle; on failure it recycles the reply before rethrowing.
             * Flags 0 make the call wait for the reply, and readException rethrows an exception
             * the stub wrote, so results are read only after a clean header.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Every request starts with this token, which the stub's enforceInterface checks.
             */
            private static Parcel token() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.huawei.hms.scene.internal.api.IWorldViewApi");
                return data;
            }

            @Override
            public void init(int sdkType) throws RemoteException {
                Parcel data = token();
                data.writeInt(sdkType);
                // Calls without a result still read the reply's exception header inside call
                // before the reply is recycled.
                Parcel reply = call(1, data);
                reply.recycle();
            }

            @Override
            public int onSurfaceCreated(IObjectWrapper glWrapper, IObjectWrapper configWrapper, int width, int height) throws RemoteException {
                Parcel data = token();
                // A null wrapper is sent as a null binder.
                data.writeStrongBinder(glWrapper != null ? glWrapper.asBinder() : null);
                data.writeStrongBinder(configWrapper != null ? configWrapper.asBinder() : null);
                data.writeInt(width);
                data.writeInt(height);
                Parcel reply = call(2, data);
                // The finally clause recycles the reply even when reading the result throws.
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int onSurfaceChanged(IObjectWrapper glWrapper, int width, int height) throws RemoteException {
                Parcel data = token();
                data.writeStrongBinder(glWrapper != null ? glWrapper.asBinder() : null);
                data.writeInt(width);
                data.writeInt(height);
                Parcel reply = call(3, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int surfaceDestroyed(IObjectWrapper holderWrapper) throws RemoteException {
                Parcel data = token();
                data.writeStrongBinder(holderWrapper != null ? holderWrapper.asBinder() : null);
                Parcel reply = call(4, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void onDrawFrame(IObjectWrapper glWrapper) throws RemoteException {
                Parcel data = token();
                data.writeStrongBinder(glWrapper != null ? glWrapper.asBinder() : null);
                Parcel reply = call(5, data);
                reply.recycle();
            }

            @Override
            public int loadAsset(String path, int[] outValues) throws RemoteException {
                Parcel data = token();
                data.writeString(path);
                // Only the length is sent; the array's contents stay on this side.
                data.writeInt(outValues == null ? -1 : outValues.length);
                Parcel reply = call(6, data);
                try {
                    int result = reply.readInt();
                    if (outValues != null) {
                        // readIntArray copies the returned values into the caller's own array,
                        // which has the same length as the one the stub allocated from the sent
                        // length.
                        reply.readIntArray(outValues);
                    }
                    return result;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setInitialPose(int index, float[] position, float[] scale, float[] rotation) throws RemoteException {
                Parcel data = token();
                data.writeInt(index);
                // The three arrays are written in the order the stub's code 7 case reads them with
                // createFloatArray.
                data.writeFloatArray(position);
                data.writeFloatArray(scale);
                data.writeFloatArray(rotation);
                Parcel reply = call(7, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int clearResource() throws RemoteException {
                Parcel data = token();
                Parcel reply = call(8, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int destroy() throws RemoteException {
                Parcel data = token();
                Parcel reply = call(9, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void onResume() throws RemoteException {
                Parcel data = token();
                Parcel reply = call(10, data);
                reply.recycle();
            }

            @Override
            public void onPause() throws RemoteException {
                Parcel data = token();
                Parcel reply = call(11, data);
                reply.recycle();
            }

            @Override
            public boolean onTouchEvent(IObjectWrapper motionEventWrapper) throws RemoteException {
                Parcel data = token();
                data.writeStrongBinder(motionEventWrapper != null ? motionEventWrapper.asBinder() : null);
                Parcel reply = call(12, data);
                try {
                    // Any nonzero reply reads as handled.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setEnabled(boolean enabled) throws RemoteException {
                Parcel data = token();
                data.writeInt(enabled ? 1 : 0);
                Parcel reply = call(13, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
