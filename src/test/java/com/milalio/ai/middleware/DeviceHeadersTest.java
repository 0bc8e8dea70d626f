package com.milalio.ai.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.ServiceManager;

import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.utils.LocationHelper;
import com.milalio.ai.middleware.manager.AuthInfoManager;
import com.milalio.ai.middleware.manager.DeviceInfoManager;
import com.milalio.ai.middleware.manager.EyeManager;
import com.milalio.ai.middleware.manager.HvEthernetManager;
import com.milalio.ai.middleware.manager.IEyeProtectorService;
import com.milalio.ai.middleware.manager.service.EyeProtectorManagerService;
import com.pelnotro.learnbetter.host.PadSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceHeadersTest {

    private static final String CODE = "PAD-CODE-0042";
    private static final String SERIAL = "SN20260042";

    @Test
    public void headersCarryDeviceCodeAndSerialOnTheVendorDevice() {
        Context context = RuntimeEnvironment.getApplication();

        Map<String, String> plain = HttpHeaders2.buildHeaders(context);
        assertEquals("", plain.get("SN"));
        assertEquals("0", plain.get("deviceCustomized"));
        assertNotEquals("ANDROID_" + CODE, plain.get("device"));

        PadSystem.install(CODE, SERIAL);
        assertEquals(CODE, AuthInfoManager.getInstance().getDeviceCode());
        assertEquals(SERIAL, DeviceInfoManager.getInstance().getDeviceSnInfo());

        Map<String, String> vendor = HttpHeaders2.buildHeaders(context);
        assertEquals("ANDROID_" + CODE, vendor.get("device"));
        assertEquals(SERIAL, vendor.get("SN"));
        assertEquals("1", vendor.get("deviceCustomized"));
    }

    @Test
    public void ethernetGivesBackTheStaticAddressesSet() {
        PadSystem.install(CODE, SERIAL);
        HvEthernetManager ethernet = HvEthernetManager.getInstance();
        ethernet.getDhcpNetwork().setEthernetIpConfiguration(false, "192.168.10.20", "255.255.255.0", "192.168.10.1", "192.168.10.2");
        assertEquals("192.168.10.20", ethernet.getEthernetIpAddress());
        assertEquals("255.255.255.0", ethernet.getEthernetNetmask());
        assertEquals("192.168.10.1", ethernet.getEthernetGateway());
    }

    @Test
    public void regionIsTheNetworkFixAndItsUpdatesEndAtTheFirstFix() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        assertEquals("114.3,30.5", HttpHeaders2.buildHeaders(app).get("region"));
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void eyeProtectionReadsBackItsModeTemperatureLevelAndState() throws Exception {
        PadSystem.install(CODE, SERIAL);
        IEyeProtectorService device = IEyeProtectorService.Stub.asInterface(ServiceManager.getService("NextEyeProtectorService"));
        device.setTemperature(4500);
        device.setLevel(3);
        EyeManager eye = EyeManager.getInstance();
        eye.setEyeState(2);
        assertEquals(2, eye.getEyeState());
        assertEquals(4500, eye.getCurrentEyeValue());

        EyeProtectorManagerService service = new EyeProtectorManagerService();
        assertEquals(4500, service.getColorTemperature());
        assertEquals(3, service.getBrightnessLevel());
        assertEquals(1, service.getProtectState());
        assertEquals(1, service.getEyeProtectStatus());
    }
}
