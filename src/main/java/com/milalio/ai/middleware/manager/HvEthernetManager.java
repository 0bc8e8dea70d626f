/*
 * Singleton access to Ethernet state and settings through one NcEthernetManagerService, plus a
 * nested DhcpNetwork helper for IP configuration that shares the same service. Both objects are
 * built by the outer private constructor and stored in static fields, so DhcpNetwork reads the
 * outer service directly rather than holding its own. Each service-backed method logs and returns
 * a fallback when the service is null: an empty string for addresses, false for booleans and -1
 * for the type.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

import com.milalio.ai.middleware.manager.service.NcEthernetManagerService;

public class HvEthernetManager {
    private final String tag = "HvEthernetManager";
    private static HvEthernetManager instance;
    private static NcEthernetManagerService service;
    /**
     * Set together with service in the constructor, so getDhcpNetwork returns it without a null
     * check.
     */
    private static DhcpNetwork dhcpNetwork;

    private HvEthernetManager() {
        service = new NcEthernetManagerService();
        dhcpNetwork = new DhcpNetwork();
    }

    public static HvEthernetManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new HvEthernetManager();
            return instance;
        }
    }

    /**
     * 获取以太网静态网络配置方法
     */
    public synchronized DhcpNetwork getDhcpNetwork() {
        // Returns the one shared helper. Its methods lock the helper, not this manager, so they
        // can run alongside calls made on the manager.
        return dhcpNetwork;
    }

    /**
     * 获取以太网DNS地址
     *
     * @return DNS地址
     */
    public synchronized String getEthernetDns() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[getEthernetDns] is null");
            return "";
        }
        return service.getEthernetNetmask();
    }

    /**
     * 获取以太网默认网关
     *
     * @return 网关地址
     */
    public synchronized String getEthernetGateway() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[getEthernetGateway] is null");
            return "";
        }
        return service.getEthernetGateway();
    }

    /**
     * 获取以太网IP地址
     *
     * @return IP地址
     */
    public synchronized String getEthernetIpAddress() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[getEthernetIpAddress] is null");
            return "";
        }
        return service.getEthernetIp();
    }


    /**
     * 获取以太网子网掩码
     *
     * @return 子网掩码
     */
    public synchronized String getEthernetNetmask() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[getEthernetNetmask] is null");
            return "";
        }
        return service.getEthernetNetmask();
    }

    /**
     * 获取以太网状态
     */
    public synchronized boolean getEthernetStatus() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[getEthernetStatus] is null");
            return false;
        }
        return service.isEthernetConnected();
    }

    /**
     * 获取当前以太网类型
     *
     * @return -1, failed.
     */
    public synchronized int getEthernetType() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[getEthernetType] is null");
            return -1;
        }
        // -1 is the missing-service fallback. Otherwise the value from getEthernetSpeed is
        // returned as is.
        return service.getEthernetSpeed();
    }

    /**
     * 以太网状态
     *
     * @return true,以太网状态可用
     */

    public synchronized boolean isEthernetAvailable() {
        if (service == null) {
            Log.e(tag, "error, eManagerService[isEthernetAvailable] is null");
            return false;
        }
        return service.isEthernetPluggedIn();
    }

    /**
     * 设置以太网开关
     *
     * @param enableState 开关状态
     */
    public synchronized boolean setEthernetSwitch(boolean enableState) {
        if (service == null) {
            Log.e(tag, "error, eManagerService[setEthernetSwitch] is null");
            return false;
        }
        // enableState is forwarded unchanged and the service's boolean is returned. false also
        // covers the missing-service case.
        return service.setEthernetEnabled(enableState);
    }



    /**
     * Static nested class with no instance fields. It relies on the outer static service being
     * assigned before use.
     */
    public static class DhcpNetwork {
        private static final String tag = "DhcpNetwork";

        /**
         * 获取以太网dhcp状态
         *
         * @return true, 当前为dhcp模式
         */
        public synchronized boolean isEthernetDhcp() {
            if (service == null) {
                Log.e(tag, "error, eManagerService[isEthernetDhcp] is null");
                return false;
            }
            return service.isEthernetAvailable();
        }

        /**
         * Private, so only code inside HvEthernetManager can create it, which the outer
         * constructor does.
         */
        private DhcpNetwork() {
        }

        /**
         * 配置以太网IP地址
         *
         * @param dhcpModeEnabled 是否使用dhcp
         * @param ipAddress       IP地址
         * @param netmask         子网掩码
         * @param gateway         网关
         * @param dnsServers      DNS地址
         */
        public synchronized boolean setEthernetIpConfiguration(boolean dhcpModeEnabled, String ipAddress, String netmask, String gateway, String dnsServers) {
            if (service == null) {
                Log.e(tag, "error, eManagerService[setEthernetIpConfiguration] is null");
                return false;
            }
            // All five arguments go to setStaticConfig together, including dhcpModeEnabled. No
            // address string is validated here.
            return service.setStaticConfig(dhcpModeEnabled, ipAddress, netmask, gateway, dnsServers);
        }
    }

}
