/*
 * Orders two objects by several named fields in turn, all in one direction, through
 * ListSorter.compareField; the first differing field decides, so keys {"index","score"} compare
 * score only when index ties.
 */
package com.cybevia.android.lib_common.utils;

import java.util.Comparator;

final class SingleKeyComparator implements Comparator {
    final String [] keys;
    final boolean ascending;
    SingleKeyComparator(String[] keys, boolean ascending){
        this.keys = keys;
        this.ascending=ascending;
    }
    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2) {
        try {
            //依次比较各字段，遇到不相等的字段即返回
            int result=0;
            for (int i=0;i<keys.length;++i) {
                result = ListSorter.compareField(keys[i], ascending, o1, o2);
                if (result!=0) {
                    return result;
                }
            }
            return result;
        } catch (Exception e) {
            // Exceptions are printed and the pair is treated as equal.
            e.printStackTrace();
        }
        return 0;
    }

}
