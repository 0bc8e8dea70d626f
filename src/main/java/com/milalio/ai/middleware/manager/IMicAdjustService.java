/*
 * Defines a cross-process Binder interface for a microphone-adjust service, covering volume,
 * sensitivity and noise-level setters, two getters that take an int argument, a volume adjust
 * call, an enabled query and observer registration. Stub is the server-side base: onTransact
 * decodes each request by transaction code, calls the abstract method and writes the result back.
 * MicAdjustProxy is the client side, reached through Stub.asInterface, and packs each call into a
 * Parcel for transact. The boolean from isEnabled is the one value not sent as a plain int result;
 * it travels as 1 or 0.
 */
package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.milalio.ai.middleware.clientpool.aidl.IMicAdjustServerObserver;

public interface IMicAdjustService extends IInterface {

    int setVolume(int volume) throws RemoteException;

    /**
     * The int argument is written into the request ahead of the call and passed unchanged to the
     * server implementation, which decides what value to report for it.
     */
    int getVolume(int type) throws RemoteException;

    int setSensitivity(int sensitivity) throws RemoteException;

    int getSensitivity(int type) throws RemoteException;

    int setNoiseLevel(int level) throws RemoteException;

    int adjustVolume(int volume) throws RemoteException;

    /**
     * The result crosses the wire as an int and is turned back into a boolean by the proxy.
     */
    boolean isEnabled(int volume) throws RemoteException;

    int registerObserver(IMicAdjustServerObserver observer) throws RemoteException;

    abstract class Stub extends Binder implements IMicAdjustService {
        /**
         * This descriptor differs from the eye-protector one. For example, wrapping that service's
         * binder here gives a MicAdjustProxy whose setVolume uses code 2. The other stub routes
         * code 2 to its setMode case, where enforceInterface sees this token and throws
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IMicAdjustService";

        /**
         * The client and server copies of these numbers must match. Code 1 is
         * IBinder.FIRST_CALL_TRANSACTION, and the rest follow in sequence up to 8.
         */
        static final int TRANSACTION_registerObserver = 1;
        static final int TRANSACTION_setVolume = 2;
        static final int TRANSACTION_getVolume = 3;
        static final int TRANSACTION_setSensitivity = 4;
        static final int TRANSACTION_getSensitivity = 5;
        static final int TRANSACTION_setNoiseLevel = 6;
        static final int TRANSACTION_adjustVolume = 7;
        static final int TRANSACTION_isEnabled = 8;

        /**
         * Attaching under DESCRIPTOR lets asInterface return this object directly to callers in
         * the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder whose local interface is an IMicAdjustService is
         * returned as is, with no parceling. Anything else is wrapped in a MicAdjustProxy that
         * forwards calls with transact.
         */
        public static IMicAdjustService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMicAdjustService))) {
                return ((IMicAdjustService) iin);
            }
            return new MicAdjustProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in the order the proxy wrote them, calls the implementation,
         * and replies with the no-exception header followed by the result, which is the order the
         * proxy reads back.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query from the system is answered without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setVolume: {
                    // enforceInterface rejects, with SecurityException, any request whose leading
                    // token is not this interface's DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int volume = data.readInt();
                    int _res = this.setVolume(volume);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg = data.readInt();
                    int _res = getVolume(_arg);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_setSensitivity: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg = data.readInt();
                    int _res = setSensitivity(_arg);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getSensitivity: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg = data.readInt();
                    int _res = getSensitivity(_arg);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_setNoiseLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int level = data.readInt();
                    int _res = setNoiseLevel(level);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_adjustVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int volume = data.readInt();
                    int _res = adjustVolume(volume);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg = data.readInt();
                    boolean _res = isEnabled(_arg);
                    reply.writeNoException();
                    // Encodes the boolean as an int: true becomes 1 and false becomes 0, and the
                    // proxy reverses this.
                    reply.writeInt((((_res) ? 1 : 0)));
                    return true;
                }
                case TRANSACTION_registerObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the binder the proxy wrote, and the observer
                    // interface's asInterface turns it into an IMicAdjustServerObserver before
                    // registration.
                    IMicAdjustServerObserver observer = IMicAdjustServerObserver.Stub.asInterface(data.readStrongBinder());
                    int _res = registerObserver(observer);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handler.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Used only when the target binder is not local. Each method makes one blocking transact
         * with flag 0 and returns the decoded reply.
         */
        private static class MicAdjustProxy implements IMicAdjustService {
            private IBinder remote;

            MicAdjustProxy(IBinder remote) {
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
            public int setVolume(int volume) throws RemoteException {
                // The two Parcels are recycled in finally, so a RemoteException from transact or
                // an exception rethrown by readException still returns them to the pool.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(volume);
                    remote.transact(Stub.TRANSACTION_setVolume, data, reply, 0);
                    // readException must run before readInt: it rethrows a server-side exception,
                    // or otherwise skips the header so the int result is read next.
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getVolume(int type) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    remote.transact(Stub.TRANSACTION_getVolume, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setSensitivity(int sensitivity) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(sensitivity);
                    remote.transact(Stub.TRANSACTION_setSensitivity, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getSensitivity(int type) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    remote.transact(Stub.TRANSACTION_getSensitivity, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setNoiseLevel(int level) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(level);
                    remote.transact(Stub.TRANSACTION_setNoiseLevel, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int adjustVolume(int volume) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(volume);
                    remote.transact(Stub.TRANSACTION_adjustVolume, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public boolean isEnabled(int volume) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(volume);
                    remote.transact(Stub.TRANSACTION_isEnabled, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true, so the server's 1 gives true and its 0 gives
                    // false.
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int registerObserver(IMicAdjustServerObserver observer) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null observer is written as a null binder, so asBinder is called only on a
                    // real observer.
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
