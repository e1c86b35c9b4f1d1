/*
 * Defines a physics-world interface that is called across processes over Android Binder. On the
 * calling side a Proxy flattens each call's arguments into a Parcel and sends them under a
 * numbered transaction code. On the receiving side Stub.onTransact reads the same values back in
 * the same order and calls its own implementation of the five methods. Object arguments travel as
 * an int presence flag (1 or 0) followed by the object's own parcel form, so a null argument
 * arrives as null. rayCast and sweepCast return typed arrays of RayCastResultPrimitive. One static
 * fallback implementation, which can be installed only once, answers proxy calls that the remote
 * side does not handle.
 */
package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.scene.api.render.model.RayCastResultPrimitive;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

/**
 * Each method takes a long ptr first. Both the proxy and the stub forward it unchanged.
 */
public interface IPhysicsWorldApi extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPhysicsWorldApi {
        /**
         * The interface token is written at the head of every request and checked by
         * enforceInterface on arrival, so both sides must use this exact string.
         * queryLocalInterface also uses it as the key to find a Stub in the same process.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.IPhysicsWorldApi";

        /**
         * Codes are numbered by position from FIRST_CALL_TRANSACTION, and Proxy and onTransact
         * must agree on them. Inserting or reordering a method shifts the code of every later
         * method, so a peer using different codes would dispatch to the wrong method.
         */
        static final int TRANSACTION_setDefaultGravity = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_setGravity = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_rayCast = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_setDebugMode = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_sweepCast = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder return this
            // object, so asInterface skips the proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.huawei.hms.scene.api.render.IPhysicsWorldApi interface,
         * generating a proxy if needed.
         */
        public static IPhysicsWorldApi asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if (obj == null) {
                return null;
            }
            // For a binder in this process the Stub itself is returned and calls become direct
            // method calls with no parceling. Otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && (iin instanceof IPhysicsWorldApi)) {
                return ((IPhysicsWorldApi) iin);
            }
            return new IPhysicsWorldApi.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case must read the arguments in exactly the order and types that the matching
            // Proxy method wrote them, after the token. Any mismatch misreads the rest of the
            // Parcel.
            switch (code) {
                // This is the framework's descriptor query. It is answered without checking a
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setDefaultGravity: {
                    // If the leading token does not match DESCRIPTOR, the call fails with an
                    // exception before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    this.setDefaultGravity(_arg0);
                    // Writes the success header that the Proxy's readException consumes before it
                    // reads any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setGravity: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    float _arg1;
                    _arg1 = data.readFloat();
                    this.setGravity(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_rayCast: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    Vector3 _arg1;
                    // A flag of 0 means the caller passed null and nothing more is read for this
                    // argument. A flag of 1 means the Vector3's parcel form follows.
                    if ((0 != data.readInt())) {
                        _arg1 = Vector3.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    Vector3 _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Vector3.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // The result array may be null. writeTypedArray records that as a length of
                    // -1, which createTypedArray on the Proxy side turns back into null.
                    RayCastResultPrimitive[] _result = this.rayCast(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setDebugMode: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.setDebugMode(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Reads two longs, then four flagged objects in the order from, fromRotation, to,
                // toRotation. Vector3 and Quaternion are each read by their own CREATOR, so
                // swapping the order would decode a rotation as a position.
                case TRANSACTION_sweepCast: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    long _arg1;
                    _arg1 = data.readLong();
                    Vector3 _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Vector3.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    Quaternion _arg3;
                    if ((0 != data.readInt())) {
                        _arg3 = Quaternion.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    Vector3 _arg4;
                    if ((0 != data.readInt())) {
                        _arg4 = Vector3.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    Quaternion _arg5;
                    if ((0 != data.readInt())) {
                        _arg5 = Quaternion.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    RayCastResultPrimitive[] _result = this.sweepCast(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                default: {
                    // Binder's default handling returns false for codes it does not know. The
                    // Proxy treats a false return as the cue to try the fallback implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper around the remote binder. Each method obtains two Parcels, writes
         * the token and arguments, and makes a synchronous call (flags 0). It then recycles both
         * Parcels in finally, whether the call returns, falls back or throws.
         */
        private static class Proxy implements IPhysicsWorldApi {
            private IBinder binder;

            Proxy(IBinder remote) {
                binder = remote;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            /**
             * Not one of the interface's methods. It returns the same token that every request
             * carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setDefaultGravity(long ptr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only when a fallback is installed, is the call redirected to it.
                    boolean _status = binder.transact(TRANSACTION_setDefaultGravity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setDefaultGravity(ptr);
                        return;
                    }
                    // Rethrows an exception that the remote side reported in place of the success
                    // header.
                    _reply.readException();
                } finally {
                    // Recycling hands both Parcels back to the pool, so neither may be touched
                    // afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setGravity(long ptr,float newGravity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    _data.writeFloat(newGravity);
                    boolean _status = binder.transact(TRANSACTION_setGravity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setGravity(ptr,newGravity);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public RayCastResultPrimitive[] rayCast(long ptr,Vector3 from,Vector3 to) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                RayCastResultPrimitive[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    // Each nullable object is written as a flag followed by its contents,
                    // mirroring the reads in onTransact.
                    if (from != null) {
                        _data.writeInt(1);
                        from.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (to != null) {
                        _data.writeInt(1);
                        to.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = binder.transact(TRANSACTION_rayCast, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback's result is returned directly, and the finally block still
                        // recycles both Parcels.
                        return getDefaultImpl().rayCast(ptr,from,to);
                    }
                    _reply.readException();
                    // Must follow readException, because the array comes after the success header
                    // in the reply.
                    _result = _reply.createTypedArray(RayCastResultPrimitive.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setDebugMode(long ptr,int debugMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    _data.writeInt(debugMode);
                    boolean _status = binder.transact(TRANSACTION_setDebugMode, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setDebugMode(ptr,debugMode);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * For example, with from null and the other three set, the request holds the token,
             * ptr, shapePtr, 0, 1 plus a Quaternion, 1 plus a Vector3, and 1 plus a Quaternion.
             * The onTransact case must read exactly this sequence.
             */
            @Override
            public RayCastResultPrimitive[] sweepCast(long ptr,long shapePtr,Vector3 from,Quaternion fromRotation,Vector3 to,Quaternion toRotation) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                RayCastResultPrimitive[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(ptr);
                    _data.writeLong(shapePtr);
                    if (from != null) {
                        _data.writeInt(1);
                        from.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (fromRotation != null) {
                        _data.writeInt(1);
                        fromRotation.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (to != null) {
                        _data.writeInt(1);
                        to.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (toRotation != null) {
                        _data.writeInt(1);
                        toRotation.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = binder.transact(TRANSACTION_sweepCast, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().sweepCast(ptr,shapePtr,from,fromRotation,to,toRotation);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArray(RayCastResultPrimitive.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * A single fallback shared by every Proxy instance. It is set through
             * Stub.setDefaultImpl and read through getDefaultImpl.
             */
            public static IPhysicsWorldApi sDefaultImpl;
        }

        /**
         * Sets a default implementation for a Stub.
         * The default implementation will be returned by {@link #getDefaultImpl}
         * when this object's method are called.
         */
        public static boolean setDefaultImpl(IPhysicsWorldApi impl) {
            // A second install throws even when the impl passed is null, so at most one fallback
            // can ever be set. Passing null while none is set changes nothing and returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation for {@link Stub},
         * if any.
         */
        public static IPhysicsWorldApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    void setDefaultGravity(long ptr) throws RemoteException;

    void setGravity(long ptr,float newGravity) throws RemoteException;

    RayCastResultPrimitive[] rayCast(long ptr,Vector3 from,Vector3 to) throws RemoteException;

    void setDebugMode(long ptr,int debugMode) throws RemoteException;

    RayCastResultPrimitive[] sweepCast(long ptr,long shapePtr,Vector3 from,Quaternion fromRotation,Vector3 to,Quaternion toRotation) throws RemoteException;

    /**
     * The default implementation for {@link IPhysicsWorldApi}, whose methods do nothing and return null.
     */
    class Default implements IPhysicsWorldApi {

        /**
         * Every method does nothing. The two cast methods return null rather than an empty array,
         * so code that uses this class as the fallback must handle a null result.
         */
        @Override
        public void setDefaultGravity(long ptr) {}

        @Override
        public void setGravity(long ptr,float newGravity) {}

        @Override
        public RayCastResultPrimitive[] rayCast(long ptr,Vector3 from,Vector3 to) {
            return null;
        }

        @Override
        public void setDebugMode(long ptr,int debugMode) {}

        @Override
        public RayCastResultPrimitive[] sweepCast(long ptr,long shapePtr,Vector3 from,Quaternion fromRotation,Vector3 to,Quaternion toRotation) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            // Returns null, so a Default instance has no binder and cannot be sent to another
            // process.
            return null;
        }
    }
}
