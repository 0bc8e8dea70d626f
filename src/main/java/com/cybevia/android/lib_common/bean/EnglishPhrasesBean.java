/*
 * Holds one phrase string linked to an englishWordId, with its own id and a createTime. Every
 * field has a getter and setter; when unset, the ints read 0 and the phrase reads null.
 */
package com.cybevia.android.lib_common.bean;

public class EnglishPhrasesBean {
    private int createTime;
    private int englishWordId;
    private int id;
    private String phrase;

    public int getCreateTime() {
        return createTime;
    }

    public int getEnglishWordId() {
        return englishWordId;
    }

    public int getId() {
        return id;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setEnglishWordId(int englishWordId) {
        this.englishWordId = englishWordId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }
}
