package com.cybevia.android.lib_common.bean;

import java.util.List;

public class PracticeListBean {
    private int id;
    private String unitName;
    private String content;
    private List<WordsListBean> wordsList;
    private List<PracticeChapterListBean> practiceChapterList;

    public int getId() {
        return id;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getContent() {
        return content;
    }

    public List<WordsListBean> getWordsList() {
        return wordsList;
    }

    public List<PracticeChapterListBean> getPracticeChapterList() {
        return practiceChapterList;
    }
}
