/*
 * Groups three view interfaces: one that receives a map of string parameters, one that receives a
 * result object, and one that queries words with parameters and reports through an
 * HttpCallback<Object>.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class WordViewContracts {

    public interface WordMapView extends Marker {
        void submitParams(Map<String, String> params);
    }

    public interface WordResultView extends BaseView {
        void showResult(Object object);
    }

    public interface WordQueryView extends Releasable {
        void queryWords(Map<String, String> params, HttpCallback<Object> callback);
    }
}
