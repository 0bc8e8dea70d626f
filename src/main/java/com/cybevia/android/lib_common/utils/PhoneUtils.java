package com.cybevia.android.lib_common.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验：1 开头的 11 位数字，第二位 3-9
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
