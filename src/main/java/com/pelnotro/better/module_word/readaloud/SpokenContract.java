package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * Container only: groups the view, presenter and model interfaces of the spoken list screen.
 */
public class SpokenContract {
    /**
     * Presenter for the spoken list screen.
     */
    public interface SpokenListPresenter extends Marker {
        /** Load the sentence list for the given chapter parameters. */
        void loadChapter(Map<String, String> map);
    }

    /**
     * Implemented by ReadAloudModelImpl, which sends the map as the JSON request body.
     */
    public interface ReadAloudModel extends Releasable {

        /**
         * Use to load the sentences.
         * 用于加载句子
         */
        void loadSentences(Map<String, String> map, HttpCallback<DataBean> callback);
    }

    /**
     * View for the spoken list screen.
     */
    public interface SpokenListView extends BaseView {
        /** Display the loaded chapter data. */
        void showChapter(DataBean data);
    }

}
