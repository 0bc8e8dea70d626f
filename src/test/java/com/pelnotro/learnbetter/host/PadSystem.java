package com.pelnotro.learnbetter.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.milalio.ai.middleware.DeviceServicesStandIn;
import com.milalio.ai.middleware.manager.AuthInfoManager;
import com.milalio.ai.middleware.manager.DeviceInfoManager;
import com.milalio.ai.middleware.manager.EyeManager;
import com.milalio.ai.middleware.manager.HvEthernetManager;
import com.milalio.ai.middleware.manager.MicManager;
import com.milalio.ai.middleware.manager.PackageInstallManager;
import com.milalio.ai.middleware.manager.ParameterLogoManager;
import com.milalio.ai.middleware.manager.SoundModeManager;
import com.milalio.ai.middleware.manager.SystemControlManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of the pad's system side in a run here: the device services stand-in registered with Robolectric's
 * ServiceManager, and the vendor's settings package installed.
 */
public final class PadSystem {
    private PadSystem() {
    }

    public static void install(String deviceCode, String serial) {
        DeviceServicesStandIn.install(deviceCode, serial, ShadowServiceManager::addBinderService);
        PackageInfo settings = new PackageInfo();
        settings.packageName = DeviceServicesStandIn.SETTINGS_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(settings);
        // The managers look their service up once, when first created, as in a new app process.
        for (Class<?> manager : new Class<?>[] {AuthInfoManager.class, DeviceInfoManager.class, EyeManager.class,
                HvEthernetManager.class, MicManager.class, PackageInstallManager.class, ParameterLogoManager.class,
                SoundModeManager.class, SystemControlManager.class}) {
            ReflectionHelpers.setStaticField(manager, "instance", null);
        }
    }
}
