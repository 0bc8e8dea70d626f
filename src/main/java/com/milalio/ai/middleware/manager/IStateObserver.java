package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Observer handed to IPmInstallService.registerStateObserver. The code calls none of its methods.
 */
public interface IStateObserver extends IInterface {

    abstract class Stub extends Binder implements IStateObserver {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IStateObserver";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IStateObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IStateObserver) {
                return (IStateObserver) iin;
            }
            return new StateObserverProxy(obj);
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
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class StateObserverProxy implements IStateObserver {
            private final IBinder remote;

            StateObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
