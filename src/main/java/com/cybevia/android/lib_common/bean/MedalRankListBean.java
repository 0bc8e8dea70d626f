/*
 * Mutable holder for five fields (headImg, medal, nickname, rowno, userId), each behind a plain
 * getter and setter.
 */
package com.cybevia.android.lib_common.bean;

public class MedalRankListBean {

    private String headImg;
    /**
     * medal is a String, so it starts null and is stored without parsing, while rowno and userId,
     * as ints, start at 0.
     */
    private String medal;
    private String nickname;
    private int rowno;
    private int userId;

    public String getHeadImg() {
        return headImg;
    }

    public String getMedal() {
        return medal;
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

    public void setMedal(String medal) {
        this.medal = medal;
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
