/*
 * Innermost level of a nested data model: a list of dict entries, each holding a key list and a
 * string list. ArrayBeanX wraps this type, and ArrayBeanXX wraps that one.
 */
package com.pelnotro.better.module_mine.bean;

import java.util.List;

public class ArrayBean {
    private List<DictBean> dict;

    public List<DictBean> getDict() {
        return dict;
    }

    public void setDict(List<DictBean> dict) {
        this.dict = dict;
    }

    public static class DictBean {
        private List<String> key;
        private List<String> string;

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
