package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener;
import com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener;

/**
 * Binder interface exchanged between processes. Every method can throw RemoteException when the
 * underlying transaction fails. A method that returns a long hands back 0 when the Default
 * implementation answers it.
 */
public interface IKitApi extends IInterface {
    long createKit(int i) throws RemoteException;

    long createRenderer(long j, IObjectWrapper iObjectWrapper, int i, int i2) throws RemoteException;

    long createScene(long j) throws RemoteException;

    void destroyRenderer(long j, long j2) throws RemoteException;

    void destroyScene(long j, long j2) throws RemoteException;

    long resourceManagerCreateOESTexture(long j, String str, int i, int i2) throws RemoteException;

    void resourceManagerDestroyAssetBundle(long j, long j2) throws RemoteException;

    void resourceManagerDestroyTexture(long j, long j2) throws RemoteException;

    void resourceManagerGc(long j) throws RemoteException;

    void resourceManagerLoadModelFromAssets(long j, String str, IObjectWrapper iObjectWrapper, IOnModelLoadEventListener iOnModelLoadEventListener) throws RemoteException;

    void resourceManagerLoadModelFromFileSystem(long j, String str, IOnModelLoadEventListener iOnModelLoadEventListener) throws RemoteException;

    void resourceManagerLoadTextureFromAssets(long j, String str, IObjectWrapper iObjectWrapper, IOnTextureLoadEventListener iOnTextureLoadEventListener) throws RemoteException;

    void resourceManagerLoadTextureFromFileSystem(long j, String str, IOnTextureLoadEventListener iOnTextureLoadEventListener) throws RemoteException;

    /**
     * Receiving side of the interface. Each method has a fixed transaction code from 1 to 13.
     * Proxy and onTransact must agree on the code and on the order of the values in the parcel, or
     * the peer reads the fields shifted.
     */
    public static abstract class Stub extends Binder implements IKitApi {
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.render.IKitApi";
        /**
         * Only codes 10 to 13 have named constants. Codes 1 to 9 appear as literals both in the
         * Proxy methods and in the onTransact cases, so renumbering means editing both places.
         */
        static final int TRANSACTION_resourceManagerCreateOESTexture = 12;
        static final int TRANSACTION_resourceManagerDestroyAssetBundle = 10;
        static final int TRANSACTION_resourceManagerDestroyTexture = 11;
        static final int TRANSACTION_resourceManagerGc = 13;

        private static class Proxy implements IKitApi {
            /**
             * Process-wide fallback shared by every Proxy. It is consulted only when transact
             * returns false, and it is assigned at most once, through setDefaultImpl.
             */
            public static IKitApi sDefaultImpl;
            private IBinder remoteBinder;

            Proxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            /**
             * Every proxy method follows the same steps. It writes the interface token, then the
             * arguments in declared order, then makes a blocking transact call (flags 0 waits for
             * the reply). It reads the reply status before any result.
             */
            public long createKit(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.remoteBinder.transact(1, obtain, obtain2, 0);
                    // A false return means the remote side did not handle this code, and only then
                    // is the default implementation used. A RemoteException thrown by transact
                    // propagates and skips the fallback.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createKit(i);
                    }
                    // This rethrows an exception reported by the remote side before the result is
                    // read. Without it, the status bytes would be read as the long value.
                    obtain2.readException();
                    return obtain2.readLong();
                } finally {
                    // Both parcels are recycled on every path, including the early return through
                    // the default implementation and thrown exceptions. A parcel must not be
                    // touched after recycle.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public long createRenderer(long j, IObjectWrapper iObjectWrapper, int i, int i2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // A null wrapper is sent as a null binder rather than failing on the client
                    // side.
                    obtain.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    boolean transact = this.remoteBinder.transact(3, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createRenderer(j, iObjectWrapper, i, i2);
                    }
                    obtain2.readException();
                    return obtain2.readLong();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public long createScene(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    boolean transact = this.remoteBinder.transact(2, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createScene(j);
                    }
                    obtain2.readException();
                    return obtain2.readLong();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void destroyRenderer(long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeLong(j2);
                    boolean transact = this.remoteBinder.transact(5, obtain, obtain2, 0);
                    // Void methods invert the test: the reply status is checked unless the
                    // fallback ran instead. When the fallback runs, the reply parcel is never
                    // read.
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().destroyRenderer(j, j2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void destroyScene(long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeLong(j2);
                    boolean transact = this.remoteBinder.transact(4, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().destroyScene(j, j2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public long resourceManagerCreateOESTexture(long j, String str, int i, int i2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // The string goes between the long and the two ints. onTransact reads them
                    // back in the same order: long, string, int, int.
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    boolean transact = this.remoteBinder.transact(12, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resourceManagerCreateOESTexture(j, str, i, i2);
                    }
                    obtain2.readException();
                    return obtain2.readLong();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerDestroyAssetBundle(long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeLong(j2);
                    boolean transact = this.remoteBinder.transact(10, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerDestroyAssetBundle(j, j2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerDestroyTexture(long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeLong(j2);
                    boolean transact = this.remoteBinder.transact(11, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerDestroyTexture(j, j2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerGc(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    boolean transact = this.remoteBinder.transact(13, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerGc(j);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerLoadModelFromAssets(long j, String str, IObjectWrapper iObjectWrapper, IOnModelLoadEventListener iOnModelLoadEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeString(str);
                    obtain.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    // The listener is written after the wrapper. The receiving side reads two
                    // binders in that order, so swapping these lines swaps the objects it gets.
                    obtain.writeStrongBinder(iOnModelLoadEventListener != null ? iOnModelLoadEventListener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(6, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadModelFromAssets(j, str, iObjectWrapper, iOnModelLoadEventListener);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerLoadModelFromFileSystem(long j, String str, IOnModelLoadEventListener iOnModelLoadEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeString(str);
                    obtain.writeStrongBinder(iOnModelLoadEventListener != null ? iOnModelLoadEventListener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(7, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadModelFromFileSystem(j, str, iOnModelLoadEventListener);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerLoadTextureFromAssets(long j, String str, IObjectWrapper iObjectWrapper, IOnTextureLoadEventListener iOnTextureLoadEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeString(str);
                    obtain.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    obtain.writeStrongBinder(iOnTextureLoadEventListener != null ? iOnTextureLoadEventListener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(8, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadTextureFromAssets(j, str, iObjectWrapper, iOnTextureLoadEventListener);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void resourceManagerLoadTextureFromFileSystem(long j, String str, IOnTextureLoadEventListener iOnTextureLoadEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    obtain.writeString(str);
                    obtain.writeStrongBinder(iOnTextureLoadEventListener != null ? iOnTextureLoadEventListener.asBinder() : null);
                    boolean transact = this.remoteBinder.transact(9, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().resourceManagerLoadTextureFromFileSystem(j, str, iOnTextureLoadEventListener);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Returns the remote binder, not this proxy object.
             */
            public IBinder asBinder() {
                return remoteBinder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process that already implements IKitApi is
         * returned as-is, so calls skip parceling entirely. Any other binder is wrapped in a
         * Proxy.
         */
        public static IKitApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IKitApi)) ? new Proxy(iBinder) : (IKitApi) queryLocalInterface;
        }

        public static IKitApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null value is stored. A null argument returns false and leaves the
         * slot empty. Once a value is stored, every further call throws, even with null.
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

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token first, then reads the arguments in the order the
         * Proxy wrote them. Java evaluates call arguments left to right, so the nested reads
         * inside one argument list keep that order.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean z = false;
            // Holds the long result of whichever method returns one, not only createKit.
            long createKit;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION. It is answered with the descriptor and
            // never reaches any IKitApi method.
            if (i != 1598968902) {
                switch (i) {
                    case 1:
                        // Throws SecurityException when the caller's token does not match
                        // DESCRIPTOR, before any argument is read.
                        parcel.enforceInterface(DESCRIPTOR);
                        createKit = createKit(parcel.readInt());
                        // The status has to precede the result, because the proxy calls
                        // readException before readLong.
                        parcel2.writeNoException();
                        parcel2.writeLong(createKit);
                        z = true;
                        break;
                    case 2:
                        parcel.enforceInterface(DESCRIPTOR);
                        createKit = createScene(parcel.readLong());
                        parcel2.writeNoException();
                        parcel2.writeLong(createKit);
                        z = true;
                        break;
                    case 3:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Two ints follow the binder here, while code 12 reads a string before its
                        // two ints. The layouts differ per code even where the method shapes look
                        // alike.
                        createKit = createRenderer(parcel.readLong(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeLong(createKit);
                        z = true;
                        break;
                    case 4:
                        parcel.enforceInterface(DESCRIPTOR);
                        destroyScene(parcel.readLong(), parcel.readLong());
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case 5:
                        parcel.enforceInterface(DESCRIPTOR);
                        destroyRenderer(parcel.readLong(), parcel.readLong());
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case 6:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadModelFromAssets(parcel.readLong(), parcel.readString(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IOnModelLoadEventListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case 7:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadModelFromFileSystem(parcel.readLong(), parcel.readString(), IOnModelLoadEventListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case 8:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadTextureFromAssets(parcel.readLong(), parcel.readString(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IOnTextureLoadEventListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case 9:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerLoadTextureFromFileSystem(parcel.readLong(), parcel.readString(), IOnTextureLoadEventListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case TRANSACTION_resourceManagerDestroyAssetBundle /*10*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerDestroyAssetBundle(parcel.readLong(), parcel.readLong());
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case TRANSACTION_resourceManagerDestroyTexture /*11*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerDestroyTexture(parcel.readLong(), parcel.readLong());
                        parcel2.writeNoException();
                        z = true;
                        break;
                    case TRANSACTION_resourceManagerCreateOESTexture /*12*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        createKit = resourceManagerCreateOESTexture(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeLong(createKit);
                        z = true;
                        break;
                    case TRANSACTION_resourceManagerGc /*13*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        resourceManagerGc(parcel.readLong());
                        parcel2.writeNoException();
                        z = true;
                        break;
                    default:
                        // Binder.onTransact returns false for codes it does not know. A false
                        // result makes the calling proxy use its default implementation.
                        z = super.onTransact(i, parcel, parcel2, i2);
                        break;
                }
            } else {
                parcel2.writeString(DESCRIPTOR);
                z = true;
            }
            return z;
        }
    }

    /**
     * Inert implementation meant for setDefaultImpl. Every long result is 0 and every void method
     * does nothing, so failed loads or destroys pass silently and no listener is ever called.
     */
    public static class Default implements IKitApi {
        public IBinder asBinder() {
            // Returns null, so this object cannot be written into a parcel as a binder.
            return null;
        }

        public long createKit(int type) {
            return 0;
        }

        public long createRenderer(long j, IObjectWrapper iObjectWrapper, int i, int i2) {
            return 0;
        }

        public long createScene(long j) {
            return 0;
        }

        public void destroyRenderer(long j, long j2) {
        }

        public void destroyScene(long j, long j2) {
        }

        public long resourceManagerCreateOESTexture(long j, String str, int i, int i2) {
            return 0;
        }

        public void resourceManagerDestroyAssetBundle(long j, long j2) {
        }

        public void resourceManagerDestroyTexture(long j, long j2) {
        }

        public void resourceManagerGc(long j) {
        }

        public void resourceManagerLoadModelFromAssets(long j, String str, IObjectWrapper iObjectWrapper, IOnModelLoadEventListener iOnModelLoadEventListener) {
        }

        public void resourceManagerLoadModelFromFileSystem(long j, String str, IOnModelLoadEventListener iOnModelLoadEventListener) {
        }

        public void resourceManagerLoadTextureFromAssets(long j, String str, IObjectWrapper iObjectWrapper, IOnTextureLoadEventListener iOnTextureLoadEventListener) {
        }

        public void resourceManagerLoadTextureFromFileSystem(long j, String str, IOnTextureLoadEventListener iOnTextureLoadEventListener) {
        }
    }
}
