/*
 * Mutable holder for one entry: each field is private and exposed through an unchecked getter and
 * setter pair, with no logic linking any two fields.
 */
package com.cybevia.android.lib_common.bean;

public class FirstScreenBean {

    /**
     * Fields typed Object (createTime, id, status, sort, handleStatus, gradeId, courseVersionId,
     * resultsLink) accept any value and start null, so callers must test for null and check the
     * runtime type before casting.
     */
    private Object createTime;
    private Object id;
    private String name;
    private String photoPath;
    /**
     * int fields start at 0, so an unset type cannot be told apart from a stored 0; the Object
     * fields, by contrast, stay null when never set.
     */
    private int type;
    private Object status;
    private int albumType;
    /**
     * jumpResults and jumpType are stored independently by their setters, so keeping them
     * consistent with each other is up to the caller.
     */
    private int jumpResults;
    private int jumpType;
    private int specialAlbumType;
    private Object sort;
    private Object handleStatus;
    private Object gradeId;
    private Object courseVersionId;
    private Object resultsLink;

    public Object getCreateTime() {
        return createTime;
    }

    /**
     * getId returns Object rather than a number, so comparing ids needs equals and a type check,
     * not ==.
     */
    public Object getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getType() {
        return type;
    }

    public Object getStatus() {
        return status;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getJumpResults() {
        return jumpResults;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getSpecialAlbumType() {
        return specialAlbumType;
    }

    public Object getSort() {
        return sort;
    }

    public Object getHandleStatus() {
        return handleStatus;
    }

    public Object getGradeId() {
        return gradeId;
    }

    public Object getCourseVersionId() {
        return courseVersionId;
    }

    public Object getResultsLink() {
        return resultsLink;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setJumpResults(int jumpResults) {
        this.jumpResults = jumpResults;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setSpecialAlbumType(int specialAlbumType) {
        this.specialAlbumType = specialAlbumType;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setHandleStatus(Object handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setGradeId(Object gradeId) {
        this.gradeId = gradeId;
    }

    public void setCourseVersionId(Object courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public void setResultsLink(Object resultsLink) {
        this.resultsLink = resultsLink;
    }
}
