/*
 * Plain holder for three int values, num, progress and type, with no logic between them; each
 * reads 0 until it is set.
 */
package com.cybevia.android.lib_common.bean;

/**
 * @描述 获取翻看绘本的阅读总数和阅读
 */
public class SeePictureBean {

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
