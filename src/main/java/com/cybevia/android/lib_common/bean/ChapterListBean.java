/*
 * Holds one chapter row for a multi-type list: its name, cover, unit, counts, star, progress rates
 * and status flags. It also nests lists of ChapterDubListBean and ReadChapterList entries. The
 * view type is given to the constructor and read back by getItemType. Apart from that the class
 * only stores values, and setUnitName returns this so it can be chained.
 */
package com.cybevia.android.lib_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChapterListBean implements MultiItemEntity {

    /**
     * LEFT (1) and RIGHT (0) mirror the constants in ChapterDataListBean. The constructor stores
     * any int without checking it against them.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 0;
    private int itemType;

    /**
     * No no-argument constructor is declared, so callers must choose an item type. For example,
     * new ChapterListBean(ChapterListBean.RIGHT) gives getItemType() == 0.
     */
    public ChapterListBean(int itemType) {
        this.itemType = itemType;
    }

    private String chapterCoverImg;
    /**
     * Both nested lists keep the reference handed to their setters and stay null until set.
     */
    private List<ChapterDubListBean> chapterDubList;
    private List<ReadChapterList> readChapterList;
    /**
     * id and chapterId are separate fields, and nothing here ties one to the other.
     */
    private int chapterId;
    private String chapterName;
    /**
     * chapterStartTime is a String, not a number, so no date parsing happens here.
     */
    private String chapterStartTime;
    /**
     * finishRate and finshRate are two independent doubles, and each setter writes only its own
     * field.
     */
    private double finishRate;
    private double finshRate;
    private int id;
    private int lessonPlanStatus;
    private int partCount;
    private int practiceCount;
    private int star;
    private int unitId;
    private String unitName;
    private int updating;
    private int visitStatus;

    public String getChapterCoverImg() {
        return chapterCoverImg;
    }

    public List<ChapterDubListBean> getChapterDubList() {
        return chapterDubList;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterStartTime() {
        return chapterStartTime;
    }

    public double getFinishRate() {
        return finishRate;
    }

    public double getFinshRate() {
        return finshRate;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLessonPlanStatus() {
        return lessonPlanStatus;
    }

    public int getPartCount() {
        return partCount;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public List<ReadChapterList> getReadChapterList() {
        return readChapterList;
    }

    public int getStar() {
        return star;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUpdating() {
        return updating;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setChapterCoverImg(String chapterCoverImg) {
        this.chapterCoverImg = chapterCoverImg;
    }

    public void setChapterDubList(List<ChapterDubListBean> chapterDubList) {
        this.chapterDubList = chapterDubList;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterStartTime(String chapterStartTime) {
        this.chapterStartTime = chapterStartTime;
    }

    public void setFinishRate(double finishRate) {
        this.finishRate = finishRate;
    }

    public void setFinshRate(double finshRate) {
        this.finshRate = finshRate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLessonPlanStatus(int lessonPlanStatus) {
        this.lessonPlanStatus = lessonPlanStatus;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public void setReadChapterList(List<ReadChapterList> readChapterList) {
        this.readChapterList = readChapterList;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * Unlike the other setters, this returns this, so it can be chained, e.g.
     * bean.setUnitName(name).setStar(3).
     */
    public ChapterListBean setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    public void setUpdating(int updating) {
        this.updating = updating;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }
}
