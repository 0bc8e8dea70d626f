package com.cybevia.android.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybevia.android.lib_common.utils.PhoneUtils;
import com.cybevia.android.lib_common.utils.VersionUtils;

import org.junit.Test;

public class UpdateAndPhoneRulesTest {

    /** SplashActivity offers the update only when compare(server, installed) is -1. */
    @Test
    public void updateOfferedOnlyForNewerServerVersion() {
        assertEquals(-1, VersionUtils.compare("1.2.0", "1.1.9"));
        assertEquals(-1, VersionUtils.compare("1.10", "1.9"));
        assertEquals(-1, VersionUtils.compare("1.0.1", "1.0"));
        assertEquals(0, VersionUtils.compare("1.1.9", "1.1.9"));
        assertEquals(1, VersionUtils.compare("1.1", "1.2"));
    }

    @Test
    public void phoneNumberIsElevenDigitsFromThirteenOn() {
        assertTrue(PhoneUtils.isPhoneNumber("13812345678"));
        assertTrue(PhoneUtils.isPhoneNumber("19912345678"));
        assertFalse(PhoneUtils.isPhoneNumber("12812345678"));
        assertFalse(PhoneUtils.isPhoneNumber("1381234567"));
        assertFalse(PhoneUtils.isPhoneNumber("138123456789"));
        assertFalse(PhoneUtils.isPhoneNumber("1381234567a"));
        assertFalse(PhoneUtils.isPhoneNumber(null));
    }
}
