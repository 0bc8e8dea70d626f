package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "NextSpecialFunService".
 */
public interface ISpecialFunService extends IInterface {

    int query(int id) throws RemoteException;

    void shutdown() throws RemoteException;

    void setFlag(int level) throws RemoteException;

    void setLabel(String label) throws RemoteException;

    boolean isActive(int id) throws RemoteException;

    void reset() throws RemoteException;

    abstract class Stub extends Binder implements ISpecialFunService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.ISpecialFunService";

        static final int TRANSACTION_query = 1;
        static final int TRANSACTION_shutdown = 2;
        static final int TRANSACTION_setFlag = 3;
        static final int TRANSACTION_setLabel = 4;
        static final int TRANSACTION_isActive = 5;
        static final int TRANSACTION_reset = 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISpecialFunService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISpecialFunService) {
                return (ISpecialFunService) iin;
            }
            return new SpecialFunServiceProxy(obj);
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
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    int _res = query(id);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_shutdown: {
                    data.enforceInterface(DESCRIPTOR);
                    shutdown();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int level = data.readInt();
                    setFlag(level);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLabel: {
                    data.enforceInterface(DESCRIPTOR);
                    String label = data.readString();
                    setLabel(label);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isActive: {
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    boolean _res = isActive(id);
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class SpecialFunServiceProxy implements ISpecialFunService {
            private final IBinder remote;

            SpecialFunServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int query(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    remote.transact(Stub.TRANSACTION_query, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public void shutdown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_shutdown, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setFlag(int level) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(level);
                    remote.transact(Stub.TRANSACTION_setFlag, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setLabel(String label) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(label);
                    remote.transact(Stub.TRANSACTION_setLabel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isActive(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    remote.transact(Stub.TRANSACTION_isActive, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_reset, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
