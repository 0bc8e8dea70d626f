package com.milalio.ai.middleware;

import android.content.res.Resources;
import android.os.Build;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.milalio.ai.middleware.clientpool.aidl.IEyeProtectorServerObserver;
import com.milalio.ai.middleware.clientpool.aidl.IMicAdjustServerObserver;
import com.milalio.ai.middleware.manager.IAuthInfoService;
import com.milalio.ai.middleware.manager.IBaseParameterService;
import com.milalio.ai.middleware.manager.ICodeTokenCallback;
import com.milalio.ai.middleware.manager.IDeviceInfoService;
import com.milalio.ai.middleware.manager.IEyeProtectorService;
import com.milalio.ai.middleware.manager.IMicAdjustService;
import com.milalio.ai.middleware.manager.INcEthernetService;
import com.milalio.ai.middleware.manager.IPmDeleteObserver;
import com.milalio.ai.middleware.manager.IPmInstallObserver;
import com.milalio.ai.middleware.manager.IPmInstallService;
import com.milalio.ai.middleware.manager.ISoundEffectService;
import com.milalio.ai.middleware.manager.ISpecialFunService;
import com.milalio.ai.middleware.manager.IStateObserver;
import com.milalio.ai.middleware.manager.StrategyInfo;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the learning pad's system side, which is the device's and not served: the device
 * services that the managers of com.milalio.ai.middleware.manager look up in the ServiceManager, by
 * the names they use, and the vendor's settings package whose presence tells the app it runs on the
 * pad. Each service answers plainly: it keeps what is set and gives it back, reads the device's own
 * values (Build, display, network interfaces), and calls the install and delete observers back. The
 * host of a run hands the services to its service manager (a pad's system registers its own).
 */
public final class DeviceServicesStandIn {

    public static final String SETTINGS_PACKAGE = "com.milalio.ai.settings";

    /** The device's service manager, which takes each service by name with its binder interface. */
    public interface ServiceManager {
        void addService(String name, Class<? extends IInterface> type, IInterface service);
    }

    private DeviceServicesStandIn() {
    }

    /** Hands every device service to the service manager; the pad's identity is its device code and serial. */
    public static void install(String deviceCode, String serial, ServiceManager serviceManager) {
        serviceManager.addService("NextAuthInfoService", IAuthInfoService.class, new AuthInfoService(deviceCode));
        serviceManager.addService("NextDeviceInfoService", IDeviceInfoService.class, new DeviceInfoService(serial));
        serviceManager.addService("NextEyeProtectorService", IEyeProtectorService.class, new EyeProtectorService());
        serviceManager.addService("NextMicAdjustService", IMicAdjustService.class, new MicAdjustService());
        serviceManager.addService("NextEthService", INcEthernetService.class, new EthernetService());
        serviceManager.addService("NextSoundEffectService", ISoundEffectService.class, new SoundEffectService());
        serviceManager.addService("NextBaseParameterService", IBaseParameterService.class, new BaseParameterService());
        serviceManager.addService("NextSpecialFunService", ISpecialFunService.class, new SpecialFunService());
        serviceManager.addService("NextPmInstallService", IPmInstallService.class, new PmInstallService());
    }

    /** The hardware address of a network interface ("eth0", "wlan0"), or "" when the device has none. */
    private static String mac(String name) {
        try {
            NetworkInterface nic = NetworkInterface.getByName(name);
            byte[] address = nic == null ? null : nic.getHardwareAddress();
            if (address == null) return "";
            StringBuilder out = new StringBuilder();
            for (byte b : address) out.append(out.length() == 0 ? "" : ":").append(String.format("%02x", b));
            return out.toString();
        } catch (java.net.SocketException e) {
            return "";
        }
    }

    /** The pad's account: its device code, one auth code, and access/refresh tokens kept until a new one is asked for. */
    private static final class AuthInfoService extends IAuthInfoService.Stub {
        private final String deviceCode;
        private final String authCode = UUID.randomUUID().toString();
        private final List<ICodeTokenCallback> codeRequests = new ArrayList<>();
        private String accessToken;
        private String refreshToken;

        AuthInfoService(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        @Override public String getUserToken() { return deviceCode; }
        @Override public String getAuthInfo() { return authCode; }

        @Override
        public synchronized String getRefreshToken(boolean reqNewAccessToken) {
            if (reqNewAccessToken || refreshToken == null) refreshToken = UUID.randomUUID().toString();
            return refreshToken;
        }

        @Override
        public synchronized String getAccessToken(boolean reqNewAccessToken) {
            if (reqNewAccessToken || accessToken == null) accessToken = UUID.randomUUID().toString();
            return accessToken;
        }

        /** Kept: the callback declares nothing to call back. */
        @Override public synchronized void requestCode(ICodeTokenCallback callback) { codeRequests.add(callback); }
    }

    /**
     * The pad's device information, each answer what DeviceInfoManager asks the call for (named beside it), and its
     * settings (HvInfo): a key with an int value, an app's strategy enabled when its value is not 0.
     */
    private static final class DeviceInfoService extends IDeviceInfoService.Stub {
        private final String serial;
        private final Map<String, Integer> settings = new LinkedHashMap<>();

        DeviceInfoService(String serial) {
            this.serial = serial;
        }

        @Override public String getBrand() { return Build.VERSION.RELEASE; } // getAndroidVersion
        @Override public boolean isEnabled() { return false; } // isAssistantEnabled: the pad here has no voice assistant
        @Override public int getCount() { return Process.myUid() / 100000; } // getDevCurUserId
        @Override public String getDeviceType() { return Build.MODEL; } // getDeviceModel
        @Override public String getOsName() { return serial; } // getDeviceSnInfo
        @Override public String getDeviceName() { return mac("eth0"); } // getEthMacInfo
        @Override public String getSerial() { return Build.HARDWARE; } // getHardwareVersion
        @Override public String getVersion() { return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Build.TIME)); } // getRomBuildDate
        @Override public String getModel() { return Build.DISPLAY; } // getRomSoftVersion
        @Override public String getImei() { return mac("wlan0"); } // getWifiMacInfo

        @Override
        public String getHostName() { // getScreenSize, in inches
            DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
            return String.format(Locale.US, "%.1f", Math.hypot(m.widthPixels / m.xdpi, m.heightPixels / m.ydpi));
        }

        @Override public synchronized List<String> getTags() { return new ArrayList<>(settings.keySet()); } // getStrategyAppList
        @Override public synchronized int checkPermission(String key) { return settings.remove(key) != null ? 0 : -1; } // deleteHvInfo

        @Override
        public synchronized StrategyInfo getStrategy(String key) { // getStrategyStatus
            if (!settings.containsKey(key)) return null;
            StrategyInfo info = new StrategyInfo();
            info.setPackageName(key);
            info.setEnable(settings.get(key) != 0);
            return info;
        }

        @Override public synchronized int setConfig(String key, int value) { return settings.putIfAbsent(key, value) == null ? 0 : -1; } // insertHvInfo

        @Override
        public synchronized int updateConfig(String key, int value) { // updateHvInfo
            if (!settings.containsKey(key)) return -1;
            settings.put(key, value);
            return 0;
        }
    }

    /** Eye protection: its mode (state on when not 0) and since when, colour temperature and level. */
    private static final class EyeProtectorService extends IEyeProtectorService.Stub {
        private final List<IEyeProtectorServerObserver> observers = new ArrayList<>();
        private int mode;
        private long modeSince = SystemClock.elapsedRealtime();
        private int temperature;
        private int level;

        @Override
        public synchronized int setMode(int mode) {
            this.mode = mode;
            modeSince = SystemClock.elapsedRealtime();
            return 0;
        }

        @Override public synchronized int getMode() { return mode; }
        @Override public synchronized int setTemperature(int temperature) { this.temperature = temperature; return 0; }
        @Override public synchronized int getTemperature() { return temperature; }
        @Override public synchronized int setLevel(int level) { this.level = level; return 0; }
        @Override public synchronized int getLevel() { return level; }
        /** Seconds in the current mode. */
        @Override public synchronized int getDuration() { return (int) ((SystemClock.elapsedRealtime() - modeSince) / 1000); }
        @Override public synchronized int getState() { return mode != 0 ? 1 : 0; }
        @Override public synchronized int registerObserver(IEyeProtectorServerObserver observer) { observers.add(observer); return 0; }
    }

    /** The microphone: volume, sensitivity and noise level; on while its volume is above 0. */
    private static final class MicAdjustService extends IMicAdjustService.Stub {
        private final List<IMicAdjustServerObserver> observers = new ArrayList<>();
        private int volume;
        private int sensitivity;
        private int noiseLevel;

        @Override public synchronized int setVolume(int volume) { this.volume = volume; return 0; }
        @Override public synchronized int getVolume(int type) { return volume; }
        @Override public synchronized int setSensitivity(int sensitivity) { this.sensitivity = sensitivity; return 0; }
        @Override public synchronized int getSensitivity(int type) { return sensitivity; }
        @Override public synchronized int setNoiseLevel(int level) { noiseLevel = level; return 0; }
        @Override public synchronized int adjustVolume(int volume) { this.volume += volume; return this.volume; }
        @Override public synchronized boolean isEnabled(int volume) { return this.volume > 0; }
        @Override public synchronized int registerObserver(IMicAdjustServerObserver observer) { observers.add(observer); return 0; }
    }

    /** The Ethernet port: on or off, DHCP (mode 0) or the static address set (mode 1). */
    private static final class EthernetService extends INcEthernetService.Stub {
        private boolean enabled;
        private boolean dhcp = true;
        private String ip = "";
        private String netmask = "";
        private String gateway = "";
        private String dns = "";

        @Override public synchronized boolean setEnabled(boolean enabled) { this.enabled = enabled; return true; }
        @Override public synchronized String getSubnetMask() { return netmask; }
        @Override public synchronized String getIpAddress() { return ip; }
        @Override public String getMacAddress() { return mac("eth0"); }
        @Override public synchronized boolean isConnected() { return enabled; }
        @Override public synchronized int getMode() { return dhcp ? 0 : 1; }
        @Override public synchronized boolean isRunning() { return enabled; }
        @Override public synchronized boolean isUp() { return enabled; }
        @Override public synchronized String getGateway() { return gateway; }

        @Override
        public synchronized boolean setStaticConfig(boolean useDhcp, String ip, String netmask, String gateway, String dns) {
            this.dhcp = useDhcp;
            this.ip = ip;
            this.netmask = netmask;
            this.gateway = gateway;
            this.dns = dns;
            return true;
        }
    }

    /** The sound effect in use (SoundModeManager reads it back as the current mode). */
    private static final class SoundEffectService extends ISoundEffectService.Stub {
        private int effect;

        @Override public synchronized int getEffectCount() { return effect; }
        @Override public synchronized int applyEffect(int id) { effect = id; return 0; }
    }

    /** The boot logo chosen (ParameterLogoManager saves it by index and reads it back). */
    private static final class BaseParameterService extends IBaseParameterService.Stub {
        private int logo;

        @Override public synchronized int getParamCount() { return logo; }
        @Override public synchronized int getDefaultParam(int index) { logo = index; return 0; }
    }

    /**
     * System controls, as SystemControlManager uses them: provisioned state, third-party install level, the app last
     * stopped, networks removed, shutdown and reboot (a reboot clears what was set).
     */
    private static final class SpecialFunService extends ISpecialFunService.Stub {
        private final Set<Integer> removedNetworks = new HashSet<>();
        private int provisioned;
        private int installLevel;
        private String stoppedApp;
        private boolean shutDown;

        @Override public synchronized int query(int id) { provisioned = id; return 0; }
        @Override public synchronized void shutdown() { shutDown = true; }
        @Override public synchronized void setFlag(int level) { installLevel = level; }
        @Override public synchronized void setLabel(String label) { stoppedApp = label; }
        /** True when the network was there to remove. */
        @Override public synchronized boolean isActive(int id) { return removedNetworks.add(id); }

        @Override
        public synchronized void reset() {
            provisioned = 0;
            installLevel = 0;
            stoppedApp = null;
            shutDown = false;
            removedNetworks.clear();
        }
    }

    /** Packages installed through it (name and file), calling each install and delete observer back with the result. */
    private static final class PmInstallService extends IPmInstallService.Stub {
        private final Map<String, String> installed = new LinkedHashMap<>();
        private final List<IStateObserver> stateObservers = new ArrayList<>();

        @Override public synchronized int registerStateObserver(IStateObserver observer) { stateObservers.add(observer); return 0; }

        @Override
        public synchronized int installPackage(String path, IPmInstallObserver observer, String packageName, int installFlags, int mode)
                throws RemoteException {
            installed.put(packageName, path);
            if (observer != null) observer.packageInstalled(packageName, 1);
            return 0;
        }

        @Override
        public synchronized int deletePackage(String packageName, IPmDeleteObserver observer, int mode) throws RemoteException {
            boolean was = installed.remove(packageName) != null;
            if (observer != null) observer.packageDeleted(packageName, was ? 1 : -1);
            return was ? 0 : -1;
        }
    }
}
