/*
 * Mutable holder for one sentence record: eight private fields, each read and written through a
 * plain getter and setter pair. There is no validation, conversion or cross-field logic, so every
 * value comes back exactly as it was last stored.
 */
package com.cybevia.android.lib_common.bean;

public class EnglishSentenceListBean {

    private String audioPartUrl;
    private int chapterDubPartId;
    private int chapterId;
    private int chapterVideoId;
    private String content;
    private int deleteStatus;
    private int isread;
    /**
     * score is kept as a String, unlike the int identifiers above, so numeric use needs parsing by
     * the caller; it stays null until setScore is called.
     */
    private String score;

    public String getAudioPartUrl() {
        return audioPartUrl;
    }

    public int getChapterDubPartId() {
        return chapterDubPartId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public String getContent() {
        return content;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public int getIsread() {
        return isread;
    }

    public String getScore() {
        return score;
    }

    public void setAudioPartUrl(String audioPartUrl) {
        this.audioPartUrl = audioPartUrl;
    }

    public void setChapterDubPartId(int chapterDubPartId) {
        this.chapterDubPartId = chapterDubPartId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
