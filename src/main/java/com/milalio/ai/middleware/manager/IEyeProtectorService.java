/*
 * Defines a cross-process Binder interface for an eye-protection service, with integer getters and
 * setters for mode, temperature, level, duration and state, plus observer registration. The server
 * extends Stub; its onTransact unpacks each incoming Parcel, calls the matching abstract method
 * and writes the int result back. Clients pass an IBinder to Stub.asInterface and get either the
 * local Stub itself or an EyeProtectorProxy, which packs arguments into a Parcel and sends them
 * with transact. Proxy and Stub must agree on the descriptor string, each transaction code, and
 * the order in which values are written and read.
 */
package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.milalio.ai.middleware.clientpool.aidl.IEyeProtectorServerObserver;

public interface IEyeProtectorService extends IInterface {

    int setMode(int mode) throws RemoteException;

    int getMode() throws RemoteException;

    int setTemperature(int temperature) throws RemoteException;

    int getTemperature() throws RemoteException;

    int setLevel(int level) throws RemoteException;

    int getDuration() throws RemoteException;

    int getLevel() throws RemoteException;

    int getState() throws RemoteException;

    /**
     * The observer is written as a strong binder reference rather than copied, and the int reply
     * is whatever the server implementation returns.
     */
    int registerObserver(IEyeProtectorServerObserver observer) throws RemoteException;

    abstract class Stub extends Binder implements IEyeProtectorService {

        /**
         * Identifies this interface on both sides: the proxy writes it as the token of every
         * request, the stub checks it with enforceInterface and returns it for
         * INTERFACE_TRANSACTION, and asInterface uses it to look up a local implementation.
         */
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IEyeProtectorService";

        /**
         * These numbers are the wire identity of each method, and client and server must use the
         * same ones. Changing a number on one side only sends calls to the wrong case or to
         * super.onTransact. Code 1 equals IBinder.FIRST_CALL_TRANSACTION, the lowest code
         * available for user calls.
         */
        static final int TRANSACTION_registerObserver = 1;
        static final int TRANSACTION_setMode = 2;
        static final int TRANSACTION_getMode = 3;
        static final int TRANSACTION_setTemperature = 4;
        static final int TRANSACTION_getTemperature = 5;
        static final int TRANSACTION_setLevel = 6;
        static final int TRANSACTION_getDuration = 7;
        static final int TRANSACTION_getLevel = 8;
        static final int TRANSACTION_getState = 9;

        /**
         * Attaching this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * hand it back directly when client and server share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when the binder is a local Stub
         * attached under DESCRIPTOR. Any other binder is wrapped in a new EyeProtectorProxy. A
         * local hit skips parceling, so calls run directly on the caller's thread.
         */
        public static IEyeProtectorService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IEyeProtectorService))) {
                return ((IEyeProtectorService) iin);
            }
            return new EyeProtectorProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * For a remote call this runs on a Binder thread. Each case checks the interface token,
         * reads arguments in the order the proxy wrote them, calls the implementation, then writes
         * the no-exception header followed by the int result. Returning true marks the code as
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the system query for the binder's descriptor, and it is answered without
                // a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setMode: {
                    // enforceInterface throws SecurityException when the token differs from
                    // DESCRIPTOR, so a Parcel built for another interface is rejected before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.setMode(_arg0);
                    // The no-exception header has to come before the result because the proxy
                    // calls readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = this.getMode();
                    reply.writeNoException();
                    reply.writeInt(mode);
                    return true;
                }
                case TRANSACTION_setTemperature: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg = data.readInt();
                    int _res = this.setTemperature(_arg);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getTemperature: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = this.getTemperature();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = this.getLevel();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = this.getState();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_setLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg = data.readInt();
                    int _result = setLevel(_arg);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getDuration();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // The client's observer arrives as a raw binder and is converted with the
                    // observer interface's own asInterface before being handed to
                    // registerObserver.
                    IBinder _arg = data.readStrongBinder();
                    int _result = registerObserver(IEyeProtectorServerObserver.Stub.asInterface(_arg));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }

            // Codes not matched above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used when the service lives in another process. It holds only
         * the remote IBinder and turns each call into one synchronous transact.
         */
        private static class EyeProtectorProxy implements IEyeProtectorService {
            private IBinder remote;

            EyeProtectorProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int setMode(int mode) throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in finally, so they are
                // returned even when transact or readException throws. Flag 0 makes transact block
                // until the server replies.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    remote.transact(Stub.TRANSACTION_setMode, data, reply, 0);
                    // readException rethrows any exception the server wrote into the reply. On
                    // success it consumes the header, so the following readInt lands on the
                    // result.
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getMode, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setTemperature(int temperature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(temperature);
                    remote.transact(Stub.TRANSACTION_setTemperature, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getTemperature() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getTemperature, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setLevel(int level) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(level);
                    remote.transact(Stub.TRANSACTION_setLevel, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getLevel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getState, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int registerObserver(IEyeProtectorServerObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null observer is sent as a null binder instead of failing on asBinder.
                    data.writeStrongBinder((observer != null ? observer.asBinder() : null));
                    remote.transact(Stub.TRANSACTION_registerObserver, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }
        }
    }
}
