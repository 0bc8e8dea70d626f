/*
 * Holds one chapter video with its dub parts, as plain fields with getters and setters: ids,
 * names, a cover image, a grade, a unit name and a list of DubPartListBean entries.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class ChapterDubListBean {

    /**
     * chapterId and chapterVideoId are separate ints, and both are 0 until set.
     */
    private int chapterId;
    private int chapterVideoId;
    private String chapterVideoName;
    private String coverImg;
    /**
     * The setter keeps the caller's list reference without copying. The list is null until set, so
     * callers should check before iterating.
     */
    private List<DubPartListBean> dubPartList;
    /**
     * fileLength is kept as a String, so callers that need a number must parse it.
     */
    private String fileLength;
    private int gradeId;
    /**
     * solo here is a String, whereas AnalysisListBean declares its solo as Object.
     */
    private String solo;
    private String unitName;

    public int getChapterId() {
        return chapterId;
    }

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public String getChapterVideoName() {
        return chapterVideoName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public List<DubPartListBean> getDubPartList() {
        return dubPartList;
    }

    public String getFileLength() {
        return fileLength;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getSolo() {
        return solo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public void setChapterVideoName(String chapterVideoName) {
        this.chapterVideoName = chapterVideoName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDubPartList(List<DubPartListBean> dubPartList) {
        this.dubPartList = dubPartList;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
