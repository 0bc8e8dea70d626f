package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "NextBaseParameterService".
 */
public interface IBaseParameterService extends IInterface {

    int getParamCount() throws RemoteException;

    int getDefaultParam(int index) throws RemoteException;

    abstract class Stub extends Binder implements IBaseParameterService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IBaseParameterService";

        static final int TRANSACTION_getParamCount = 1;
        static final int TRANSACTION_getDefaultParam = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBaseParameterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBaseParameterService) {
                return (IBaseParameterService) iin;
            }
            return new BaseParameterServiceProxy(obj);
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
                case TRANSACTION_getParamCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = getParamCount();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getDefaultParam: {
                    data.enforceInterface(DESCRIPTOR);
                    int index = data.readInt();
                    int _res = getDefaultParam(index);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class BaseParameterServiceProxy implements IBaseParameterService {
            private final IBinder remote;

            BaseParameterServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getParamCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getParamCount, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getDefaultParam(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    remote.transact(Stub.TRANSACTION_getDefaultParam, data, reply, 0);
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
