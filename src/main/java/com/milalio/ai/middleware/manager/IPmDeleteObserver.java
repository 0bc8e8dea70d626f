package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Observer handed to IPmInstallService.deletePackage; the service calls it back with the package and its
 * result (1: deleted, below 1: refused).
 */
public interface IPmDeleteObserver extends IInterface {

    void packageDeleted(String packageName, int returnCode) throws RemoteException;

    abstract class Stub extends Binder implements IPmDeleteObserver {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IPmDeleteObserver";

        static final int TRANSACTION_packageDeleted = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPmDeleteObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPmDeleteObserver) {
                return (IPmDeleteObserver) iin;
            }
            return new PmDeleteObserverProxy(obj);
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
                case TRANSACTION_packageDeleted: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    int returnCode = data.readInt();
                    packageDeleted(packageName, returnCode);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class PmDeleteObserverProxy implements IPmDeleteObserver {
            private final IBinder remote;

            PmDeleteObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void packageDeleted(String packageName, int returnCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(returnCode);
                    remote.transact(Stub.TRANSACTION_packageDeleted, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
