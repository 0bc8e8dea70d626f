/*
 * Groups the model, presenter and view interfaces for the chapter-list screen. The presenter takes
 * request parameters, the model fetches data through an HttpCallback, and the view receives the
 * DataBean.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class LiteracyContract {

	/**
	 * Model side; being Releasable ties it to a release lifecycle.
	 */
	public interface ChapterListModel extends Releasable {
		void loadChapterList(Map<String, String> params, HttpCallback<DataBean> callback);
	}

	public interface ChapterListPresenter extends Marker {
		void requestChapterList(Map<String, String> params);
	}

	/**
	 * Besides showChapterList, the view relies on the BaseView methods for loading and messages.
	 */
	public interface ChapterListView extends BaseView {
		void showChapterList(DataBean bean);
	}
}
