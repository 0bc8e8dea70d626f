/*
 * Turns each media mount or unmount broadcast into a listener event. It rescans the volumes and
 * looks for one whose path occurs in the intent's data URI, so it can borrow that volume's label.
 * It then writes the label and URI into the server's shared usbDevice and notifies with a command
 * code.
 */
package com.milalio.ai.middleware.manager.dog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.milalio.ai.middleware.manager.UsbDeviceInfo;

import java.util.List;

class UsbMountReceiver extends BroadcastReceiver {
    final UsbDeviceDogServer server;

    UsbMountReceiver(UsbDeviceDogServer serv) {
        this.server = serv;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String uri = intent.getDataString();


        String label = null;
        List<UsbDeviceInfo> usbDeviceList = server.getUsbDevices();
        Log.d("TAG", "usbDeviceList.size() = " + usbDeviceList.size());
        for (int i = 0; i < usbDeviceList.size(); i++) {
            UsbDeviceInfo dev = usbDeviceList.get(i);
            Log.d("TAG", "dev.usburi = " + dev.path + " , uri = " + uri);
            if (uri.indexOf(dev.path) != -1) {
                label = dev.label;
                break;
            }
        }

        if (label == null) {
            String[] diskName = uri.split("/");
            server.usbDevice.label = diskName[diskName.length - 1];
            server.usbDevice.path = uri;
        } else {
            server.usbDevice.label = label;
            server.usbDevice.path = uri;
        }

        // -1 remains only when the action is neither of the two registered ones.
        int cmd = -1;
        Log.d("TAG", "sdcard action:::::" + action);
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action))
            cmd = 0xf101;
        else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action))
            cmd = 0xf102;

        server.notifyListener(cmd, server.usbDevice);
    }
}
