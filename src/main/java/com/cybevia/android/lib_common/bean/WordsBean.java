/*
 * Word entry with its score, index and length as ints, filled through one constructor and printed
 * by toString.
 */
package com.cybevia.android.lib_common.bean;

public class WordsBean {

    private int score;
    private int index;
    private int len;
    private String word;

    /**
     * Parameters come in the order score, len, index, word, unlike the field order and the
     * toString order. For example, new WordsBean(90, 3, 5, "cat") prints WordsBean{score=90,
     * index=5, len=3, word='cat'}.
     */
    public WordsBean(int score, int len, int index, String word) {
        this.score = score;
        this.len = len;
        this.index = index;
        this.word = word;
    }

    public int getIndex() {
        return index;
    }

    public int getLen() {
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

    public void setLen(int len) {
        this.len = len;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return "WordsBean{" +
                "score=" + score +
                ", index=" + index +
                ", len=" + len +
                ", word='" + word + '\'' +
                '}';
    }
}
