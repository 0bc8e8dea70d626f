/*
 * Defines a Binder IPC contract with two int-returning calls: a parameter count and a parameter
 * value looked up by an int id. Stub is the receiving side, where onTransact checks the interface
 * token, calls the matching abstract method and writes a no-exception marker followed by the int.
 * asInterface returns the local Stub or a proxy that writes the token and id, transacts with the
 * TRANSACTION_ codes and reads the int back.
 */
package com.milalio.ai.middleware.clientpool.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBaseParameterServerObserver extends IInterface {

  abstract class Stub extends Binder implements IBaseParameterServerObserver {
    private static final String DESCRIPTOR = "com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver";

    public Stub() {
      attachInterface(this, "com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
    }

    /**
     * Returns null for a null binder, the Stub itself when the binder is local to this process,
     * and a proxy around any other binder.
     */
    public static IBaseParameterServerObserver asInterface(IBinder obj) {
      if (obj == null)
        return null;
      IInterface iInterface = obj.queryLocalInterface("com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
      if (iInterface != null && iInterface instanceof IBaseParameterServerObserver)
        return (IBaseParameterServerObserver)iInterface;
      return new BaseParameterServerObserverProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);
        // Answers a descriptor query with the interface name, without a token check.
        case INTERFACE_TRANSACTION:
          reply.writeString("com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
          return true;
        case TRANSACTION_getParameterValue:
          data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
          // code is reused to hold the result, so after this line it no longer holds the
          // transaction code; if getParameterValue(7) returns 42, the reply carries 42.
          code = getParameterValue(data.readInt());
          reply.writeNoException();
          reply.writeInt(code);
          return true;
        // Breaks to the shared getParameterCount handling after the switch.
        case TRANSACTION_getParameterCount:
          break;
      } 
      // Only getParameterCount reaches here, since every other code returns inside the switch.
      data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
      code = getParameterCount();
      reply.writeNoException();
      reply.writeInt(code);
      return true;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class BaseParameterServerObserverProxy implements IBaseParameterServerObserver {
      private IBinder mRemote;

      BaseParameterServerObserverProxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public int getParameterCount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
          // Only the token is written, because the count call takes no arguments.
          this.mRemote.transact(TRANSACTION_getParameterCount, data, reply, 0);
          reply.readException();
          int count = reply.readInt();
          return count;
        } finally {
          // Recycling in finally returns both Parcels to the pool even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        } 
      }

      @Override
      public int getParameterValue(int id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver");
          // The id is the single argument and is read by the Stub with readInt right after the
          // token, so write order must stay token then id.
          data.writeInt(id);
          this.mRemote.transact(TRANSACTION_getParameterValue, data, reply, 0);
          reply.readException();
          // The id parameter is reused to hold the reply's int, so the value returned is the
          // remote result rather than the requested id.
          id = reply.readInt();
          return id;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      public String getInterfaceDescriptor() {
        return "com.milalio.ai.middleware.clientpool.aidl.IBaseParameterServerObserver";
      }
    }

    /**
     * Used as the codes in onTransact and in the proxy's transact calls.
     */
    static final int TRANSACTION_getParameterCount = 1;

    /**
     * Must equal the case label in onTransact; it is also the code the proxy passes for value
     * lookups.
     */
    static final int TRANSACTION_getParameterValue = 2;
  }

  int getParameterCount() throws RemoteException;

  int getParameterValue(int id) throws RemoteException;
}
