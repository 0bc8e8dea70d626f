package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "NextAuthInfoService".
 */
public interface IAuthInfoService extends IInterface {

    String getUserToken() throws RemoteException;

    String getAuthInfo() throws RemoteException;

    String getRefreshToken(boolean reqNewAccessToken) throws RemoteException;

    String getAccessToken(boolean reqNewAccessToken) throws RemoteException;

    void requestCode(ICodeTokenCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IAuthInfoService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IAuthInfoService";

        static final int TRANSACTION_getUserToken = 1;
        static final int TRANSACTION_getAuthInfo = 2;
        static final int TRANSACTION_getRefreshToken = 3;
        static final int TRANSACTION_getAccessToken = 4;
        static final int TRANSACTION_requestCode = 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAuthInfoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAuthInfoService) {
                return (IAuthInfoService) iin;
            }
            return new AuthInfoServiceProxy(obj);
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
                case TRANSACTION_getUserToken: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getUserToken();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getAuthInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getAuthInfo();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getRefreshToken: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean reqNewAccessToken = (0 != data.readInt());
                    String _res = getRefreshToken(reqNewAccessToken);
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getAccessToken: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean reqNewAccessToken = (0 != data.readInt());
                    String _res = getAccessToken(reqNewAccessToken);
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_requestCode: {
                    data.enforceInterface(DESCRIPTOR);
                    ICodeTokenCallback callback = ICodeTokenCallback.Stub.asInterface(data.readStrongBinder());
                    requestCode(callback);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class AuthInfoServiceProxy implements IAuthInfoService {
            private final IBinder remote;

            AuthInfoServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getUserToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getUserToken, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getAuthInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getAuthInfo, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getRefreshToken(boolean reqNewAccessToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(reqNewAccessToken ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_getRefreshToken, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getAccessToken(boolean reqNewAccessToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(reqNewAccessToken ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_getAccessToken, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public void requestCode(ICodeTokenCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_requestCode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
