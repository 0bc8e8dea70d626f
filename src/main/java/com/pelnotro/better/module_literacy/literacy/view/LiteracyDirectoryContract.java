/*
 * Defines the directory screen's contract. The presenter turns two requests, finishing special
 * words and loading chapter words, into model calls. Their results reach the view as a raw Object
 * and as a DataBean.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class LiteracyDirectoryContract {
	public interface LiteracyDirectoryModel extends Releasable {
		/**
		 * The callback is typed Object, so the response body carries no fixed shape here.
		 */
		void finishSpecialWords(Map<String, String> params, HttpCallback<Object> callback);

		void loadChapterWords(Map<String, String> params, HttpCallback<DataBean> callback);
	}

	/**
	 * Each request method pairs with one model method and one view method.
	 */
	public interface LiteracyDirectoryPresenter extends Marker {
		void requestFinishSpecialWords(Map<String, String> params);

		void requestChapterWords(Map<String, String> params);
	}

	public interface LiteracyDirectoryView extends BaseView {
		void showFinishSpecialWords(Object whatever);

		void showChapterWords(DataBean bean);
	}
}
