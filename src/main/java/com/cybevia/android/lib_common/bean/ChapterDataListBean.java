/*
 * Holds one chapter video item for a multi-type list, combining the video's URLs, names, length,
 * progress and score with the view type the adapter reads. The item type is fixed at construction
 * and may be changed later through setItemType. Everything else is plain fields with getters and
 * setters and no logic.
 */
package com.cybevia.android.lib_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChapterDataListBean implements MultiItemEntity {

    /**
     * LEFT (1) and RIGHT (0) are the item-type values offered for this list. The constructor does
     * not check that its argument is one of them, so any int is stored.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 0;
    private int itemType;

    /**
     * This is the only constructor, so every instance needs an item type. For example, new
     * ChapterDataListBean(ChapterDataListBean.LEFT) yields getItemType() == 1.
     */
    public ChapterDataListBean(int itemType) {
        this.itemType = itemType;
    }

    private String analysis;
    /**
     * classSort is a float, unlike the int fields around it, so fractional sort values such as 2.5
     * are kept.
     */
    private float classSort;
    private String coverImg;
    private String description;
    private int dubStatus;
    /**
     * enVideoUrl and videoUrl are two independent URL strings, and setting one leaves the other
     * unchanged.
     */
    private String enVideoUrl;
    private int experience;
    private String icon;
    /**
     * isCollect, isFinshed and isLastStudy are ints, not booleans. Any value is stored as given,
     * and each reads 0 when unset.
     */
    private int isCollect;
    private int isFinshed;
    private int isLastStudy;
    private int medal;
    /**
     * playProgress and videoLength are separate ints, with no check that progress stays within the
     * length.
     */
    private int playProgress;
    private String test;
    private int type;
    private String typeName;
    private int videoId;
    private int videoLength;
    private String videoName;
    private String videoUrl;
    private int video_score;

    public String getAnalysis() {
        return analysis;
    }

    public float getClassSort() {
        return classSort;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDescription() {
        return description;
    }

    public int getDubStatus() {
        return dubStatus;
    }

    public String getEnVideoUrl() {
        return enVideoUrl;
    }

    public int getExperience() {
        return experience;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsFinshed() {
        return isFinshed;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMedal() {
        return medal;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public String getTest() {
        return test;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideo_score() {
        return video_score;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setClassSort(float classSort) {
        this.classSort = classSort;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDubStatus(int dubStatus) {
        this.dubStatus = dubStatus;
    }

    public void setEnVideoUrl(String enVideoUrl) {
        this.enVideoUrl = enVideoUrl;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFinshed(int isFinshed) {
        this.isFinshed = isFinshed;
    }

    public void setIsLastStudy(int isLastStudy) {
        this.isLastStudy = isLastStudy;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideo_score(int video_score) {
        this.video_score = video_score;
    }
}
