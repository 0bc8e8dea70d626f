package com.cybevia.android.lib_common.bean;

import java.util.List;

public class PartListBean {
    private String content;
    private List<WordsListBean> wordsList;

    public String getContent() {
        return content;
    }

    public List<WordsListBean> getWordsList() {
        return wordsList;
    }
}
