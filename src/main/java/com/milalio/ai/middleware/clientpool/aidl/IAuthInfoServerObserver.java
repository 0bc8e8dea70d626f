/*
 * Defines a Binder IPC contract with five calls: four return a string, two of those taking a
 * boolean, and one hands an ICodeTokenCallback binder to the other side. Stub is the receiving
 * side: onTransact reads each incoming Parcel, checks the interface token, calls the matching
 * abstract method, then writes a no-exception marker and any result. asInterface gives a caller
 * either the local Stub itself or a proxy that writes the token and arguments into a Parcel,
 * transacts with a fixed code and reads the reply. Codes 1 to 5 and the order of Parcel reads and
 * writes must match on both sides.
 */
package com.milalio.ai.middleware.clientpool.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.milalio.ai.middleware.manager.ICodeTokenCallback;

public interface IAuthInfoServerObserver extends IInterface {

  abstract class Stub extends Binder implements IAuthInfoServerObserver {
    private static final String DESCRIPTOR = "com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver";

    public Stub() {
      attachInterface(this, "com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
    }

    /**
     * A null binder gives null; a binder from this process makes queryLocalInterface return the
     * Stub itself, so calls skip marshalling, and any other binder is wrapped in a proxy.
     */
    public static IAuthInfoServerObserver asInterface(IBinder obj) {
      if (obj == null)
        return null;
      IInterface iInterface = obj.queryLocalInterface("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
      if (iInterface != null && iInterface instanceof IAuthInfoServerObserver)
        return (IAuthInfoServerObserver)iInterface;
      return new AuthInfoServerObserverProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Shared by cases 4 and 2 to hold the decoded boolean; it starts false, so a sent 0 stays
      // false and any nonzero int turns it true.
      boolean flag = false;
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);
        // Replies with the descriptor string and returns without checking a token or calling any
        // method.
        case 1598968902:
          reply.writeString("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          return true;
        case 5:
          // enforceInterface throws if the caller's first Parcel entry is not this descriptor, so
          // the methods below only run on a matching token.
          data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          // A null binder from the caller reaches registerCallback as a null callback, since
          // asInterface returns null for null.
          registerCallback(ICodeTokenCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 4:
          data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          // The proxy sends true as 1 and false as 0, so 1 sets flag and 0 leaves it false.
          if (data.readInt() != 0)
            flag = true;
          String accessToken = getAccessToken(flag);
          reply.writeNoException();
          reply.writeString(accessToken);
          return true;
        case 3:
          data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          String userInfo = getUserInfo();
          reply.writeNoException();
          reply.writeString(userInfo);
          return true;
        case 2:
          data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          if (data.readInt() != 0)
            flag = true;
          String refreshToken = getRefreshToken(flag);
          reply.writeNoException();
          reply.writeString(refreshToken);
          return true;
        // Code 1 leaves the switch and is handled by the getAuthInfo block after it.
        case 1:
          break;
      } 
      // Only code 1 gets here; every other code returns inside the switch or goes to
      // super.onTransact.
      data.enforceInterface("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
      String authInfo = getAuthInfo();
      reply.writeNoException();
      reply.writeString(authInfo);
      return true;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class AuthInfoServerObserverProxy implements IAuthInfoServerObserver {
      /**
       * The binder every proxy call transacts on; asBinder hands it back unchanged.
       */
      private IBinder mRemote;

      AuthInfoServerObserverProxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public String getAccessToken(boolean value) throws RemoteException {
        String result;
        // Each call takes fresh Parcels and recycles both in finally, so they go back to the pool
        // even when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          // Sent as an int because the Stub decodes it with readInt() != 0.
          data.writeInt(value ? 1 : 0);
          this.mRemote.transact(4, data, reply, 0);
          // readException rethrows an exception reported by the Stub side, and must come before
          // readString because the Stub writes the no-exception marker ahead of the string.
          reply.readException();
          result = reply.readString();
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      @Override
      public String getAuthInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          // Only the interface token is sent; code 1 takes no arguments.
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          String result = reply.readString();
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Not declared by the interface; returns the same name the Stub attaches and enforces.
       */
      public String getInterfaceDescriptor() {
        return "com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver";
      }

      @Override
      public String getRefreshToken(boolean value) throws RemoteException {
        String result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          data.writeInt(value ? 1 : 0);
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          result = reply.readString();
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      @Override
      public String getUserInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          this.mRemote.transact(3, data, reply, 0);
          reply.readException();
          String result = reply.readString();
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      @Override
      public void registerCallback(ICodeTokenCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          IBinder binder;
          data.writeInterfaceToken("com.milalio.ai.middleware.clientpool.aidl.IAuthInfoServerObserver");
          // A null callback goes out as a null binder; otherwise its binder is sent so the remote
          // side can call back into it.
          if (callback != null) {
            binder = callback.asBinder();
          } else {
            binder = null;
          } 
          data.writeStrongBinder(binder);
          // The reply carries only the exception status, so nothing is read after readException.
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
    }

    /**
     * Each value must equal the case label in onTransact and the code passed to transact in the
     * proxy; changing only one side routes calls to the wrong method.
     */
    static final int TRANSACTION_getAccessToken = 4;

    static final int TRANSACTION_getAuthInfo = 1;

    static final int TRANSACTION_getRefreshToken = 2;

    static final int TRANSACTION_getUserInfo = 3;

    static final int TRANSACTION_registerCallback = 5;
  }

  String getAccessToken(boolean value) throws RemoteException;

  String getAuthInfo() throws RemoteException;

  String getRefreshToken(boolean value) throws RemoteException;

  String getUserInfo() throws RemoteException;

  void registerCallback(ICodeTokenCallback callback) throws RemoteException;
}
