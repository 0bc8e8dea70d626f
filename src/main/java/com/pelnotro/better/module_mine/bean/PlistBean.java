/*
 * Holds the outer ArrayBeanXX and a version string, as the value inside JsonBaseBean.
 */
package com.pelnotro.better.module_mine.bean;

import com.google.gson.annotations.SerializedName;

public class PlistBean {
    private ArrayBeanXX array;

    /**
     * Gson maps the JSON key -version, which is not a legal Java name, onto this field.
     */
    @SerializedName("-version")
    private String version;

    public ArrayBeanXX getArray() {
        return array;
    }


    public void setArray(ArrayBeanXX array) {
        this.array = array;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
