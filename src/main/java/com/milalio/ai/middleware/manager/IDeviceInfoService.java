package com.milalio.ai.middleware.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the device service "NextDeviceInfoService".
 */
public interface IDeviceInfoService extends IInterface {

    String getBrand() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    int getCount() throws RemoteException;

    String getDeviceType() throws RemoteException;

    String getOsName() throws RemoteException;

    String getDeviceName() throws RemoteException;

    String getSerial() throws RemoteException;

    String getVersion() throws RemoteException;

    String getModel() throws RemoteException;

    String getHostName() throws RemoteException;

    List<String> getTags() throws RemoteException;

    String getImei() throws RemoteException;

    int checkPermission(String key) throws RemoteException;

    StrategyInfo getStrategy(String key) throws RemoteException;

    int setConfig(String key, int value) throws RemoteException;

    int updateConfig(String key, int value) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceInfoService {
        private static final String DESCRIPTOR = "com.milalio.ai.middleware.manager.IDeviceInfoService";

        static final int TRANSACTION_getBrand = 1;
        static final int TRANSACTION_isEnabled = 2;
        static final int TRANSACTION_getCount = 3;
        static final int TRANSACTION_getDeviceType = 4;
        static final int TRANSACTION_getOsName = 5;
        static final int TRANSACTION_getDeviceName = 6;
        static final int TRANSACTION_getSerial = 7;
        static final int TRANSACTION_getVersion = 8;
        static final int TRANSACTION_getModel = 9;
        static final int TRANSACTION_getHostName = 10;
        static final int TRANSACTION_getTags = 11;
        static final int TRANSACTION_getImei = 12;
        static final int TRANSACTION_checkPermission = 13;
        static final int TRANSACTION_getStrategy = 14;
        static final int TRANSACTION_setConfig = 15;
        static final int TRANSACTION_updateConfig = 16;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceInfoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDeviceInfoService) {
                return (IDeviceInfoService) iin;
            }
            return new DeviceInfoServiceProxy(obj);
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
                case TRANSACTION_getBrand: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getBrand();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _res = isEnabled();
                    reply.writeNoException();
                    reply.writeInt(_res ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int _res = getCount();
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getDeviceType: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getDeviceType();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getOsName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getOsName();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getDeviceName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getDeviceName();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getSerial: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getSerial();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getVersion();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getModel: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getModel();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getHostName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getHostName();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_getTags: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _res = getTags();
                    reply.writeNoException();
                    reply.writeStringList(_res);
                    return true;
                }
                case TRANSACTION_getImei: {
                    data.enforceInterface(DESCRIPTOR);
                    String _res = getImei();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case TRANSACTION_checkPermission: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    int _res = checkPermission(key);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_getStrategy: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    StrategyInfo _res = getStrategy(key);
                    reply.writeNoException();
                    if (_res != null) {
                        reply.writeInt(1);
                        _res.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    int value = data.readInt();
                    int _res = setConfig(key, value);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
                case TRANSACTION_updateConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    int value = data.readInt();
                    int _res = updateConfig(key, value);
                    reply.writeNoException();
                    reply.writeInt(_res);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class DeviceInfoServiceProxy implements IDeviceInfoService {
            private final IBinder remote;

            DeviceInfoServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getBrand() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getBrand, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isEnabled, data, reply, 0);
                    reply.readException();
                    _res = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getCount, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getDeviceType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getDeviceType, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getOsName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getOsName, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getDeviceName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getDeviceName, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getSerial() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getSerial, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getModel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getModel, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getHostName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getHostName, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public List<String> getTags() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getTags, data, reply, 0);
                    reply.readException();
                    _res = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getImei() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getImei, data, reply, 0);
                    reply.readException();
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int checkPermission(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    remote.transact(Stub.TRANSACTION_checkPermission, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public StrategyInfo getStrategy(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                StrategyInfo _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    remote.transact(Stub.TRANSACTION_getStrategy, data, reply, 0);
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _res = StrategyInfo.CREATOR.createFromParcel(reply);
                    } else {
                        _res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setConfig(String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(value);
                    remote.transact(Stub.TRANSACTION_setConfig, data, reply, 0);
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int updateConfig(String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(value);
                    remote.transact(Stub.TRANSACTION_updateConfig, data, reply, 0);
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
