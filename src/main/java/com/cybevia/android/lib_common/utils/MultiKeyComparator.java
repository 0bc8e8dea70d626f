/*
 * Orders two objects by several named fields in turn, each with its own direction, reading values
 * through ListSorter.compareField; the first field that differs decides.
 */
package com.cybevia.android.lib_common.utils;

import java.util.Comparator;

final class MultiKeyComparator implements Comparator {
    final String [] keys;
    final boolean[] ascending;
    MultiKeyComparator(String[] keys,boolean[] ascending){
        this.keys = keys;
        this.ascending=ascending;
    }
    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2) {
        try {
            //依次按各字段及其排序方向比较，遇到不相等的字段即返回
            int result=0;
            for (int i=0;i<keys.length;++i) {
                result = ListSorter.compareField(keys[i], ascending[i],o1, o2);
                if (result!=0) {
                    return result;
                }
            }
            return result;
        } catch (Exception e) {
            // Any exception, such as a missing field, is printed and the pair counts as equal.
            e.printStackTrace();
        }
        return 0;
    }

}
