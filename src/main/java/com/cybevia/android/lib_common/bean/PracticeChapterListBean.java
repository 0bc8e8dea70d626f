package com.cybevia.android.lib_common.bean;

public class PracticeChapterListBean {
    private int chapterId;
    private int unitId;
    private String chapterName;
    private String chapterCoverImg;
    private int star;

    public int getChapterId() {
        return chapterId;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterCoverImg() {
        return chapterCoverImg;
    }

    public int getStar() {
        return star;
    }
}
