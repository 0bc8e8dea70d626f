package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "NextSoundEffectService".
 */
public interface ISoundEffectService extends IInterface {

    int getEffectCount() throws RemoteException;

    int applyEffect(int id) throws RemoteException;

    abstract class Stub extends Binder implements ISoundEffectService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.ISoundEffectService";

        static final int TRANSACTION_getEffectCount = 1;
        static final int TRANSACTION_applyEffect = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISoundEffectService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISoundEffectService) {
                return (ISoundEffectService) iin;
            }
            return new SoundEffectServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getEffectCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = getEffectCount();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_applyEffect: {
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    int _res = applyEffect(id);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class SoundEffectServiceProxy implements ISoundEffectService {
            private final IBinder remote;

            SoundEffectServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getEffectCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getEffectCount, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int applyEffect(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    remote.transact(Stub.TRANSACTION_applyEffect, data, reply, 0);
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
