/*
 * Parcelable record of nine string fields and one enabled flag, passed between processes through a
 * Parcel. writeToParcel and the protected Parcel constructor must handle the fields in exactly the
 * same order, because a Parcel stores values without names and any mismatch shifts every later
 * value into the wrong field. The setters and getters expose each field without validation.
 */
package com.milalio.ai.middleware.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class StrategyInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unmarshalling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<StrategyInfo> CREATOR = new StrategyInfoCreator();
    private String arguments;
    private String downloadUrl;
    private String fileMdFive;
    private String iconUrl;
    private boolean isEnable;
    private String name;
    private String orders;
    private String packageName;
    private String serviceName;
    private String versionCode;

    /**
     * Sets the flag to false and seven strings to null. iconUrl and name are not listed here but
     * also start as null by Java default.
     */
    public StrategyInfo() {
        this.isEnable = false;
        this.arguments = null;
        this.downloadUrl = null;
        this.packageName = null;
        this.serviceName = null;
        this.fileMdFive = null;
        this.orders = null;
        this.versionCode = null;
    }

    public void setEnable(boolean flag) {
        this.isEnable = flag;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getFileMdFive() {
        return this.fileMdFive;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getOrders() {
        return this.orders;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public boolean isEnable() {
        return this.isEnable;
    }

    public String toString() {
        // Prints every field, including iconUrl and name, with string values in single quotes. A
        // null field prints as 'null'.
        return "StrategyInfo{isEnable=" + this.isEnable + ", arguments='" + this.arguments + '\'' + ", downloadUrl='" + this.downloadUrl + '\'' + ", packageName='" + this.packageName + '\'' + ", serviceName='" + this.serviceName + '\'' + ", fileMdFive='" + this.fileMdFive + '\'' + ", orders='" + this.orders + '\'' + ", versionCode='" + this.versionCode + '\'' + ", iconUrl='" + this.iconUrl + '\'' + ", name='" + this.name + '\'' + '}';
    }

    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Wire order is the flag as one byte (1 for true, 0 for false), then arguments,
        // downloadUrl, packageName, serviceName, fileMdFive, orders, versionCode, iconUrl and
        // name. A new field must go in the same slot here and in the reading constructor.
        parcel.writeByte(this.isEnable ? (byte) 1 : 0);
        parcel.writeString(this.arguments);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.packageName);
        parcel.writeString(this.serviceName);
        parcel.writeString(this.fileMdFive);
        parcel.writeString(this.orders);
        parcel.writeString(this.versionCode);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.name);
    }

    public String getArguments() {
        return this.arguments;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileMdFive(String fileMdFive) {
        this.fileMdFive = fileMdFive;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    protected StrategyInfo(Parcel parcel) {
        // Any nonzero byte reads as true, so the byte 1 written for an enabled record restores
        // true and 0 restores false.
        this.isEnable = parcel.readByte() != 0;
        // writeString and readString carry nulls, so fields left unset come back as null after the
        // round trip.
        this.arguments = parcel.readString();
        this.downloadUrl = parcel.readString();
        this.packageName = parcel.readString();
        this.serviceName = parcel.readString();
        this.fileMdFive = parcel.readString();
        this.orders = parcel.readString();
        this.versionCode = parcel.readString();
        this.iconUrl = parcel.readString();
        this.name = parcel.readString();
    }
}
