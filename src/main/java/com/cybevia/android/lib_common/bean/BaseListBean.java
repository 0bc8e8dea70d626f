/*
 * Wraps a list response as a code, a message and a list of DataListBean entries, with setters
 * returning this so calls chain.
 */
package com.cybevia.android.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseListBean implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Gson fills dataList from the JSON key "data", so renaming the field keeps the wire format.
     * An absent key leaves it null.
     */
    @SerializedName("data")
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public BaseListBean setCode(int code) {
        this.code = code;
        return this;
    }

    public BaseListBean setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    public BaseListBean setMessage(String message) {
        this.message = message;
        return this;
    }
}
