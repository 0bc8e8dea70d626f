package com.cybevia.android.lib_common.utils;

public class ValidateUtils {
    public static boolean isMobileNumber(String phone) {
        return PhoneUtils.isPhoneNumber(phone);
    }
}
