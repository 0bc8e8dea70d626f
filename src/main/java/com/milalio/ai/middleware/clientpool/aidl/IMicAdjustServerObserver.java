package com.milalio.ai.middleware.clientpool.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Observer handed to IMicAdjustService.registerObserver. The code calls none of its methods.
 */
public interface IMicAdjustServerObserver extends IInterface {

    abstract class Stub extends Binder implements IMicAdjustServerObserver {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.clientpool.aidl.IMicAdjustServerObserver";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMicAdjustServerObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMicAdjustServerObserver) {
                return (IMicAdjustServerObserver) iin;
            }
            return new MicAdjustServerObserverProxy(obj);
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

        private static class MicAdjustServerObserverProxy implements IMicAdjustServerObserver {
            private final IBinder remote;

            MicAdjustServerObserverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
