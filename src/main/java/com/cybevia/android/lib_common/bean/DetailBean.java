/*
 * Holds an album class id and name together with a list of SpecialAlbumListBean entries. The
 * fields carry no @SerializedName, so a reflective mapper such as Gson binds keys spelled exactly
 * like the field names, and absent keys leave 0 or null.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class DetailBean {
    private int albumClassId;
    private String albumClassName;
    private List<SpecialAlbumListBean> specialAlbumList;

    public int getAlbumClassId() {
        return albumClassId;
    }

    public String getAlbumClassName() {
        return albumClassName;
    }

    public List<SpecialAlbumListBean> getSpecialAlbumList() {
        return specialAlbumList;
    }

    public void setAlbumClassId(int albumClassId) {
        this.albumClassId = albumClassId;
    }

    public void setAlbumClassName(String albumClassName) {
        this.albumClassName = albumClassName;
    }

    public void setSpecialAlbumList(List<SpecialAlbumListBean> specialAlbumList) {
        this.specialAlbumList = specialAlbumList;
    }
}
