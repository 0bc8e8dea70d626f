/*
 * Holds a user's profile and progress numbers: medal count and medal rank, experience with
 * startExp and endExp, level number and level rank, plus nickname, grade and head image. Every
 * accessor just reads or writes one field; nothing here computes one value from another.
 */
package com.cybevia.android.lib_common.bean;

/**
 * @描述 用户信息
 */
public class UserInfoBean {

    private int medal;
    /**
     * endExp, startExp and experience are stored independently; no method here checks their order,
     * such as whether experience lies between startExp and endExp.
     */
    private int endExp;
    private int experience;
    private String nickname;
    private int medalRankNum;
    /**
     * grade is a String, not a numeric id.
     */
    private String grade;
    private String headImg;
    /**
     * userLevelRankNum and medalRankNum are separate rank values, each 0 until set.
     */
    private int userLevelRankNum;
    private int startExp;
    private int levelNum;

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public int getEndExp() {
        return endExp;
    }

    public void setEndExp(int endExp) {
        this.endExp = endExp;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getMedalRankNum() {
        return medalRankNum;
    }

    public void setMedalRankNum(int medalRankNum) {
        this.medalRankNum = medalRankNum;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getUserLevelRankNum() {
        return userLevelRankNum;
    }

    public void setUserLevelRankNum(int userLevelRankNum) {
        this.userLevelRankNum = userLevelRankNum;
    }

    public int getStartExp() {
        return startExp;
    }

    public void setStartExp(int startExp) {
        this.startExp = startExp;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }
}
