/*
 * Mutable holder for a word item with an id, the word text, an int word type and an int isDo flag,
 * with no logic beyond getters and setters.
 */
package com.cybevia.android.lib_common.bean;

public class WriteBean {

    private int id;
    /**
     * Stored as an int and reads as 0 until set.
     */
    private int isDo;
    private String word;
    private int wordType;

    public int getId() {
        return id;
    }

    public int getIsDo() {
        return isDo;
    }

    public String getWord() {
        return word;
    }

    public int getWordType() {
        return wordType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }
}
