/*
 * Wraps the Ethernet binder registered as "NextEthService". The constructor looks it up into a
 * static field, and each synchronized method forwards one remote call. Fallbacks depend on the
 * return type: false for booleans, an empty string for addresses, -1 for the int. They cover both
 * a missing binder and any exception. Because the field is static, constructing another instance
 * replaces the proxy used by all of them.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.INcEthernetService;

public class NcEthernetManagerService {

    private final String tag = NcEthernetManagerService.class.getSimpleName();
    private static INcEthernetService ethernetService;
    public NcEthernetManagerService() {
        Log.i(tag, "Start new NcEthernetManagerService .....");
        ethernetService = INcEthernetService.Stub.asInterface(ServiceManager.getService("NextEthService"));
        if (ethernetService == null){
            Log.e(tag, "error, mNcEthernetService = " + ethernetService);
        }
    }

    /**
     * Returns whatever boolean the remote setEnabled reports. false also covers the unbound and
     * failure cases, so false alone does not show whether the remote side was reached.
     */
    public synchronized boolean setEthernetEnabled(boolean enabled) {
        if (ethernetService == null) {
            return false;
        }
        try {
            return ethernetService.setEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized String getEthernetMac() {
        if (ethernetService == null) {
            return "";
        }
        try {
            return ethernetService.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getEthernetIp() {
        if (ethernetService == null) {
            return "";
        }
        try {
            return ethernetService.getIpAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getEthernetGateway() {
        if (ethernetService == null) {
            return "";
        }
        try {
            return ethernetService.getGateway();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized boolean isEthernetConnected() {
        if (ethernetService == null) {
            return false;
        }
        try {
            return ethernetService.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the remote getMode() value; -1 means unbound or failed.
     */
    public synchronized int getEthernetSpeed() {
        if (ethernetService == null) {
            return -1;
        }
        try {
            return ethernetService.getMode();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Plugged-in, available and connected map to the remote isRunning, isUp and isConnected
     * respectively.
     */
    public synchronized boolean isEthernetPluggedIn() {
        if (ethernetService == null) {
            return false;
        }
        try {
            return ethernetService.isRunning();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized boolean isEthernetAvailable() {
        if (ethernetService == null) {
            return false;
        }
        try {
            return ethernetService.isUp();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized String getEthernetNetmask() {
        if (ethernetService == null) {
            return "";
        }
        try {
            return ethernetService.getSubnetMask();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * All five arguments go to the remote setStaticConfig unchanged; this method does not inspect
     * useDhcp or the address strings before forwarding them. Returns false when unbound or on
     * failure.
     */
    public synchronized boolean setStaticConfig(boolean useDhcp, String ip, String netmask, String gateway, String dns) {
        if (ethernetService == null) {
            return false;
        }
        try {
            return ethernetService.setStaticConfig(useDhcp, ip, netmask, gateway, dns);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
