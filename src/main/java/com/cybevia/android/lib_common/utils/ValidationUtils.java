package com.cybevia.android.lib_common.utils;

public class ValidationUtils {
    public static boolean isPhoneNumber(String phone) {
        return PhoneUtils.isPhoneNumber(phone);
    }
}
