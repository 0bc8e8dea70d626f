package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback handed to IAuthInfoService.requestCode. The code calls none of its methods.
 */
public interface ICodeTokenCallback extends IInterface {

    abstract class Stub extends Binder implements ICodeTokenCallback {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.ICodeTokenCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICodeTokenCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICodeTokenCallback) {
                return (ICodeTokenCallback) iin;
            }
            return new CodeTokenCallbackProxy(obj);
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

        private static class CodeTokenCallbackProxy implements ICodeTokenCallback {
            private final IBinder remote;

            CodeTokenCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
