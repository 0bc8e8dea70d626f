package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the app controller service bound by AppControllerConnection. The code calls none of its methods.
 */
public interface IAppContorller extends IInterface {

    abstract class Stub extends Binder implements IAppContorller {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IAppContorller";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAppContorller asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAppContorller) {
                return (IAppContorller) iin;
            }
            return new AppContorllerProxy(obj);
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

        private static class AppContorllerProxy implements IAppContorller {
            private final IBinder remote;

            AppContorllerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
