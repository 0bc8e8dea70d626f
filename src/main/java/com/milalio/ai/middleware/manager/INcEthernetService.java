package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "NextEthService".
 */
public interface INcEthernetService extends IInterface {

    boolean setEnabled(boolean enabled) throws RemoteException;

    String getSubnetMask() throws RemoteException;

    String getIpAddress() throws RemoteException;

    String getMacAddress() throws RemoteException;

    boolean isConnected() throws RemoteException;

    int getMode() throws RemoteException;

    boolean isRunning() throws RemoteException;

    boolean isUp() throws RemoteException;

    String getGateway() throws RemoteException;

    boolean setStaticConfig(boolean useDhcp, String ip, String netmask, String gateway, String dns) throws RemoteException;

    abstract class Stub extends Binder implements INcEthernetService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.INcEthernetService";

        static final int TRANSACTION_setEnabled = 1;
        static final int TRANSACTION_getSubnetMask = 2;
        static final int TRANSACTION_getIpAddress = 3;
        static final int TRANSACTION_getMacAddress = 4;
        static final int TRANSACTION_isConnected = 5;
        static final int TRANSACTION_getMode = 6;
        static final int TRANSACTION_isRunning = 7;
        static final int TRANSACTION_isUp = 8;
        static final int TRANSACTION_getGateway = 9;
        static final int TRANSACTION_setStaticConfig = 10;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static INcEthernetService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INcEthernetService) {
                return (INcEthernetService) iin;
            }
            return new NcEthernetServiceProxy(obj);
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
                case TRANSACTION_setEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = (0 != data.readInt());
                    boolean _res = setEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSubnetMask: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getSubnetMask();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getIpAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getIpAddress();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getMacAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getMacAddress();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_isConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _res = isConnected();
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = getMode();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_isRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _res = isRunning();
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isUp: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _res = isUp();
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getGateway: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getGateway();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_setStaticConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean useDhcp = (0 != data.readInt());
                    String ip = data.readString();
                    String netmask = data.readString();
                    String gateway = data.readString();
                    String dns = data.readString();
                    boolean _res = setStaticConfig(useDhcp, ip, netmask, gateway, dns);
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class NcEthernetServiceProxy implements INcEthernetService {
            private final IBinder remote;

            NcEthernetServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_setEnabled, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getSubnetMask() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getSubnetMask, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getIpAddress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getIpAddress, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getMacAddress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getMacAddress, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isConnected, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getMode, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isRunning, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public boolean isUp() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isUp, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getGateway() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getGateway, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public boolean setStaticConfig(boolean useDhcp, String ip, String netmask, String gateway, String dns) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(useDhcp ? 1 : 0);
                    data.writeString(ip);
                    data.writeString(netmask);
                    data.writeString(gateway);
                    data.writeString(dns);
                    remote.transact(Stub.TRANSACTION_setStaticConfig, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }
        }
    }
}
