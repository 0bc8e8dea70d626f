package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "NextPmInstallService".
 */
public interface IPmInstallService extends IInterface {

    int registerStateObserver(IStateObserver observer) throws RemoteException;

    int installPackage(String path, IPmInstallObserver observer, String packageName, int installFlags, int mode) throws RemoteException;

    int deletePackage(String packageName, IPmDeleteObserver observer, int mode) throws RemoteException;

    abstract class Stub extends Binder implements IPmInstallService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IPmInstallService";

        static final int TRANSACTION_registerStateObserver = 1;
        static final int TRANSACTION_installPackage = 2;
        static final int TRANSACTION_deletePackage = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPmInstallService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPmInstallService) {
                return (IPmInstallService) iin;
            }
            return new PmInstallServiceProxy(obj);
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
                case TRANSACTION_registerStateObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    IStateObserver observer = IStateObserver.Stub.asInterface(data.readStrongBinder());
                    int _res = registerStateObserver(observer);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_installPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    String path = data.readString();
                    IPmInstallObserver observer = IPmInstallObserver.Stub.asInterface(data.readStrongBinder());
                    String packageName = data.readString();
                    int installFlags = data.readInt();
                    int mode = data.readInt();
                    int _res = installPackage(path, observer, packageName, installFlags, mode);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_deletePackage: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    IPmDeleteObserver observer = IPmDeleteObserver.Stub.asInterface(data.readStrongBinder());
                    int mode = data.readInt();
                    int _res = deletePackage(packageName, observer, mode);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class PmInstallServiceProxy implements IPmInstallService {
            private final IBinder remote;

            PmInstallServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int registerStateObserver(IStateObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_registerStateObserver, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int installPackage(String path, IPmInstallObserver observer, String packageName, int installFlags, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    data.writeString(packageName);
                    data.writeInt(installFlags);
                    data.writeInt(mode);
                    remote.transact(Stub.TRANSACTION_installPackage, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int deletePackage(String packageName, IPmDeleteObserver observer, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    data.writeInt(mode);
                    remote.transact(Stub.TRANSACTION_deletePackage, data, reply, 0);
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
