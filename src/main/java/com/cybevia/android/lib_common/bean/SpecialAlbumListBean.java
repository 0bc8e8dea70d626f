/*
 * Holds one album entry: its own id, the ids and names of a serials resource and of a special
 * album, a description, a photo path, a type and a read status. Accessors only store and return
 * fields, with no validation, so ints start at 0 and reference fields at null.
 */
package com.cybevia.android.lib_common.bean;

public class SpecialAlbumListBean {

    private int id;
    private int serialsresourceId;
    private String serialsresourceName;
    /**
     * name, status and createTime are typed Object, so they accept whatever value is assigned. A
     * caller must check the runtime type before using one as a string or number.
     */
    private Object name;
    private String descInfo;
    private String photoPath;
    private Object status;
    private int type;
    /**
     * readStatus is a plain int with no meaning enforced here; type is also an int and has no link
     * to status above.
     */
    private int readStatus;
    private Object createTime;
    private int specialAlbumId;
    private String specialAlbumName;

    public int getId() {
        return id;
    }

    public int getSerialsresourceId() {
        return serialsresourceId;
    }

    public String getSerialsresourceName() {
        return serialsresourceName;
    }

    public Object getName() {
        return name;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public Object getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getSpecialAlbumId() {
        return specialAlbumId;
    }

    public String getSpecialAlbumName() {
        return specialAlbumName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSerialsresourceId(int serialsresourceId) {
        this.serialsresourceId = serialsresourceId;
    }

    public void setSerialsresourceName(String serialsresourceName) {
        this.serialsresourceName = serialsresourceName;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setSpecialAlbumId(int specialAlbumId) {
        this.specialAlbumId = specialAlbumId;
    }

    public void setSpecialAlbumName(String specialAlbumName) {
        this.specialAlbumName = specialAlbumName;
    }
}
