/*
 * Plain holder for one mounted removable volume: its display label and its mount path.
 */
package com.milalio.ai.middleware.manager;

public class UsbDeviceInfo {
    public String label;
    public String path;
}
