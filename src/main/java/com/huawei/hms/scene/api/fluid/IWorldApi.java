/*
 * Defines the cross-process contract for a 2D fluid physics world, together with the Binder
 * plumbing that carries it; callers hold long handles to worlds, bodies and particle systems that
 * these calls create and destroy. Stub runs on the service side: it reads each call's arguments
 * from the incoming Parcel in the order Proxy wrote them, then calls the abstract methods a
 * subclass implements. Proxy runs on the client side: it packs the arguments into a Parcel, sends
 * them over the remote IBinder, then reads back any exception and the result. asInterface picks a
 * same-process Stub or a new Proxy, and a process-wide default implementation takes over calls the
 * remote side does not handle.
 */
package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;

/**
 * Fluid物理世界API
 *
 */
public interface IWorldApi extends IInterface {
    /**
     * 创建世界
     *
     * @param gravityX X方向的重力
     * @param gravityY Y方向的重力
     * @return World对象的句柄
     * @throws RemoteException
     */
    public long createWorld(float gravityX, float gravityY) throws RemoteException;

    /**
     * 销毁世界
     *
     * @param worldId World对象句柄
     * @throws RemoteException
     */
    public void destroy(long worldId) throws RemoteException;

    /**
     * 创建物理刚体
     *
     * @param worldId  World对象句柄
     * @param bodyType 物理刚体类型
     * @return 刚体对象的句柄
     * @throws RemoteException
     */
    public long createBody(long worldId, int bodyType) throws RemoteException;

    /**
     * 销毁刚体
     *
     * @param worldId World对象句柄
     * @param bodyId  刚体对象句柄
     * @throws RemoteException
     */
    public void destroyBody(long worldId, long bodyId) throws RemoteException;

    /**
     * 设置重力
     *
     * @param worldId  World对象句柄
     * @param gravityX X方向重力
     * @param gravityY Y方向重力
     * @throws RemoteException
     */
    public void setGravity(long worldId, float gravityX, float gravityY) throws RemoteException;

    /**
     * 世界向前步进一步
     *
     * @param worldId            World对象句柄
     * @param timeStep           时间步长
     * @param velocityIterations 速度迭代次数
     * @param positionIterations 位置迭代次数
     * @param particleIterations 粒子迭代次数
     * @throws RemoteException
     */
    public void singleStep(long worldId, float timeStep, int velocityIterations, int positionIterations, int particleIterations) throws RemoteException;

    /**
     * 创建粒子系统
     *
     * @param worldId            World对象句柄
     * @param particle_param_    粒子系统参数
     * @return 粒子系统对象句柄
     * @throws RemoteException
     */
    long createParticleSystem(long worldId, ParticleSystemInfo particle_param_) throws RemoteException;

    /**
     * 抽象子类
     *
     */
    public static abstract class Stub extends Binder implements IWorldApi {
        /**
         * Interface token written at the head of every request and checked by enforceInterface on
         * receipt; it must be identical on both sides, and asInterface also uses it as the key to
         * find a local implementation.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.scene.api.fluid.IWorldApi";

        /**
         * Transaction codes shared by Stub and Proxy; each must stay unique and identical on
         * client and service sides, since changing a value makes existing callers reach a
         * different method or none.
         */
        static final int TRANSACTION_createWorld = 1;

        static final int TRANSACTION_destroy = 2;

        static final int TRANSACTION_createBody = 3;

        static final int TRANSACTION_destroyBody = 4;

        static final int TRANSACTION_setGravity = 5;

        static final int TRANSACTION_singleStep = 6;

        /**
         * Adding a method needs a new code here, a matching case in onTransact and a Proxy method
         * that writes the same fields in the same order.
         */
        static final int TRANSACTION_createParticleSystem = 7;

        /**
         * 获取实现类实例
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns this
            // instance and asInterface can skip the Proxy inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 将远端IBinder转化为IWorldApi对象
         *
         * @param obj
         * @return IWorldApi对象
         */
        public static IWorldApi asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // In the same process the binder is this Stub itself, and calls reach it directly with
            // no Parcel marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin instanceof IWorldApi)) {
                return (IWorldApi) iin;
            }
            // For a remote binder queryLocalInterface gives null, so a new Proxy wraps it on every
            // call.
            return new Proxy(obj);
        }

        /**
         * 返回本地IBinder
         *
         * @return 本地IBinder
         */
        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }

        /**
         * Service-side dispatch: each case checks the token, reads arguments in the order the
         * matching Proxy method wrote them, calls the implementation, then writes the no-exception
         * marker and any result. Returning true marks the code as handled; unknown codes go to
         * Binder.onTransact, which returns false for them, and the Proxy then tries the default
         * implementation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's standard descriptor query with this interface's token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createWorld: {//创建世界
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // token, so a request meant for another interface is rejected before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Two floats, X then Y, matching the write order in Proxy.createWorld.
                    float gravityX = data.readFloat();
                    float gravityY = data.readFloat();
                    long _result = createWorld(gravityX, gravityY);
                    // The marker must precede the result because the Proxy calls readException
                    // before readLong.
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_destroy: {//销毁世界
                    data.enforceInterface(DESCRIPTOR);
                    // A single long handle; nothing follows the marker, so the Proxy reads no
                    // result.
                    long worldId = data.readLong();
                    destroy(worldId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_createBody: {//创建刚体
                    data.enforceInterface(DESCRIPTOR);
                    long worldId = data.readLong();
                    // worldId as a long, then bodyType as an int.
                    int bodyType = data.readInt();
                    long _result = createBody(worldId, bodyType);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_destroyBody: {//销毁刚体
                    data.enforceInterface(DESCRIPTOR);
                    long worldId = data.readLong();
                    // Two longs, world handle first, then body handle; both have the same type, so
                    // swapping them on either side would go unnoticed by the Parcel.
                    long bodyId = data.readLong();
                    destroyBody(worldId, bodyId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setGravity: {//设置重力
                    data.enforceInterface(DESCRIPTOR);
                    // Long handle first, then X and Y gravity as floats, as Proxy.setGravity
                    // writes them.
                    long worldId = data.readLong();
                    float gravityX = data.readFloat();
                    float gravityY = data.readFloat();
                    setGravity(worldId, gravityX, gravityY);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_singleStep: {//步进
                    data.enforceInterface(DESCRIPTOR);
                    long worldId = data.readLong();
                    // One float time step, then three int iteration counts in the order velocity,
                    // position, particle; swapping two of them here or in the Proxy would silently
                    // exchange their meanings.
                    float timeStep = data.readFloat();
                    int velocityIterations = data.readInt();
                    int positionIterations = data.readInt();
                    int particleIterations = data.readInt();
                    singleStep(worldId, timeStep, velocityIterations, positionIterations, particleIterations);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_createParticleSystem: {//创建粒子系统
                    data.enforceInterface(DESCRIPTOR);
                    long worldId = data.readLong();
                    ParticleSystemInfo particleParams;
                    // A leading int flags whether a ParticleSystemInfo follows: non-zero means its
                    // fields are read through its CREATOR, zero means the caller passed null and
                    // nothing else was written for it. For example, Proxy given null params writes
                    // worldId and then 0, so particleParams is null here and the implementation
                    // receives null.
                    if (0 != data.readInt()) {
                        particleParams = ParticleSystemInfo.CREATOR.createFromParcel(data);
                    } else {
                        particleParams = null;
                    }
                    long _result = createParticleSystem(worldId, particleParams);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
            }
            // Codes not listed above, including ones from a newer client, are left to the Binder
            // base class.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation over a remote IBinder. Each call obtains two pooled Parcels,
         * writes the token and arguments, then performs a synchronous transact with flags 0 and
         * reads the reply. The Parcels are recycled in finally, so they return to the pool even
         * when readException rethrows a service exception.
         */
        private static class Proxy implements IWorldApi {

            /**
             * Process-wide fallback shared by every Proxy instance; it is set through
             * Stub.setDefaultImpl and used only when transact reports the code was not handled.
             */
            public static IWorldApi sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * 获取字符串标识
             *
             * @return 接口描述符字符串
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 返回远端IBinder
             *
             * @return 远端IBinder
             */
            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this object, so asBinder on a Proxy yields the
                // underlying remote endpoint.
                return remote;
            }

            /**
             * 创建世界
             *
             * @param gravityX X方向的重力
             * @param gravityY Y方向的重力
             * @return World对象的句柄
             * @throws RemoteException
             */
            @Override
            public long createWorld(float gravityX, float gravityY) throws RemoteException {
                // Both Parcels must be recycled exactly once; the finally block does this on every
                // path, including the early return through the default implementation.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeFloat(gravityX);
                    data.writeFloat(gravityY);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a fallback is registered, is the call redirected to it.
                    boolean _status = remote.transact(Stub.TRANSACTION_createWorld, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().createWorld(gravityX, gravityY);
                    }
                    // Rethrows any exception the service recorded, before the result is read; the
                    // order matches the service writing its marker before the value.
                    reply.readException();
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * 销毁世界
             *
             * @param worldId World对象句柄
             * @throws RemoteException
             */
            @Override
            public void destroy(long worldId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(worldId);
                    boolean _status = remote.transact(Stub.TRANSACTION_destroy, data, reply, 0);
                    // Void calls return right after delegating, so no reply is read in that case.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().destroy(worldId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 创建物理刚体
             *
             * @param worldId  World对象句柄
             * @param bodyType 物理刚体类型
             * @return 刚体对象的句柄
             * @throws RemoteException
             */
            @Override
            public long createBody(long worldId, int bodyType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(worldId);
                    data.writeInt(bodyType);
                    // Same fallback rule as createWorld; the fallback's handle is returned instead
                    // of one read from the reply.
                    boolean _status = remote.transact(Stub.TRANSACTION_createBody, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().createBody(worldId, bodyType);
                    }
                    reply.readException();
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * 销毁刚体
             *
             * @param worldId World对象句柄
             * @param bodyId  刚体对象句柄
             * @throws RemoteException
             */
            @Override
            public void destroyBody(long worldId, long bodyId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(worldId);
                    data.writeLong(bodyId);
                    // The two handles are written world first, body second, matching the reads in
                    // the TRANSACTION_destroyBody case.
                    boolean _status = remote.transact(Stub.TRANSACTION_destroyBody, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().destroyBody(worldId, bodyId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 设置重力
             *
             * @param worldId  World对象句柄
             * @param gravityX X方向重力
             * @param gravityY Y方向重力
             * @throws RemoteException
             */
            @Override
            public void setGravity(long worldId, float gravityX, float gravityY) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(worldId);
                    data.writeFloat(gravityX);
                    data.writeFloat(gravityY);
                    // setGravity expects no result, so only the exception marker is read from the
                    // reply.
                    boolean _status = remote.transact(Stub.TRANSACTION_setGravity, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setGravity(worldId, gravityX, gravityY);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 世界向前步进一步
             *
             * @param worldId            World对象句柄
             * @param timeStep           时间步长
             * @param velocityIterations 速度迭代次数
             * @param positionIterations 位置迭代次数
             * @param particleIterations 粒子迭代次数
             * @throws RemoteException
             */
            @Override
            public void singleStep(long worldId, float timeStep, int velocityIterations, int positionIterations, int particleIterations) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Field order must stay identical to the reads in the TRANSACTION_singleStep
                    // case of onTransact.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(worldId);
                    data.writeFloat(timeStep);
                    data.writeInt(velocityIterations);
                    data.writeInt(positionIterations);
                    data.writeInt(particleIterations);
                    boolean _status = remote.transact(Stub.TRANSACTION_singleStep, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().singleStep(worldId, timeStep, velocityIterations, positionIterations, particleIterations);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 创建粒子系统
             *
             * @param worldId            World对象句柄
             * @param particle_param_    粒子系统参数
             * @return 粒子系统对象句柄
             * @throws RemoteException
             */
            @Override
            public long createParticleSystem(long worldId, ParticleSystemInfo particle_param_) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(worldId);
                    // Null is encoded as int 0 with no payload; a non-null value is int 1 followed
                    // by the fields its writeToParcel writes with flags 0. The Stub reads that int
                    // back to decide whether to unparcel.
                    if ((particle_param_ != null)) {
                        _data.writeInt(1);
                        particle_param_.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_createParticleSystem, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback receives the caller's original object, not the Parcel
                        // contents.
                        return getDefaultImpl().createParticleSystem(worldId, particle_param_);
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }


        /**
         * Installs the process-wide fallback at most once: once one is set, any further call
         * throws IllegalStateException, even with a null argument. With no prior value, a null
         * argument leaves it unset and returns false, while a non-null one is stored and returns
         * true.
         */
        public static boolean setDefaultImpl(IWorldApi impl) {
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
         * Read by every Proxy method after an unhandled transaction; null while no fallback is
         * installed.
         */
        public static IWorldApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing implementation: each creation call returns handle 0, the void calls have no
     * effect and asBinder returns null.
     */
    public static class Default implements IWorldApi {
        @Override
        public long createWorld(float gravityX, float gravityY) {
            return 0L;
        }

        @Override
        public void destroy(long worldId) {
        }

        @Override
        public long createBody(long worldId, int bodyType) {
            return 0L;
        }

        @Override
        public void destroyBody(long worldId, long bodyId) {
        }

        @Override
        public void setGravity(long worldId, float gravityX, float gravityY) {
        }

        @Override
        public void singleStep(long worldId, float timeStep, int velocityIterations, int positionIterations, int particleIterations) {
        }

        @Override
        public long createParticleSystem(long worldId, ParticleSystemInfo particle_param_) {
            return 0L;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
