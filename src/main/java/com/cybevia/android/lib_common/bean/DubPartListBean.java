/*
 * Carries an int id, a content string and three timing strings, and implements Parcelable so
 * instances can travel through an Android Parcel, for example inside an Intent or Bundle.
 * writeToParcel writes the five fields in a fixed order. The Parcel constructor, which CREATOR
 * invokes when unpacking, reads them back in that same order.
 */
package com.cybevia.android.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DubPartListBean implements Parcelable {
    private int chapterDubPartId;
    private String content;
    private String startTime;
    private String endTime;
    private String partLength;

    /**
     * Empty constructor for callers and reflective mappers; the fields start at 0 and null.
     */
    public DubPartListBean() {
    }

    public int getChapterDubPartId() {
        return chapterDubPartId;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPartLength() {
        return partLength;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setChapterDubPartId(int chapterDubPartId) {
        this.chapterDubPartId = chapterDubPartId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPartLength(String partLength) {
        this.partLength = partLength;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances. newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Creator<DubPartListBean> CREATOR = new Creator<DubPartListBean>() {
        @Override
        public DubPartListBean createFromParcel(Parcel in) {
            return new DubPartListBean(in);
        }

        @Override
        public DubPartListBean[] newArray(int size) {
            return new DubPartListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (id, content, startTime, endTime, partLength) must match the reads in the
        // Parcel constructor exactly. Adding or reordering a field on one side only would shift
        // every later value.
        dest.writeInt(this.chapterDubPartId);
        dest.writeString(this.content);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.partLength);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads in the order writeToParcel wrote; a null string written with writeString comes back as
     * null.
     */
    protected DubPartListBean(Parcel in) {
        this.chapterDubPartId = in.readInt();
        this.content = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.partLength = in.readString();
    }
}
