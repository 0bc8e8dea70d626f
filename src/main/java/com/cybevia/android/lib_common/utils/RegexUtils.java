package com.cybevia.android.lib_common.utils;

public class RegexUtils {
    public static boolean isMobile(String phone) {
        return PhoneUtils.isPhoneNumber(phone);
    }
}
