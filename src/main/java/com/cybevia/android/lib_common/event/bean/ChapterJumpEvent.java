package com.cybevia.android.lib_common.event.bean;

import com.cybevia.android.lib_common.event.Event;

public class ChapterJumpEvent implements Event {
    /** 1: load the chapter given by chapterId. */
    private int type;
    private int chapterId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
}
