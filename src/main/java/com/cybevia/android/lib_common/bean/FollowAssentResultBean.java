/*
 * Mutable holder for one result entry: scores and text as Strings or ints, two URLs, Object-typed
 * ids, a list of WordsBean and two boolean flags. A nested WordsListBean carries per-word values.
 * Each field is exposed through a getter and setter that store and return values unchanged, and no
 * method checks ranges or links one field to another.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class FollowAssentResultBean {

    private int id;
    private int chapterUserDubId;
    /**
     * fluency, accuracy and complete are Strings while score is an int, so any numeric comparison
     * between them needs parsing first.
     */
    private String fluency;
    private String audioUrl;
    private String accuracy;
    private Object status;
    private int version;
    /**
     * createTime is an int, so the setter accepts only values inside the int range.
     */
    private int createTime;
    private String complete;
    private Object solo;
    private int sort;
    private int score;
    private String size;
    /**
     * chapterDubPartId and cdpId are typed Object, start null and accept any value; callers must
     * check the type before use.
     */
    private Object chapterDubPartId;
    private Object cdpId;
    private String audioPartUrl;
    private String content;
    /**
     * The getter and setter pass this List reference through unchanged, so the bean and its caller
     * share the same list object.
     */
    private List<WordsBean> wordsList;
    /**
     * Both flags start false on every new instance and change only through setPlayingVoice and
     * setPlayingMyRecor.
     */
    private boolean isPlayingVoice;
    private boolean isPlayingMyRecor;

    /**
     * Under JavaBeans naming the property here is playingVoice while the field is isPlayingVoice,
     * so a mapper keyed on field names and one keyed on accessors see different names.
     */
    public boolean isPlayingVoice() {
        return isPlayingVoice;
    }

    public void setPlayingVoice(boolean playingVoice) {
        isPlayingVoice = playingVoice;
    }

    public boolean isPlayingMyRecor() {
        return isPlayingMyRecor;
    }

    public void setPlayingMyRecor(boolean playingMyRecor) {
        isPlayingMyRecor = playingMyRecor;
    }

    public int getId() {
        return id;
    }

    public int getChapterUserDubId() {
        return chapterUserDubId;
    }

    public String getFluency() {
        return fluency;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public Object getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getComplete() {
        return complete;
    }

    public Object getSolo() {
        return solo;
    }

    public int getSort() {
        return sort;
    }

    public int getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public Object getChapterDubPartId() {
        return chapterDubPartId;
    }

    public Object getCdpId() {
        return cdpId;
    }

    public String getAudioPartUrl() {
        return audioPartUrl;
    }

    public String getContent() {
        return content;
    }

    public List<WordsBean> getWordsList() {
        return wordsList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChapterUserDubId(int chapterUserDubId) {
        this.chapterUserDubId = chapterUserDubId;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setSolo(Object solo) {
        this.solo = solo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setChapterDubPartId(Object chapterDubPartId) {
        this.chapterDubPartId = chapterDubPartId;
    }

    public void setCdpId(Object cdpId) {
        this.cdpId = cdpId;
    }

    public void setAudioPartUrl(String audioPartUrl) {
        this.audioPartUrl = audioPartUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setWordsList(List<WordsBean> wordsList) {
        this.wordsList = wordsList;
    }

    /**
     * Nested holder with an int index and score and String len and word. Its setters store values
     * as given, so a caller that needs len as a number must parse it.
     */
    public static class WordsListBean {
        private int index;
        private String len;
        private int score;
        private String word;

        public int getIndex() {
            return index;
        }

        public String getLen() {
            return len;
        }

        public int getScore() {
            return score;
        }

        public String getWord() {
            return word;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
