/*
 * Wraps a UsbDeviceManagerService that each instance creates for itself, not a singleton, to list
 * USB devices and to add or remove a UsbDeviceListener.
 */
package com.milalio.ai.middleware.manager;

import android.content.Context;
import android.util.Log;

import com.milalio.ai.middleware.manager.service.UsbDeviceManagerService;

import java.util.List;

public class UsbDeviceManager {
    public static final int COMMAND_READ = 61698;
    public static final int COMMAND_WRITE = 61697;
    private static final String tag = "UsbDeviceManager";
    private UsbDeviceManagerService usbService;

    public UsbDeviceManager(Context context) {
        usbService = new UsbDeviceManagerService(context);
    }

    public List<UsbDeviceInfo> getUsbDevices() {
        UsbDeviceManagerService service = this.usbService;
        if (service != null) {
            return service.getUsbDevices();
        }
        Log.e(tag, "error, mUsbService get fail!");
        // Without a service this returns null rather than an empty list.
        return null;
    }

    public synchronized int sendCommand(UsbDeviceListener usbDeviceListener) {
        // sendCommand removes the listener through unregisterListener, and sendRequest below adds
        // it through registerListener. Both return the service's int.
        return this.usbService.unregisterListener(usbDeviceListener);
    }

    public synchronized int sendRequest(UsbDeviceListener usbDeviceListener) {
        return this.usbService.registerListener(usbDeviceListener);
    }
}
