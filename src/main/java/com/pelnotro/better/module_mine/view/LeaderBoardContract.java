/*
 * Declares the leaderboard's three contracts. A presenter's loadBoard takes request parameters, a
 * model's fetchBoard delivers a DataBean through an HttpCallback, and the view receives that bean
 * in showBoard.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class LeaderBoardContract {
	
	/**
	 * The interface Leader board view.
	 */
	public interface LeaderBoardViewContract extends BaseView {
        void showBoard(DataBean bean);
    }
	
	/**
	 * The interface Leader board presenter.
	 */
	public interface LeaderBoardPresenterContract extends Marker {
        void loadBoard(Map<String, String> params);
    }
	
	/**
	 * The interface Leader board model.
	 */
	public interface LeaderBoardModelContract extends Releasable {
        /**
         * The result reaches the caller through the callback, not as a return value.
         */
        void fetchBoard(Map<String, String> params, HttpCallback<DataBean> callback);
    }
}
