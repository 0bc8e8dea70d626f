/*
 * Holds two leaderboard lists, one of level ranks and one of medal ranks, read and written through
 * plain getters and setters.
 */
package com.pelnotro.better.module_mine.bean;

import com.cybevia.android.lib_common.bean.LevelRankListBean;
import com.cybevia.android.lib_common.bean.MedalRankListBean;

import java.util.List;

public class LeaderBoardBean {
    private List<LevelRankListBean> levelRankList;

    public List<LevelRankListBean> getLevelRankList() {
        return levelRankList;
    }

    public List<MedalRankListBean> getMedalRankList() {
        return medalRankList;
    }

    public void setLevelRankList(List<LevelRankListBean> levelRankList) {
        this.levelRankList = levelRankList;
    }

    public void setMedalRankList(List<MedalRankListBean> medalRankList) {
        this.medalRankList = medalRankList;
    }

    /**
     * This field is declared after the methods that use it; field order has no effect on
     * behaviour.
     */
    private List<MedalRankListBean> medalRankList;

}
