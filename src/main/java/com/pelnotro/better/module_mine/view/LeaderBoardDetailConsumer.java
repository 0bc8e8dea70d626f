package com.pelnotro.better.module_mine.view;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 打开排行榜说明页
 */
class LeaderBoardDetailConsumer
        implements Consumer<Unit> {
    final LeaderBoardActivity activity;
	
	/**
	 * Instantiates a new Leader board detail consumer.
	 *
	 * @param activity the activity
	 */
	LeaderBoardDetailConsumer(LeaderBoardActivity activity) {
        // The activity that starts the description page.
        this.activity = activity;
    }
	
	/**
	 * Accept.
	 *
	 * @param unit the unit
	 * @throws Exception the exception
	 */
	@Override
    public void accept(Unit unit) throws Exception {
        // The leaderboard activity is not finished here, so the description page opens on top of
        // it.
        activity.startActivity(new Intent(activity, LeaderBoardDesActivity.class));
    }
}
