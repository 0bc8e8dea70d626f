/*
 * Describes one layout entry inside a screen section; SecondScreenBean keeps a list of these. Each
 * entry carries ids that link it to a version, a layout and a special album, along with a pattern,
 * jump settings, a photo path, and grid and size values. Accessors are plain reads and writes with
 * no checks, so unset ints read as 0 and unset references as null.
 */
package com.cybevia.android.lib_common.bean;

public class SpecialLayoutListBean {

    private int id;
    /**
     * Same name and type as SecondScreenBean's specialVersionId; nothing in either class copies
     * one into the other.
     */
    private int specialVersionId;
    private int specialLayoutId;
    private int albumType;
    /**
     * An int like SecondScreenBean's pattern, but this class is not a MultiItemEntity, so here it
     * does not act as an adapter view type by itself.
     */
    private int pattern;
    /**
     * patternId, col, row, createTime, handleStatus, size_x, size_y, coefficient, width and height
     * are all typed Object. Any type of value can be stored, and callers must check and cast
     * before doing arithmetic on them.
     */
    private Object patternId;
    /**
     * jumpType, jumpResults and resultsLink are stored separately; nothing here checks that they
     * agree with each other.
     */
    private int jumpType;
    private int jumpResults;
    private String resultsLink;
    private String moduleName;
    private Object col;
    private Object row;
    private Object createTime;
    private Object handleStatus;
    private int type;
    private int specialAlbumId;
    /**
     * The underscore in the field names carries into the accessor names getSize_x, setSize_x,
     * getSize_y and setSize_y.
     */
    private Object size_x;
    private Object size_y;
    private String photoPath;
    private Object coefficient;
    private Object width;
    private Object height;
    /**
     * A count stored as an int; it is not computed from anything else in this class.
     */
    private int specialTopicClassNum;

    public int getId() {
        return id;
    }

    public int getSpecialVersionId() {
        return specialVersionId;
    }

    public int getSpecialLayoutId() {
        return specialLayoutId;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getPattern() {
        return pattern;
    }

    public Object getPatternId() {
        return patternId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getJumpResults() {
        return jumpResults;
    }

    public String getResultsLink() {
        return resultsLink;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Object getCol() {
        return col;
    }

    public Object getRow() {
        return row;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getHandleStatus() {
        return handleStatus;
    }

    public int getType() {
        return type;
    }

    public int getSpecialAlbumId() {
        return specialAlbumId;
    }

    public Object getSize_x() {
        return size_x;
    }

    public Object getSize_y() {
        return size_y;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public Object getCoefficient() {
        return coefficient;
    }

    public Object getWidth() {
        return width;
    }

    public Object getHeight() {
        return height;
    }

    public int getSpecialTopicClassNum() {
        return specialTopicClassNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpecialVersionId(int specialVersionId) {
        this.specialVersionId = specialVersionId;
    }

    public void setSpecialLayoutId(int specialLayoutId) {
        this.specialLayoutId = specialLayoutId;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setPatternId(Object patternId) {
        this.patternId = patternId;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpResults(int jumpResults) {
        this.jumpResults = jumpResults;
    }

    public void setResultsLink(String resultsLink) {
        this.resultsLink = resultsLink;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setCol(Object col) {
        this.col = col;
    }

    public void setRow(Object row) {
        this.row = row;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setHandleStatus(Object handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSpecialAlbumId(int specialAlbumId) {
        this.specialAlbumId = specialAlbumId;
    }

    public void setSize_x(Object size_x) {
        this.size_x = size_x;
    }

    public void setSize_y(Object size_y) {
        this.size_y = size_y;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setCoefficient(Object coefficient) {
        this.coefficient = coefficient;
    }

    public void setWidth(Object width) {
        this.width = width;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public void setSpecialTopicClassNum(int specialTopicClassNum) {
        this.specialTopicClassNum = specialTopicClassNum;
    }
}
