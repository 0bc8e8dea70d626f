package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * The view receives the raw success object from the confirm request. The presenter's submit feeds
 * the model's confirm, which reports through HttpCallback.
 */
public class ClockInDesContract {

	/**
	 * The interface Clock in des view.
	 */
	public interface ClockInDesViewContract extends BaseView {

        /**
         * Show result.
         *
         * @param object the object
         */
        void showResult(Object object);
    }

	/**
	 * The interface Clock in submit presenter.
	 */
	public interface ClockInSubmitPresenter extends Marker {

        /**
         * Submit.
         *
         * @param params the params
         */
        void submit(Map<String, String> params);
    }

	/**
	 * The interface Clock in confirm model.
	 */
	public interface ClockInConfirmModel extends Releasable {

        /**
         * Confirm.
         *
         * @param params   the params
         * @param callback the callback
         */
        void confirm(Map<String, String> params, HttpCallback<Object> callback);
    }
}
