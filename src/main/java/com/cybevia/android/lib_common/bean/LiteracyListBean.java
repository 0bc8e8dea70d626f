/*
 * Mutable holder for one word entry with id, isDo, word, wordType and isComplete, each behind a
 * plain getter and setter.
 */
package com.cybevia.android.lib_common.bean;

public class LiteracyListBean {

    private int id;
    private int isDo;
    private String word;
    private int wordType;

    //是否完成
    private int isComplete = 0;

    public int getId() {
        return id;
    }

    /**
     * Returns 0 until setIsComplete stores another value, since the explicit initializer matches
     * the int default; isDo is a separate field that setIsComplete never touches.
     */
    public int getIsComplete() {
        return isComplete;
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

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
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
