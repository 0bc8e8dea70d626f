package com.milalio.ai.middleware.clientpool.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Observer handed to IEyeProtectorService.registerObserver. The code calls none of its methods.
 */
public interface IEyeProtectorServerObserver extends IInterface {

    abstract class Stub extends Binder implements IEyeProtectorServerObserver {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.clientpool.aidl.IEyeProtectorServerObserver";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IEyeProtectorServerObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEyeProtectorServerObserver) {
                return (IEyeProtectorServerObserver) iin;
            }
            return new EyeProtectorServerObserverProxy(obj);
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

        private static class EyeProtectorServerObserverProxy implements IEyeProtectorServerObserver {
            private final IBinder remote;

            EyeProtectorServerObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
