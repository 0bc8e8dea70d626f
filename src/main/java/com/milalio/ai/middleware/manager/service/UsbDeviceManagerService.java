/*
 * Manages USB volume listeners by giving each one its own UsbDeviceDogServer, whose broadcast
 * receiver calls back that listener. A separate server created without a listener answers
 * getUsbDevices and never registers a receiver. registerListener rejects null and any listener
 * already held by a server. unregisterListener unregisters and removes the servers holding the
 * given listener.
 */
package com.milalio.ai.middleware.manager.service;

import android.content.Context;
import android.util.Log;

import com.milalio.ai.middleware.manager.UsbDeviceInfo;
import com.milalio.ai.middleware.manager.UsbDeviceListener;
import com.milalio.ai.middleware.manager.dog.UsbDeviceDogServer;

import java.util.ArrayList;
import java.util.List;

public class UsbDeviceManagerService {
    private final String TAG = "UsbDeviceManagerService";

    private ArrayList<UsbDeviceDogServer> dogServers = new ArrayList<>();
    private Context context;
    private UsbDeviceDogServer dogServer;

    public UsbDeviceManagerService(Context c) {
        super();
        Log.i(TAG, "Start new UsbDeviceManagerService .....");
        this.context = c;
        dogServer = new UsbDeviceDogServer(this.context);
    }

    public int registerListener(UsbDeviceListener l) {

        if (l == null) {
            Log.e(TAG, "error, UsbDevice module register CallBack NetWorkListener fail!");
            return -1;
        }

        Log.e(TAG, "sListeners.isEmpty() = " + dogServers.isEmpty() + " , sListeners.size() = " + dogServers.size());
        for (int i = 0; i < dogServers.size(); i++) {
            UsbDeviceDogServer temp = dogServers.get(i);
            if (temp.listener == l) {
                Log.e(TAG, "error, this UsbDeviceListener is registered!");
                return -1;
            }
        }

        // Each registration adds one more receiver with the same filter, so every broadcast
        // triggers one rescan per listener.
        UsbDeviceDogServer dog = new UsbDeviceDogServer(context, l);
        dogServers.add(dog);

        return 0;
    }


    public int unregisterListener(UsbDeviceListener l) {
        if (l == null) {
            Log.e(TAG, "error, UsbDevice module unregister CallBack NetWorkListener fail!");
            return -1;
        }
        Log.e(TAG, "remove listener.size =" + dogServers.size());
        // Removing inside the forward loop shifts the next element into index i, which the
        // increment then skips. Because duplicates are rejected, at most one server matches.
        for (int i = 0; i < dogServers.size(); i++) {
            UsbDeviceDogServer temp = dogServers.get(i);
            if (temp.listener == l) {
                temp.unregister();
                dogServers.remove(temp);
                Log.e(TAG, "remove listener =" + l);
            }
        }
        // Returns 0 even when no server held the listener.
        return 0;
    }

    public List<UsbDeviceInfo> getUsbDevices() {
        return dogServer.getUsbDevices();
    }


}
