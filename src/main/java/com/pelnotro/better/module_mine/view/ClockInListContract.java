package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

/**
 * showProcess receives the DataBean from clock/clockProcess, showStudyList the list from
 * clock/clockStudyList, and showFlower the raw object from clock/userGetFlower. Each presenter
 * load calls the matching model request. Each model request reports through an HttpCallback typed
 * to what its view method expects.
 */
public class ClockInListContract {
	
	/**
	 * The interface Clock in list view.
	 */
	public interface ClockInListViewContract extends BaseView {
		
		/**
		 * Show process.
		 *
		 * @param response the response
		 */
		void showProcess(DataBean response);
		
		/**
		 * Show study list.
		 *
		 * @param list the list
		 */
		void showStudyList(List<DataListBean> list);
		
		/**
		 * Show flower.
		 *
		 * @param object the object
		 */
		void showFlower(Object object);
	}
	
	/**
	 * The interface Clock in list presenter.
	 */
	public interface ClockInListPresenterContract extends Marker {
		
		/**
		 * Load study list.
		 *
		 * @param params the params
		 */
		void loadStudyList(Map<String, String> params);
		
		/**
		 * Load process.
		 *
		 * @param params the params
		 */
		void loadProcess(Map<String, String> params);
		
		/**
		 * Load flower.
		 *
		 * @param params the params
		 */
		void loadFlower(Map<String, String> params);
	}
	
	/**
	 * The interface Clock in list model.
	 */
	public interface ClockInListModelContract extends Releasable {
		
		/**
		 * Request process.
		 *
		 * @param params   the params
		 * @param callback the callback
		 */
		void requestProcess(Map<String, String> params, HttpCallback<DataBean> callback);
		
		/**
		 * Request study list.
		 *
		 * @param params   the params
		 * @param callback the callback
		 */
		void requestStudyList(Map<String, String> params, HttpCallback<List<DataListBean>> callback);
		
		/**
		 * Request flower.
		 *
		 * @param params   the params
		 * @param callback the callback
		 */
		void requestFlower(Map<String, String> params, HttpCallback<Object> callback);
	}
}
