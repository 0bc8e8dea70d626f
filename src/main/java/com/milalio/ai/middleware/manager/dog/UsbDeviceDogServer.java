/*
 * Lists mounted removable storage volumes and relays media mount and unmount broadcasts to a
 * UsbDeviceListener. getUsbDevices reads StorageManager's volume list by reflection, along with
 * each volume's path, label, state and removability. It keeps the mounted removable ones and
 * stores the result in a static list shared by all instances. The two-argument constructor
 * registers a UsbMountReceiver for mount and unmount intents with a file data scheme. That
 * receiver calls getUsbDevices, fills usbDevice and calls notifyListener. The one-argument
 * constructor registers nothing and only serves direct queries.
 */
package com.milalio.ai.middleware.manager.dog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.UsbDeviceInfo;
import com.milalio.ai.middleware.manager.UsbDeviceListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UsbDeviceDogServer {


    private static final String TAG = "UsbDeviceDogServer";
    /**
     * The list is replaced on each scan, not appended to, so every instance sees only the most
     * recent scan.
     */
    static List<UsbDeviceInfo> usbDevices = new ArrayList<UsbDeviceInfo>();
    /**
     * One object is reused for every event, and the receiver overwrites its fields before each
     * notification, so a listener that keeps the reference sees later events' values.
     */
    UsbDeviceInfo usbDevice = new UsbDeviceInfo();
    private final BroadcastReceiver receiver = new UsbMountReceiver(this);
    public UsbDeviceListener listener;
    private Context context;

    public UsbDeviceDogServer(Context context){
        final IntentFilter intentFilter = new IntentFilter();
        this.context =  context;
    }

    /**
     * 获取已插入的USB
     */
    public List<UsbDeviceInfo> getUsbDevices() {
        List<UsbDeviceInfo> devices = new ArrayList<UsbDeviceInfo>();
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Method getVolumeList;
        try {
            // getVolumeList is reached by reflection. Any failure in these lookups or calls lands
            // in the catch blocks and leaves an empty or partial list.
            getVolumeList = StorageManager.class.getMethod("getVolumeList");
            getVolumeList.setAccessible(true);
            Object[] mstorageVolume = (Object[]) getVolumeList.invoke(mStorageManager);// 通过反射来得到 StorageVolume[]
            if (mstorageVolume != null) {//遍历所有的存储设备
                for (int i = 0; i < mstorageVolume.length; i++) {
                    Object storageVolumeElement = mstorageVolume[i];       // 下面开始通过反射机制来读取未知类型变量的内部属性
                    String mPath = (String) storageVolumeElement.getClass().getMethod("getPath").invoke(storageVolumeElement);               // 得到StorageVolume对象的getPath方法的参数
                    String userLabel = (String) storageVolumeElement.getClass().getMethod("getUserLabel").invoke(storageVolumeElement);     // 再通过getUserLabel()得到用户自定义的名字，比如64G盘等
                    String stateStorage = (String) storageVolumeElement.getClass().getMethod("getState").invoke(storageVolumeElement);     // 通过getState()得到相应的状态信息，比如mounted等
                    Boolean isRemovable = (Boolean) storageVolumeElement.getClass().getMethod("isRemovable").invoke(storageVolumeElement);   // 检测是否是移动设备

                    // Only volumes that are both mounted and removable are kept. A null state or
                    // null removable flag throws here, and the catch-all then ends the scan.
                    if (stateStorage.equals(Environment.MEDIA_MOUNTED) && isRemovable) {

                        Log.d(TAG, "get usb info:" + i + " path:" + mPath + " lable:" + userLabel + " state:" + stateStorage + " isRemove:" + isRemovable);
                        UsbDeviceInfo deviceInfo = new UsbDeviceInfo();
                        deviceInfo.path = mPath;
                        if (userLabel != null) {
                            deviceInfo.label = userLabel;
                        } else {
                            // Without a user label, the last path segment becomes the label, e.g.
                            // /storage/ABCD-1234 gives ABCD-1234.
                            deviceInfo.label = mPath.substring(mPath.lastIndexOf("/") + 1);
                        }
                        devices.add(deviceInfo);
                    }

                }
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.e(TAG, e.getClass().getName());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e(TAG, e.getClass().getName());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e(TAG, e.getClass().getName());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            Log.e(TAG, e.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getClass().getName());
        }

        // This line is reached even after an exception, so the shared list then holds whatever was
        // collected before the failure.
        usbDevices = devices;
        return devices;
    }

    /**
     * Runs on the thread that delivered the broadcast; with no listener the event is dropped.
     */
    final void notifyListener(int cmd, UsbDeviceInfo usbDevice) {
        if (listener != null) {
            listener.onUsbDeviceEvent(cmd, usbDevice);
            Log.e(TAG, "sendmessage-----cmd = " + cmd + " , usbDevice = " + usbDevice);

        }
    }


    public UsbDeviceDogServer(Context context, UsbDeviceListener listener) {
        this.listener = listener;
        final IntentFilter intentFilter = new IntentFilter();
        this.context =  context;
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media intents carry a file: URI as their data, and a filter without a matching scheme
        // would not match them.
        intentFilter.addDataScheme("file");
        Log.e(TAG, "sendmessage-----context = " + context);
        context.registerReceiver(receiver, intentFilter);

    }

    /**
     * Only unregisters when a listener was supplied, because only the two-argument constructor
     * registers the receiver.
     */
    public void unregister() {

        if (listener != null) {
            context.unregisterReceiver(receiver);
        }
    }

}
