package com.cybevia.android.lib_common.bean;

public class RewardBean {
    private int score;
    private int medal;

    public int getScore() {
        return score;
    }

    public int getMedal() {
        return medal;
    }
}
