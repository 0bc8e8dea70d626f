// Stand-in for ViseUtils com.vise.utils.assist.Check (library not served; written from the callers).
package com.vise.utils.assist;

import java.util.Collection;

public class Check {
    /** True for null or zero-length text. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
