/*
 * Declares a Binder contract for scene operations and both ends of its transport. On the calling
 * side, Proxy writes the interface token, a scene id and the call's arguments into a Parcel, sends
 * them under a numeric code, then reads an exception marker and any result from the reply. On the
 * receiving side, Stub.onTransact reads the same values in the same order and passes them to the
 * abstract methods that a subclass implements. asInterface hands back the local object when the
 * binder lives in this process and a Proxy otherwise. Proxy.sDefaultImpl is static state shared by
 * every proxy; a call goes to it only when transact returns false.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.api.render.model.PosePair;
import com.huawei.hms.scene.math.Vector4;

import java.util.List;

/**
 * Binder interface for a scene, addressed by scene handle: node creation and lookup, environment
 * and sky-box textures, background, mirroring and pose weights.
 */
public interface ISceneApi extends IInterface {
    /**
     * Proxy writes this string as the first value of every request, and onTransact checks it
     * before reading any argument. The Stub constructor and asInterface also use it as the key for
     * the local lookup, so both processes must hold the same string or every call fails.
     */
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.ISceneApi";

    void clearDiffuseEnvTexture(long sceneId) throws RemoteException;

    void clearSkyBoxTexture(long sceneId) throws RemoteException;

    void clearSpecularEnvTexture(long sceneId) throws RemoteException;

    /**
     * Returns the new node as a long handle. The Default implementation returns 0 here, so a
     * caller that falls back to it receives 0 rather than an error.
     */
    long createNode(long sceneId, String name) throws RemoteException;

    long createNodeFromModel(long sceneId, long modelId) throws RemoteException;

    long createNodeFromModelAndMount(long sceneId, long modelId, long parentNodeId) throws RemoteException;

    void destroyNode(long sceneId, long nodeId) throws RemoteException;

    long findNodeByHandle(long sceneId, long handle) throws RemoteException;

    long getActiveCameraNode(long sceneId) throws RemoteException;

    /**
     * The array travels with writeLongArray and createLongArray, which encode null as a length of
     * -1, so a null result from the implementation arrives as null and not as an empty array.
     */
    long[] getLightNodes(long sceneId) throws RemoteException;

    long getPhysicsWorld(long sceneId) throws RemoteException;

    /**
     * Each PosePair crosses the process boundary through its own Parcelable CREATOR, so the list
     * the caller gets back is a rebuilt copy, not the receiver's objects.
     */
    List<PosePair> getPoseInfo(long sceneId, long nodeId) throws RemoteException;

    boolean hasPose(long sceneId, long nodeId) throws RemoteException;

    void setBackground(long sceneId, long textureId) throws RemoteException;

    /**
     * transform may be null: an int flag of 1 or 0 goes ahead of the Vector4 fields, and the
     * receiver rebuilds null when the flag is 0.
     */
    void setBackgroundTransform(long sceneId, Vector4 transform) throws RemoteException;

    void setDiffuseEnvTexture(long sceneId, long textureId) throws RemoteException;

    /**
     * Sent as an int, 1 for true and 0 for false. The receiver treats any nonzero value as true.
     */
    void setMirror(long sceneId, boolean mirror) throws RemoteException;

    /**
     * The list is written with writeTypedList, which also encodes a null list, so null reaches the
     * receiver as null.
     */
    void setPoseWeights(long sceneId, long nodeId, List<PosePair> poses) throws RemoteException;

    /**
     * The coefficient array is passed as a float array of any length, including null. Its size is
     * not checked on either side.
     */
    void setSHCoefficients(long sceneId, float[] coefficients) throws RemoteException;

    void setSkyBoxTexture(long sceneId, long textureId) throws RemoteException;

    void setSpecularEnvTexture(long sceneId, long textureId) throws RemoteException;

    /**
     * Receiving side. Transaction codes run from 1 in the order of the declarations above; Proxy
     * and onTransact must agree on each code and on the order of the values in the parcel.
     */
    public static abstract class Stub extends Binder implements ISceneApi {
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on this binder
            // returns it; without this, asInterface in the same process would wrap the object in a
            // Proxy and parcel every call.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder received from elsewhere into an ISceneApi. A null binder gives null. A
         * binder whose local interface is an ISceneApi is returned as is, so calls skip parceling.
         * Any other binder gets a new Proxy, including one whose local interface is of a different
         * type.
         */
        public static ISceneApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof ISceneApi)) ? new Proxy(binder) : (ISceneApi) localInterface;
        }

        /**
         * Returns the fallback implementation that proxies use when transact reports that no
         * handler took the call; it is null until setDefaultImpl succeeds.
         */
        public static ISceneApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Can be set once per process. A second call throws once a value is stored, whatever the
         * argument, while a null argument stores nothing and returns false, leaving a later call
         * free to set it.
         */
        public static boolean setDefaultImpl(ISceneApi impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            // Stub is itself the Binder, so the object returns itself and not a wrapper.
            return this;
        }

        /**
         * Every numbered case follows the same steps. It checks the token, reads the arguments in
         * the order Proxy wrote them and calls the implementation. It then writes the no-exception
         * marker and the result, and returns true to mark the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: report the interface descriptor
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose leading token is not DESCRIPTOR, so
                    // no argument is read from a request meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    clearDiffuseEnvTexture(data.readLong());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    clearSkyBoxTexture(data.readLong());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    clearSpecularEnvTexture(data.readLong());
                    reply.writeNoException();
                    return true;
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the scene id is read before the
                    // name, matching Proxy's writeLong then writeString. Reading them into locals
                    // in another order would still work only if the read order stayed the same.
                    long _result = createNode(data.readLong(), data.readString());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = createNodeFromModel(data.readLong(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three longs are read as scene, model and then parent node. Proxy writes them
                    // in exactly this order, and swapping two would silently mount the wrong model
                    // or parent.
                    long _result = createNodeFromModelAndMount(data.readLong(), data.readLong(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    destroyNode(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = findNodeByHandle(data.readLong(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getActiveCameraNode(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    long[] _result = getLightNodes(data.readLong());
                    reply.writeNoException();
                    // The no-exception marker is written before the result because Proxy calls
                    // readException before createLongArray; reversing the two writes would make
                    // the caller read the array length as an exception code.
                    reply.writeLongArray(_result);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getPhysicsWorld(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PosePair> _result = getPoseInfo(data.readLong(), data.readLong());
                    reply.writeNoException();
                    // writeTypedList writes a count and then each element behind a presence flag.
                    // Proxy reads it back with createTypedArrayList and PosePair.CREATOR.
                    reply.writeTypedList(_result);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasPose(data.readLong(), data.readLong());
                    reply.writeNoException();
                    // The boolean goes out as 1 or 0. Proxy turns it back with readInt() != 0.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    setBackground(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    // The flag int is read first. When it is 0 the implementation receives null
                    // and no Vector4 fields are read, and when it is nonzero the Vector4 is
                    // rebuilt from the following values.
                    setBackgroundTransform(data.readLong(), data.readInt() != 0 ? Vector4.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 16:
                    data.enforceInterface(DESCRIPTOR);
                    setDiffuseEnvTexture(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 17:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, so only an exact 0 clears mirroring.
                    setMirror(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 18:
                    data.enforceInterface(DESCRIPTOR);
                    // The pose list is rebuilt element by element with PosePair.CREATOR, and it is
                    // null when the caller passed a null list.
                    setPoseWeights(data.readLong(), data.readLong(), data.createTypedArrayList(PosePair.CREATOR));
                    reply.writeNoException();
                    return true;
                case 19:
                    data.enforceInterface(DESCRIPTOR);
                    // createFloatArray reads the length written by writeFloatArray and then that
                    // many floats; a length of -1 gives null.
                    setSHCoefficients(data.readLong(), data.createFloatArray());
                    reply.writeNoException();
                    return true;
                case 20:
                    data.enforceInterface(DESCRIPTOR);
                    setSkyBoxTexture(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 21:
                    data.enforceInterface(DESCRIPTOR);
                    setSpecularEnvTexture(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 21 go to the Binder base class, which handles the
                    // framework's own codes and reports the rest as not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling side, used when the binder belongs to another process. It owns no state beyond
         * the binder it wraps.
         */
        private static class Proxy implements ISceneApi {
            /**
             * Static and shared by every Proxy in the process. Stub.setDefaultImpl assigns it and
             * Stub.getDefaultImpl reads it.
             */
            public static ISceneApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this proxy on to another call
                // sends the same binder and not the proxy object.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Flag 0 makes the call synchronous, so the reply is filled in before transact
             * returns. If transact returns true, or no default is set, readException rethrows any
             * exception the receiver wrote. Otherwise the call is handed to the default
             * implementation. The finally block recycles both parcels on every path, including
             * when an exception escapes.
             */
            public void clearDiffuseEnvTexture(long sceneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    // The default implementation is used only when transact returns false and one
                    // has been set; a true return always reads the reply, even if a default
                    // exists.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearDiffuseEnvTexture(sceneId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same pattern as clearDiffuseEnvTexture, under code 2 with the scene id as the only
             * argument.
             */
            public void clearSkyBoxTexture(long sceneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearSkyBoxTexture(sceneId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same pattern under code 3. Only the code number separates it from the other two
             * clear calls, so it must stay in step with case 3 in onTransact.
             */
            public void clearSpecularEnvTexture(long sceneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearSpecularEnvTexture(sceneId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The receiver reads sceneId before name, so the writes here must keep that order.
             */
            public long createNode(long sceneId, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeString(name);
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads the node handle only after readException. If the receiver threw,
                        // readException rethrows and the long is never read.
                        return reply.readLong();
                    }
                    // Reached only when transact returned false and a default is set; with the
                    // Default class this returns 0.
                    return Stub.getDefaultImpl().createNode(sceneId, name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long createNodeFromModel(long sceneId, long modelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(modelId);
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().createNodeFromModel(sceneId, modelId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes scene, model and parent in the order case 6 reads them, and expects a single
             * long back.
             */
            public long createNodeFromModelAndMount(long sceneId, long modelId, long parentNodeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(modelId);
                    data.writeLong(parentNodeId);
                    if (this.remote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().createNodeFromModelAndMount(sceneId, modelId, parentNodeId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends two longs under code 7 and reads no result; the caller learns of failure only
             * through a rethrown exception.
             */
            public void destroyNode(long sceneId, long nodeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(nodeId);
                    if (this.remote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().destroyNode(sceneId, nodeId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The handle argument is sent as a plain long after the scene id, and the long that
             * comes back is whatever node value the receiver returned for it.
             */
            public long findNodeByHandle(long sceneId, long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(handle);
                    if (this.remote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().findNodeByHandle(sceneId, handle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends just the scene id and reads one long after the exception marker, as case 9
             * writes it.
             */
            public long getActiveCameraNode(long sceneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    if (this.remote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getActiveCameraNode(sceneId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long[] getLightNodes(long sceneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    if (this.remote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // createLongArray gives null when the receiver wrote a null array, so
                        // callers must allow for null as well as an empty array.
                        return reply.createLongArray();
                    }
                    return Stub.getDefaultImpl().getLightNodes(sceneId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same single-argument, single-long pattern as getActiveCameraNode, under code 11.
             */
            public long getPhysicsWorld(long sceneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    if (this.remote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getPhysicsWorld(sceneId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends scene and node ids and reads back a list rebuilt with PosePair.CREATOR.
             */
            public List<PosePair> getPoseInfo(long sceneId, long nodeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(nodeId);
                    if (this.remote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The returned list is a new ArrayList built here, so changing it has no
                        // effect on the receiver's poses.
                        return reply.createTypedArrayList(PosePair.CREATOR);
                    }
                    return Stub.getDefaultImpl().getPoseInfo(sceneId, nodeId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasPose(long sceneId, long nodeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(nodeId);
                    if (this.remote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Decodes the 1 or 0 written by case 13; any nonzero value counts as true.
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasPose(sceneId, nodeId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends scene and texture ids under code 14 and waits for the no-exception marker.
             */
            public void setBackground(long sceneId, long textureId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(textureId);
                    if (this.remote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setBackground(sceneId, textureId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setBackgroundTransform(long sceneId, Vector4 transform) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    // The flag must come before the fields so case 15 knows whether to read a
                    // Vector4. For example, a non-null transform writes 1 and then its own values
                    // through writeToParcel, while null writes only 0.
                    if (transform != null) {
                        data.writeInt(1);
                        transform.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The default implementation gets the caller's own Vector4 object and not
                        // a copy made through the parcel.
                        Stub.getDefaultImpl().setBackgroundTransform(sceneId, transform);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same two-long pattern as setBackground, under code 16.
             */
            public void setDiffuseEnvTexture(long sceneId, long textureId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(textureId);
                    if (this.remote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setDiffuseEnvTexture(sceneId, textureId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setMirror(long sceneId, boolean mirror) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    // Encodes the boolean as 1 or 0 because the receiver reads it with readInt.
                    data.writeInt(mirror ? 1 : 0);
                    if (this.remote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setMirror(sceneId, mirror);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes scene, node and then the typed list, the order in which case 18 reads them.
             */
            public void setPoseWeights(long sceneId, long nodeId, List<PosePair> poses) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(nodeId);
                    // writeTypedList writes -1 for a null list, so null reaches the receiver as
                    // null and not as an empty list.
                    data.writeTypedList(poses);
                    if (this.remote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setPoseWeights(sceneId, nodeId, poses);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setSHCoefficients(long sceneId, float[] coefficients) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    // A null array is written with length -1 and arrives at the receiver as null.
                    data.writeFloatArray(coefficients);
                    if (this.remote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSHCoefficients(sceneId, coefficients);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same two-long pattern as the other texture setters, under code 20.
             */
            public void setSkyBoxTexture(long sceneId, long textureId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(textureId);
                    if (this.remote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSkyBoxTexture(sceneId, textureId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same pattern under code 21, the highest code this interface uses, so any further
             * method needs a new number in both Proxy and onTransact.
             */
            public void setSpecularEnvTexture(long sceneId, long textureId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(sceneId);
                    data.writeLong(textureId);
                    if (this.remote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSpecularEnvTexture(sceneId, textureId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Inert implementation for setDefaultImpl: getters return 0, false or null and setters do
     * nothing.
     */
    class Default implements ISceneApi {
        public IBinder asBinder() {
            // This object has no binder behind it, so asBinder returns null.
            return null;
        }

        public void clearDiffuseEnvTexture(long sceneId) {
        }

        public void clearSkyBoxTexture(long sceneId) {
        }

        public void clearSpecularEnvTexture(long sceneId) {
        }

        /**
         * Every node-returning method here gives 0, so a caller that reaches Default sees 0 in
         * place of a real handle.
         */
        public long createNode(long sceneId, String name) {
            return 0;
        }

        public long createNodeFromModel(long sceneId, long modelId) {
            return 0;
        }

        public long createNodeFromModelAndMount(long sceneId, long modelId, long parentNodeId) {
            return 0;
        }

        public void destroyNode(long sceneId, long nodeId) {
        }

        public long findNodeByHandle(long sceneId, long handle) {
            return 0;
        }

        public long getActiveCameraNode(long sceneId) {
            return 0;
        }

        /**
         * Returns null rather than an empty array, so callers have to null-check the result.
         */
        public long[] getLightNodes(long sceneId) {
            return null;
        }

        public long getPhysicsWorld(long sceneId) {
            return 0;
        }

        /**
         * Returns null rather than an empty list.
         */
        public List<PosePair> getPoseInfo(long sceneId, long nodeId) {
            return null;
        }

        /**
         * Reports no pose for any node.
         */
        public boolean hasPose(long sceneId, long nodeId) {
            return false;
        }

        public void setBackground(long sceneId, long textureId) {
        }

        public void setBackgroundTransform(long sceneId, Vector4 transform) {
        }

        public void setDiffuseEnvTexture(long sceneId, long textureId) {
        }

        public void setMirror(long sceneId, boolean mirror) {
        }

        public void setPoseWeights(long sceneId, long nodeId, List<PosePair> poses) {
        }

        public void setSHCoefficients(long sceneId, float[] coefficients) {
        }

        public void setSkyBoxTexture(long sceneId, long textureId) {
        }

        public void setSpecularEnvTexture(long sceneId, long textureId) {
        }
    }
}
