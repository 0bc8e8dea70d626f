/*
 * Groups an int score with three strings (len, index and word), all given to the only constructor.
 * Code that creates an instance with new must supply all four values; afterwards only the setters
 * change them.
 */
package com.cybevia.android.lib_common.bean;

public class DraftInfoBean {
    private int score;
    /**
     * len and index are held as strings rather than numbers, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String len;
    private String index;
    private String word;

    public DraftInfoBean(int score, String len, String index, String word) {
        this.score = score;
        this.len = len;
        this.index = index;
        this.word = word;
    }

    public String getIndex() {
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

    public void setIndex(String index) {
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
