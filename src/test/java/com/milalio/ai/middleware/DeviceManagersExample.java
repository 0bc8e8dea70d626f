package com.milalio.ai.middleware;

import android.content.Context;

import com.milalio.ai.middleware.manager.AuthInfoManager;
import com.milalio.ai.middleware.manager.DeviceInfoManager;
import com.milalio.ai.middleware.manager.EyeManager;
import com.milalio.ai.middleware.manager.HvEthernetManager;
import com.milalio.ai.middleware.manager.ICodeTokenCallback;
import com.milalio.ai.middleware.manager.IPmDeleteObserver;
import com.milalio.ai.middleware.manager.IPmInstallObserver;
import com.milalio.ai.middleware.manager.IStateObserver;
import com.milalio.ai.middleware.manager.MicManager;
import com.milalio.ai.middleware.manager.PackageInstallManager;
import com.milalio.ai.middleware.manager.ParameterLogoManager;
import com.milalio.ai.middleware.manager.SoundModeManager;
import com.milalio.ai.middleware.manager.SystemControlManager;
import com.milalio.ai.middleware.manager.UsbDeviceListener;
import com.milalio.ai.middleware.manager.UsbDeviceManager;
import com.pelnotro.learnbetter.host.PadSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example, not a test (the suite does not run it): each public call of the middleware managers, through the device
 * services stand-in, printed with what comes back. Run: mvn -B test -Dtest=DeviceManagersExample
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagersExample {

    private static void print(String call, Object back) {
        System.out.println("== " + call + " -> " + back);
    }

    @Test
    public void callEachManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PadSystem.install("PAD-0001", "SN0001");
        String app = context.getPackageName();

        AuthInfoManager auth = AuthInfoManager.getInstance();
        print("AuthInfoManager.getDeviceCode()", auth.getDeviceCode());
        print("AuthInfoManager.getAuthCode()", auth.getAuthCode());
        print("AuthInfoManager.getAccessToken(false)", auth.getAccessToken(false));
        print("AuthInfoManager.getRefreshedAccessToken(true)", auth.getRefreshedAccessToken(true));
        auth.requestAccessToken(new ICodeTokenCallback.Stub() { });
        print("AuthInfoManager.requestAccessToken(callback)", "asked");

        DeviceInfoManager device = DeviceInfoManager.getInstance();
        print("DeviceInfoManager.getAndroidVersion()", device.getAndroidVersion());
        print("DeviceInfoManager.isAssistantEnabled()", device.isAssistantEnabled());
        print("DeviceInfoManager.getDevCurUserId()", device.getDevCurUserId());
        print("DeviceInfoManager.getDeviceModel()", device.getDeviceModel());
        print("DeviceInfoManager.getDeviceSnInfo()", device.getDeviceSnInfo());
        print("DeviceInfoManager.getEthMacInfo()", device.getEthMacInfo());
        print("DeviceInfoManager.getWifiMacInfo()", device.getWifiMacInfo());
        print("DeviceInfoManager.getHardwareVersion()", device.getHardwareVersion());
        print("DeviceInfoManager.getRomBuildDate()", device.getRomBuildDate());
        print("DeviceInfoManager.getRomSoftVersion()", device.getRomSoftVersion());
        print("DeviceInfoManager.getScreenSize()", device.getScreenSize());
        print("DeviceInfoManager.insertHvInfo(app, 1)", device.insertHvInfo(app, 1));
        print("DeviceInfoManager.getStrategyAppList()", device.getStrategyAppList());
        print("DeviceInfoManager.updateHvInfo(app, 0)", device.updateHvInfo(app, 0));
        print("DeviceInfoManager.getStrategyStatus(app)", device.getStrategyStatus(app));
        print("DeviceInfoManager.deleteHvInfo(app)", device.deleteHvInfo(app));
        print("DeviceInfoManager.getStrategyStatus(app)", device.getStrategyStatus(app));

        EyeManager eye = EyeManager.getInstance();
        print("EyeManager.setEyeState(1)", eye.setEyeState(1));
        print("EyeManager.getCurrentEyeValue()", eye.getCurrentEyeValue());
        print("EyeManager.getEyeState()", eye.getEyeState());
        print("EyeManager.setEyeValue(40)", eye.setEyeValue(40));
        print("EyeManager.resetEyeValue()", eye.resetEyeValue());
        print("EyeManager.resetEyeState()", eye.resetEyeState());
        print("EyeManager.clearEyeValue()", eye.clearEyeValue());

        HvEthernetManager ethernet = HvEthernetManager.getInstance();
        print("HvEthernetManager.setEthernetSwitch(true)", ethernet.setEthernetSwitch(true));
        print("HvEthernetManager.getEthernetStatus()", ethernet.getEthernetStatus());
        print("HvEthernetManager.isEthernetAvailable()", ethernet.isEthernetAvailable());
        print("HvEthernetManager.getDhcpNetwork().setEthernetIpConfiguration(false, ...)", ethernet.getDhcpNetwork()
                .setEthernetIpConfiguration(false, "192.168.10.20", "255.255.255.0", "192.168.10.1", "192.168.10.1"));
        print("HvEthernetManager.getDhcpNetwork().isEthernetDhcp()", ethernet.getDhcpNetwork().isEthernetDhcp());
        print("HvEthernetManager.getEthernetType()", ethernet.getEthernetType());
        print("HvEthernetManager.getEthernetIpAddress()", ethernet.getEthernetIpAddress());
        print("HvEthernetManager.getEthernetNetmask()", ethernet.getEthernetNetmask());
        print("HvEthernetManager.getEthernetGateway()", ethernet.getEthernetGateway());
        print("HvEthernetManager.getEthernetDns()", ethernet.getEthernetDns());

        MicManager mic = MicManager.getInstance();
        print("MicManager.setMicGainMode(5)", mic.setMicGainMode(5));
        print("MicManager.setMicAdjustMode(2)", mic.setMicAdjustMode(2));

        ParameterLogoManager logo = ParameterLogoManager.getInstance();
        print("ParameterLogoManager.saveParameterLogoNum(LOGO_MODE_SECOND)", logo.saveParameterLogoNum(ParameterLogoManager.LOGO_MODE_SECOND));
        print("ParameterLogoManager.getParameterLogoNum()", logo.getParameterLogoNum());

        SoundModeManager sound = SoundModeManager.getInstance();
        print("SoundModeManager.setSoundMode(SOUND_MODE_THREE)", sound.setSoundMode(SoundModeManager.SOUND_MODE_THREE));
        print("SoundModeManager.getCurrentSoundMode()", sound.getCurrentSoundMode());

        // The package file: this app's own, as installed here.
        String apk = context.getApplicationInfo().sourceDir;
        PackageInstallManager packages = PackageInstallManager.getInstance(context);
        print("PackageInstallManager.clearInternalFlash(observer)", packages.clearInternalFlash(new IStateObserver.Stub() { }));
        IPmInstallObserver installed = new IPmInstallObserver.Stub() {
            @Override
            public void packageInstalled(String packageName, int returnCode) {
                print("  IPmInstallObserver.packageInstalled", packageName + " " + returnCode);
            }
        };
        print("PackageInstallManager.installPackage(" + apk + ", observer, 0)", packages.installPackage(apk, installed, 0));
        print("PackageInstallManager.installPackageWithFlags(apk, observer, 2, 0)", packages.installPackageWithFlags(apk, installed, 2, 0));
        IPmDeleteObserver deleted = new IPmDeleteObserver.Stub() {
            @Override
            public void packageDeleted(String packageName, int returnCode) {
                print("  IPmDeleteObserver.packageDeleted", packageName + " " + returnCode);
            }
        };
        print("PackageInstallManager.uninstallPackage(app, observer, 0)", packages.uninstallPackage(app, deleted, 0));
        print("PackageInstallManager.uninstallPackage(app, observer, 0)", packages.uninstallPackage(app, deleted, 0));

        // Calls other than removeNetwork act only for the vendor's own packages (com.milalio.ai.*) calling.
        SystemControlManager system = SystemControlManager.getInstance();
        print("SystemControlManager.deviceProvisioned(context, 1)", system.deviceProvisioned(context, 1));
        print("SystemControlManager.removeNetwork(context, 7)", system.removeNetwork(context, 7));
        print("SystemControlManager.removeNetwork(context, 7)", system.removeNetwork(context, 7));
        system.setThirdAppInstall(context, 1);
        system.killRunningApp(context, app);
        system.shutdown(context);
        system.reboot(context);
        print("SystemControlManager.setThirdAppInstall/killRunningApp/shutdown/reboot", "returned");

        UsbDeviceManager usb = new UsbDeviceManager(context);
        UsbDeviceListener listener = (cmd, info) -> print("  UsbDeviceListener.onUsbDeviceEvent", cmd + " " + info.path);
        print("UsbDeviceManager.getUsbDevices()", usb.getUsbDevices());
        print("UsbDeviceManager.sendRequest(listener)", usb.sendRequest(listener));
        print("UsbDeviceManager.sendCommand(listener)", usb.sendCommand(listener));
    }
}
