/*
 * Groups the interfaces for loading chapter words and recording behavior. View2 declares the
 * requests a view makes, and PlayerView receives the chapter DataBean and the behavior result.
 * Presenter, which BehaviorPresenter implements, performs the HTTP calls and answers through an
 * HttpCallback.
 */
package com.pelnotro.better.module_literacy.contract;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class BehaviorContract {

    public interface View2 extends Marker {
        void requestChapterWords(Map<String, String> data);

        void requestFinishWords(Map<String, String> data);
    }

    public interface PlayerView extends BaseView {
        void showChapter(DataBean object);

        void showBehaviorResult(Object object);
    }

    public interface Presenter extends Releasable {

        void addBehavior(Map<String, String> data, HttpCallback<Object> tHttpCallback);

        void loadChapterWords(Map<String, String> data, HttpCallback<DataBean> httpCallback);
    }
}
