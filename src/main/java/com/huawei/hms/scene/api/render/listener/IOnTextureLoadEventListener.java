/*
 * Delivers one "texture loaded" event with a long handle between processes through Android Binder.
 * Stub is the receiving base class, and its onTransact turns transaction code 1 into an onLoaded
 * call. asInterface picks the caller's side: the local object when the binder belongs to this
 * process, and otherwise a Proxy that writes the handle into a parcel. Proxy uses a listener
 * registered once through setDefaultImpl only if the remote side reports the code as unhandled.
 */
package com.huawei.hms.scene.api.render.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnTextureLoadEventListener extends IInterface {
    public abstract void onLoaded(long handle) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnTextureLoadEventListener {
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener";

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IOnTextureLoadEventListener {
            /**
             * Static, so one fallback serves all proxies of this interface; only setDefaultImpl
             * assigns it.
             */
            public static IOnTextureLoadEventListener sDefaultImpl;
            private IBinder binder;

            Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener
            public void onLoaded(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The handle follows the interface token, which is the same order that
                    // onTransact reads them in.
                    data.writeLong(handle);
                    // transact returns false when the remote side does not handle the code. Only
                    // then, and only with a registered default, is the call made locally instead.
                    if (this.binder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Raises any exception that the remote onTransact put into the reply.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLoaded(handle);
                    }
                } finally {
                    // Pooled parcels are recycled in finally so that a thrown RemoteException
                    // still releases them.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public Stub() {
            // Attaching this object under the descriptor is what lets asInterface recognize a
            // same-process binder.
            attachInterface(this, DESCRIPTOR);
        }

        public static IOnTextureLoadEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Anything that is not a local implementation of this interface is reached through a
            // Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnTextureLoadEventListener)) {
                return new Proxy(iBinder);
            }
            return (IOnTextureLoadEventListener) queryLocalInterface;
        }

        public static IOnTextureLoadEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IOnTextureLoadEventListener iOnTextureLoadEventListener) {
            // A second successful registration throws, and null is rejected with false without
            // touching the slot.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOnTextureLoadEventListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iOnTextureLoadEventListener;
                return true;
            }
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Rejects a parcel whose interface token is not this descriptor.
                data.enforceInterface(DESCRIPTOR);
                onLoaded(data.readLong());
                // Tells the calling Proxy, through readException, that onLoaded returned normally.
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * A no-op listener whose asBinder returns null.
     */
    public static class Default implements IOnTextureLoadEventListener {
        @Override // com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener
        public void onLoaded(long handle) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
