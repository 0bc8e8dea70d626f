/*
 * Holds one example sentence with its own id, the englishWordId it is linked to and a createTime.
 * There are no annotations and no constructor, so a reflective mapper fills the fields by name,
 * and missing keys leave 0 or null.
 */
package com.cybevia.android.lib_common.bean;

public class EnglishExampleSentencesBean {
    private int createTime;
    private int englishWordId;
    private String exampleSentence;
    private int id;

    public int getCreateTime() {
        return createTime;
    }

    public int getEnglishWordId() {
        return englishWordId;
    }

    public String getExampleSentence() {
        return exampleSentence;
    }

    public int getId() {
        return id;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setEnglishWordId(int englishWordId) {
        this.englishWordId = englishWordId;
    }

    public void setExampleSentence(String exampleSentence) {
        this.exampleSentence = exampleSentence;
    }

    public void setId(int id) {
        this.id = id;
    }
}
