/*
 * Carries one sentence's data: its text, order, read and scoring state, timing and audio links,
 * and several word lists. Every accessor only reads or writes its own field, with no checks or
 * derived values. Numeric fields start at 0, booleans at false and object fields at null until
 * set. toString gives a one-line dump for logs that covers only the fields from sort through
 * audioPartUrl.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * @描述 课时中的句子Bean
 */
public class SentenceListBean {

    private int sort;
    private String content;
    private int status;
    /**
     * Word list typed as WordsBean, separate from the WordListBean and WordsListBean lists further
     * down; setting one does not fill the others.
     */
    private List<WordsBean> words;
    /**
     * This read flag is kept apart from isread below. getIsRead and getIsread each touch only
     * their own field, so a value set through one is not seen by the other.
     */
    private int isRead;
    private int chapterVideoId;
    private String userAudioUrl;
    /**
     * fluency, accuracy, complete and score are held as String rather than as numbers, so any
     * arithmetic needs parsing by the caller, while recentScore is an int.
     */
    private String fluency;
    private String accuracy;
    private int recentScore;
    private int chapterDubPartId;
    private String complete;
    /**
     * hasScore is stored on its own and is not derived from score; the two can disagree unless the
     * caller sets both.
     */
    private boolean hasScore;
    private String score;
    private boolean isShowing;
    private int cdpId;
    /**
     * startTime, endTime and length are Strings, and no format is enforced here.
     */
    private String startTime;
    private String endTime;
    private String length;
    private String audioPartUrl;
    private List<WordListBean> wordList;
    private int isread;
    private int deleteStatus;
    /**
     * wordsListBeans and wordsList share the type List<WordsListBean>, but they are separate
     * fields with separate accessors.
     */
    private List<WordsListBean> wordsListBeans;
    private List<WordsListBean> wordsList;
    /**
     * Stored as a raw string; nothing in this class parses it.
     */
    private String analysisJson;
    private int chapterId;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getAnalysisJson() {
        return analysisJson;
    }

    public void setAnalysisJson(String analysisJson) {
        this.analysisJson = analysisJson;
    }

    public List<WordsListBean> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<WordsListBean> wordsList) {
        this.wordsList = wordsList;
    }

    public List<WordsListBean> getWordsListBeans() {
        return wordsListBeans;
    }

    public void setWordsListBeans(List<WordsListBean> wordsListBeans) {
        this.wordsListBeans = wordsListBeans;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public List<WordListBean> getWordList() {
        return wordList;
    }

    public void setWordList(List<WordListBean> wordList) {
        this.wordList = wordList;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getRecentScore() {
        return recentScore;
    }

    public void setRecentScore(int recentScore) {
        this.recentScore = recentScore;
    }

    public int getChapterDubPartId() {
        return chapterDubPartId;
    }

    public void setChapterDubPartId(int chapterDubPartId) {
        this.chapterDubPartId = chapterDubPartId;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public boolean isHasScore() {
        return hasScore;
    }

    public void setHasScore(boolean hasScore) {
        this.hasScore = hasScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The accessors for isShowing are named isShowing and setShowing, not getIsShowing, and both
     * work on the same field.
     */
    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public int getCdpId() {
        return cdpId;
    }

    public void setCdpId(int cdpId) {
        this.cdpId = cdpId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getAudioPartUrl() {
        return audioPartUrl;
    }

    public void setAudioPartUrl(String audioPartUrl) {
        this.audioPartUrl = audioPartUrl;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as null and the words list
     * prints through its own toString. String fields such as content and startTime are wrapped in
     * single quotes, while accuracy, fluency, complete and score are not. Fields declared after
     * audioPartUrl, such as wordList, isread, deleteStatus and chapterId, are left out. Example:
     * sort 2, content Hi and all else default gives SentenceListBean{sort=2, content='Hi',
     * status=0, words=null, ...}.
     */
    @Override
    public String toString() {
        return "SentenceListBean{" +
                "sort=" + sort +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", words=" + words +
                ", accuracy=" + accuracy +
                ", fluency=" + fluency +
                ", userAudioUrl='" + userAudioUrl + '\'' +
                ", isRead=" + isRead +
                ", chapterVideoId=" + chapterVideoId +
                ", recentScore=" + recentScore +
                ", chapterDubPartId=" + chapterDubPartId +
                ", complete=" + complete +
                ", hasScore=" + hasScore +
                ", score=" + score +
                ", isShowing=" + isShowing +
                ", cdpId=" + cdpId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", length='" + length + '\'' +
                ", audioPartUrl='" + audioPartUrl + '\'' +
                '}';
    }
}
