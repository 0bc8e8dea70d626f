package com.cybevia.android.lib_common.bean;

public class RecognizeBean {
    private int id;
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
}
