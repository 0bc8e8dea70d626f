package com.milalio.ai.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.milalio.ai.middleware.manager.AuthInfoManager;
import com.milalio.ai.middleware.manager.DeviceInfoManager;
import com.milalio.ai.middleware.manager.HvEthernetManager;
import com.pelnotro.learnbetter.host.PadSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
