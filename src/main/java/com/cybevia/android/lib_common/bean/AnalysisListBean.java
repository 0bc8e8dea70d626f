/*
 * Holds one analysis record as plain mutable fields, each reached through a matching getter and
 * setter with no validation, conversion or other logic. Several values that read as measures, such
 * as accuracy, fluency, complete, len and size, are kept as strings, while score, sort and version
 * are ints. Callers that need numbers from the string fields must parse them themselves. Six
 * fields are typed Object and can hold a value of any type.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class AnalysisListBean {

    /**
     * Stored as text, so comparing or averaging it with score needs an explicit parse. An unset
     * value is null rather than 0.
     */
    private String accuracy;
    /**
     * Declared as Object, so a reader must check the runtime type before casting. The same holds
     * for cdpId, chapterDubPartId, solo, status and wordsList.
     */
    private Object audioPartUrl;
    private String audioUrl;
    private Object cdpId;
    private Object chapterDubPartId;
    /**
     * Primitive ints such as this one read as 0 until set, so a zero cannot be told apart from a
     * value that was never assigned.
     */
    private int chapterUserDubId;
    private String complete;
    private String content;
    private int createTime;
    private String fluency;
    private int id;
    private int index;
    private String len;
    private int score;
    private String size;
    private Object solo;
    private int sort;
    private Object status;
    private int version;
    private String word;
    /**
     * words, wordsList and wordsBeanList are three independent fields, and no setter here keeps
     * them in step. Code that fills one must fill the others itself if it later reads them.
     */
    private String words;
    private Object wordsList;

    /**
     * Typed list of word entries. The setter keeps the caller's list reference without copying, so
     * later changes to that list show through getWordsBeanList.
     */
    private List<WordsBean> wordsBeanList;

    public String getAccuracy() {
        return accuracy;
    }

    public Object getAudioPartUrl() {
        return audioPartUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public Object getCdpId() {
        return cdpId;
    }

    public Object getChapterDubPartId() {
        return chapterDubPartId;
    }

    public int getChapterUserDubId() {
        return chapterUserDubId;
    }

    public String getComplete() {
        return complete;
    }

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getFluency() {
        return fluency;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getLen() {
        return len;
    }

    public int getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public Object getSolo() {
        return solo;
    }

    public int getSort() {
        return sort;
    }

    public Object getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public String getWord() {
        return word;
    }

    public String getWords() {
        return words;
    }

    public List<WordsBean> getWordsBeanList() {
        return wordsBeanList;
    }

    public Object getWordsList() {
        return wordsList;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAudioPartUrl(Object audioPartUrl) {
        this.audioPartUrl = audioPartUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCdpId(Object cdpId) {
        this.cdpId = cdpId;
    }

    public void setChapterDubPartId(Object chapterDubPartId) {
        this.chapterDubPartId = chapterDubPartId;
    }

    public void setChapterUserDubId(int chapterUserDubId) {
        this.chapterUserDubId = chapterUserDubId;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSize(String size) {
        this.size = size;
    }

    public void setSolo(Object solo) {
        this.solo = solo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setWordsBeanList(List<WordsBean> wordsBeanList) {
        this.wordsBeanList = wordsBeanList;
    }

    public void setWordsList(Object wordsList) {
        this.wordsList = wordsList;
    }
}
