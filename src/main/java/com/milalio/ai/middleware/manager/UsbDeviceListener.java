/*
 * Callback receiving a mount or unmount command code together with the affected volume.
 */
package com.milalio.ai.middleware.manager;

/**
 * USB设备监听接口
 */
public interface UsbDeviceListener {
    public void onUsbDeviceEvent(int cmd, UsbDeviceInfo usbDevice);
}
