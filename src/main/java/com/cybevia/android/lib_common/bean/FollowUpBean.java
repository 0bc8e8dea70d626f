/*
 * Mutable holder for three ints, num, progress and type, each read and written through an
 * unchecked getter and setter and each defaulting to 0.
 */
package com.cybevia.android.lib_common.bean;

public class FollowUpBean {
    private int num;
    private int progress;
    private int type;

    public int getNum() {
        return num;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setType(int type) {
        this.type = type;
    }
}
