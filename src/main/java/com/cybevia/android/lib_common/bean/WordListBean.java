/*
 * Word entry whose index and len are kept as strings.
 */
package com.cybevia.android.lib_common.bean;

public class WordListBean {

    private String index;
    private String len;
    private int score;
    private String word;

    /**
     * Parses the stored text on each call, so "12" gives 12. Null or non-numeric text throws
     * NumberFormatException.
     */
    public int getIndex() {
        return Integer.parseInt(index);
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
