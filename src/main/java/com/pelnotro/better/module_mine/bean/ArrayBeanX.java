/*
 * Middle level of the nested model. Its dict entries hold key and string lists like ArrayBean's,
 * plus an array field that nests one ArrayBean.
 */
package com.pelnotro.better.module_mine.bean;

import java.util.List;

public class ArrayBeanX {
    private List<DictBeanX> dict;

    public List<DictBeanX> getDict() {
        return dict;
    }

    public void setDict(List<DictBeanX> dict) {
        this.dict = dict;
    }

    public static class DictBeanX {
        /**
         * Holds the next level down. ArrayBeanXX's entries in turn hold an ArrayBeanX, which gives
         * three levels in all.
         */
        private ArrayBean array;
        private List<String> key;
        private List<String> string;

        public ArrayBean getArray() {
            return array;
        }

        public void setArray(ArrayBean array) {
            this.array = array;
        }

        public List<String> getKey() {
            return key;
        }

        public void setKey(List<String> key) {
            this.key = key;
        }

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
