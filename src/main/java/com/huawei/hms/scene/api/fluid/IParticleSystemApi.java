/*
 * Defines a Binder interface for querying and editing a particle system named by a long handle,
 * with a server-side Stub that unpacks incoming Parcels and a client-side Proxy that packs
 * outgoing ones. A caller gets an instance through Stub.asInterface, which returns the in-process
 * object when the binder is local and otherwise wraps the binder in a Proxy. Each Proxy call
 * writes the interface token, the handle and its arguments, sends a numbered transaction, then
 * reads an exception header and any result. Stub.onTransact reads the same fields in the same
 * order for that number and calls the implementation. A process-wide default implementation, set
 * once, serves calls whose transaction returns false, and Default is a do-nothing implementation.
 */
package com.huawei.hms.scene.api.fluid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

/**
 * Each method takes the handle first, and each is tied to one transaction number used in both
 * Proxy and onTransact: 1 group count, 2 particle count, 3 group list, 4 positions, 5 colors, 6
 * weights, 7 add, 8 destroy in shape, 9 delete. Both sides must use the same numbers and field
 * order.
 */
public interface IParticleSystemApi extends IInterface {
  int addParticles(long handle, ParticleGroupInfo groupInfo) throws RemoteException;
  
  /**
   * The caller owns the buffer. Across Binder only its length goes out, and the filled bytes come
   * back, so both the returned int and the buffer carry output.
   */
  int copyColorBuffer(long handle, int startIndex, int endIndex, byte[] buffer) throws RemoteException;
  
  int copyPositionBuffer(long handle, int startIndex, int endIndex, byte[] buffer) throws RemoteException;
  
  int copyWeightBuffer(long handle, int startIndex, int endIndex, byte[] buffer) throws RemoteException;
  
  void deleteParticles(long handle, int index) throws RemoteException;
  
  void destroyParticlesInShape(long handle, Shape shape, Vector2 position, float angle) throws RemoteException;
  
  int getParticleCount(long handle) throws RemoteException;
  
  int getParticleGroupCount(long handle) throws RemoteException;
  
  long[] getParticleGroupList(long handle) throws RemoteException;
  
  /**
   * Implementations extend this class. The constructor registers the object under the descriptor,
   * so queryLocalInterface on this same binder returns the object itself.
   */
  public static abstract class Stub extends Binder implements IParticleSystemApi {
    public Stub() {
      attachInterface(this, "com.huawei.hms.scene.api.fluid.IParticleSystemApi");
    }
    
    /**
     * A null binder gives null. A binder from the same process is returned as is, so its calls
     * skip marshalling. Any other binder gets a new Proxy on each call.
     */
    public static IParticleSystemApi asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
      return (iInterface != null && iInterface instanceof IParticleSystemApi) ? (IParticleSystemApi)iInterface : new Proxy(binder);
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    public static IParticleSystemApi getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * The slot can be set only once: any call after a successful set throws IllegalStateException,
     * even when passing null. A null argument on an empty slot returns false and changes nothing.
     */
    public static boolean setDefaultImpl(IParticleSystemApi impl) {
      if (Proxy.sDefaultImpl != null)
        throw new IllegalStateException("setDefaultImpl() called twice"); 
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      } 
      return false;
    }
    
    /**
     * Each numbered case calls enforceInterface before reading anything, so a Parcel written under
     * another descriptor is refused rather than misread.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION is answered with the bare descriptor and no exception header, so it
      // must be handled before the switch.
      if (code != INTERFACE_TRANSACTION) {
        // These locals are shared by every case. particleGroupInfo and buffer start as null, so a
        // zero presence flag or a negative length reaches the implementation as null.
        ParticleGroupInfo particleGroupInfo = null;
        byte[] buffer = null;
        int startIndex, endIndex, length, result;
        long handle;
        Vector2 vector2;
        Shape shape;
        switch (code) {
          default:
            // Codes with no case here, including system codes, go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
          case 9:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            int index = data.readInt();
            // deleteParticles returns nothing, so only the exception header goes into the reply.
            deleteParticles(handle, index);
            reply.writeNoException();
            return true;
          case 8:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            // A nonzero int means a Shape follows. This matches the 1/0 flag the Proxy writes
            // before each optional object.
            if (data.readInt() != 0) {
              shape = Shape.CREATOR.createFromParcel(data);
            } else {
              shape = null;
            } 
            if (data.readInt() != 0) {
              vector2 = Vector2.CREATOR.createFromParcel(data);
            } else {
              vector2 = null;
            } 
            // The angle is read last because the Proxy writes it after both optional objects. Any
            // change to field order here must be made in the Proxy too.
            float angle = data.readFloat();
            destroyParticlesInShape(handle, shape, vector2, angle);
            reply.writeNoException();
            return true;
          case 7:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            if (data.readInt() != 0)
              particleGroupInfo = ParticleGroupInfo.CREATOR.createFromParcel(data); 
            result = addParticles(handle, particleGroupInfo);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 6:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            startIndex = data.readInt();
            endIndex = data.readInt();
            // Only a size arrives, not the caller's bytes. Example: a caller passing byte[64]
            // leads to a zero-filled byte[64] here, which the implementation fills. The -1 sent
            // for a null buffer leaves buffer null.
            length = data.readInt();
            if (length >= 0)
              buffer = new byte[length]; 
            result = copyWeightBuffer(handle, startIndex, endIndex, buffer);
            reply.writeNoException();
            reply.writeInt(result);
            // The array is written after the result int because the Proxy reads the int first,
            // then the array.
            reply.writeByteArray(buffer);
            return true;
          case 5:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            startIndex = data.readInt();
            endIndex = data.readInt();
            length = data.readInt();
            if (length >= 0)
              buffer = new byte[length]; 
            result = copyColorBuffer(handle, startIndex, endIndex, buffer);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(buffer);
            return true;
          case 4:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            startIndex = data.readInt();
            endIndex = data.readInt();
            length = data.readInt();
            if (length >= 0)
              buffer = new byte[length]; 
            result = copyPositionBuffer(handle, startIndex, endIndex, buffer);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(buffer);
            return true;
          case 3:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            long[] groupList = getParticleGroupList(handle);
            reply.writeNoException();
            // writeLongArray also accepts null, which the Proxy's createLongArray turns back into
            // null.
            reply.writeLongArray(groupList);
            return true;
          case 2:
            data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
            handle = data.readLong();
            result = getParticleCount(handle);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 1:
            // Code 1 leaves the switch and is handled after the if/else, below.
            break;
        } 
      } else {
        // The interface-query transaction replies with the bare descriptor and no exception
        // header.
        reply.writeString("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
        return true;
      } 
      // Reached only from case 1. It reads the handle and replies with the group count, like the
      // other query cases.
      data.enforceInterface("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
      long handle = data.readLong();
      int groupCount = getParticleGroupCount(handle);
      reply.writeNoException();
      reply.writeInt(groupCount);
      return true;
    }
    
    private static class Proxy implements IParticleSystemApi {
      /**
       * Static, so one default serves every Proxy in the process. Stub.getDefaultImpl and
       * setDefaultImpl read and write this field.
       */
      public static IParticleSystemApi sDefaultImpl;
      
      private IBinder remote;
      
      Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public int addParticles(long handle, ParticleGroupInfo groupInfo) throws RemoteException {
        // Both Parcels come from a pool and are recycled in the finally block. That holds on
        // normal return, on the default-implementation path and when an exception is thrown.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          // An optional object is written as a 1 followed by its fields, or as a single 0 for
          // null. onTransact reads the flag before deciding whether to unparcel.
          if (groupInfo != null) {
            data.writeInt(1);
            groupInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          // Flag 0 makes the call block until the reply is filled. A false result means the
          // transaction was not handled, which is the only case that turns to the default
          // implementation.
          boolean bool = this.remote.transact(7, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().addParticles(handle, groupInfo); 
          // If the remote side wrote an exception, it is rethrown here. The header comes before
          // the result, so this read must come first.
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public int copyColorBuffer(long handle, int startIndex, int endIndex, byte[] buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          data.writeInt(startIndex);
          data.writeInt(endIndex);
          // -1 stands for a null buffer. For a non-null buffer only its length is sent, so the
          // server allocates its own array of that size.
          if (buffer == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(buffer.length);
          } 
          boolean bool = this.remote.transact(5, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().copyColorBuffer(handle, startIndex, endIndex, buffer); 
          reply.readException();
          int result = reply.readInt();
          // Copies the returned bytes into the caller's own array, which is how filled data
          // reaches the caller. Parcel throws if the returned length differs from this array's
          // length.
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public int copyPositionBuffer(long handle, int startIndex, int endIndex, byte[] buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          data.writeInt(startIndex);
          data.writeInt(endIndex);
          if (buffer == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(buffer.length);
          } 
          boolean bool = this.remote.transact(4, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().copyPositionBuffer(handle, startIndex, endIndex, buffer); 
          reply.readException();
          int result = reply.readInt();
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public int copyWeightBuffer(long handle, int startIndex, int endIndex, byte[] buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          data.writeInt(startIndex);
          data.writeInt(endIndex);
          if (buffer == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(buffer.length);
          } 
          boolean bool = this.remote.transact(6, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().copyWeightBuffer(handle, startIndex, endIndex, buffer); 
          reply.readException();
          int result = reply.readInt();
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      /**
       * Has no return value, so the reply is read only to surface a remote exception.
       */
      public void deleteParticles(long handle, int index) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          data.writeInt(index);
          boolean bool = this.remote.transact(9, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null) {
            IParticleSystemApi.Stub.getDefaultImpl().deleteParticles(handle, index);
            return;
          } 
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public void destroyParticlesInShape(long handle, Shape shape, Vector2 position, float angle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          // Each of shape and position gets its own presence flag, so either can be null on its
          // own. The angle goes last.
          if (shape != null) {
            data.writeInt(1);
            shape.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (position != null) {
            data.writeInt(1);
            position.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          data.writeFloat(angle);
          boolean bool = this.remote.transact(8, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null) {
            IParticleSystemApi.Stub.getDefaultImpl().destroyParticlesInShape(handle, shape, position, angle);
            return;
          } 
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      /**
       * Returns the same descriptor used for the interface token and in Stub's attachInterface.
       */
      public String getInterfaceDescriptor() {
        return "com.huawei.hms.scene.api.fluid.IParticleSystemApi";
      }
      
      public int getParticleCount(long handle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          boolean bool = this.remote.transact(2, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().getParticleCount(handle); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public int getParticleGroupCount(long handle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          // Code 1 matches the path onTransact handles after its switch.
          boolean bool = this.remote.transact(1, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().getParticleGroupCount(handle); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public long[] getParticleGroupList(long handle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.hms.scene.api.fluid.IParticleSystemApi");
          data.writeLong(handle);
          boolean bool = this.remote.transact(3, data, reply, 0);
          if (!bool && IParticleSystemApi.Stub.getDefaultImpl() != null)
            return IParticleSystemApi.Stub.getDefaultImpl().getParticleGroupList(handle); 
          reply.readException();
          // Allocates a new array sized from the reply, or returns null if the server wrote a null
          // array.
          return reply.createLongArray();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
    }
  }
  
  /**
   * Every int query returns 0, void calls do nothing and asBinder is null. An instance can be
   * passed to setDefaultImpl so unhandled transactions give neutral values.
   */
  public static class Default implements IParticleSystemApi {
    public int addParticles(long handle, ParticleGroupInfo groupInfo) {
      return 0;
    }
    
    public IBinder asBinder() {
      return null;
    }
    
    /**
     * Leaves the caller's buffer untouched and returns 0.
     */
    public int copyColorBuffer(long handle, int startIndex, int endIndex, byte[] buffer) {
      return 0;
    }
    
    public int copyPositionBuffer(long handle, int startIndex, int endIndex, byte[] buffer) {
      return 0;
    }
    
    public int copyWeightBuffer(long handle, int startIndex, int endIndex, byte[] buffer) {
      return 0;
    }
    
    public void deleteParticles(long handle, int index) {}
    
    public void destroyParticlesInShape(long handle, Shape shape, Vector2 position, float angle) {}
    
    public int getParticleCount(long handle) {
      return 0;
    }
    
    public int getParticleGroupCount(long handle) {
      return 0;
    }
    
    /**
     * Returns null rather than an empty array, so callers must check before using the result.
     */
    public long[] getParticleGroupList(long handle) {
      return null;
    }
  }
}
