/*
 * Outermost array level under PlistBean. It has the same shape as ArrayBeanX, except that each
 * dict entry's array field holds an ArrayBeanX, so entries reach down to ArrayBean.
 */
package com.pelnotro.better.module_mine.bean;

import java.util.List;

public class ArrayBeanXX {
    private List<DictBeanXX> dict;

    public List<DictBeanXX> getDict() {
        return dict;
    }

    public void setDict(List<DictBeanXX> dict) {
        this.dict = dict;
    }

    public static class DictBeanXX {
        /**
         * Each level needs its own class because the types fix the nesting depth. Going one level
         * deeper would need another class.
         */
        private ArrayBeanX array;
        private List<String> key;
        private List<String> string;

        public ArrayBeanX getArray() {
            return array;
        }

        public void setArray(ArrayBeanX array) {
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
