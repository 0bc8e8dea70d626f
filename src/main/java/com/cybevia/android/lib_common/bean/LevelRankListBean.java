/*
 * Mutable holder for five fields (headImg, levelNum, nickname, rowno, userId), each behind an
 * unchecked getter and setter.
 */
package com.cybevia.android.lib_common.bean;

public class LevelRankListBean {

    private String headImg;
    /**
     * MedalRankListBean in the same package has the same shape, but with a String medal in place
     * of this int.
     */
    private int levelNum;
    private String nickname;
    private int rowno;
    private int userId;

    public String getHeadImg() {
        return headImg;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRowno() {
        return rowno;
    }

    public int getUserId() {
        return userId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRowno(int rowno) {
        this.rowno = rowno;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
