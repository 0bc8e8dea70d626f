/*
 * Declares the interfaces for submitting word progress. View2 takes a request map in
 * submitWordProgress, ProgressPresenter implements loadWordProgress to post such a map, and
 * PlayerView's showResult accepts the untyped reply.
 */
package com.pelnotro.better.module_literacy.contract;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class WordProgressContract {

    public interface View2 extends Marker {

        void submitWordProgress(Map<String, String> data);
    }

    public interface PlayerView extends BaseView {

        void showResult(Object object);
    }

    public interface Presenter extends Releasable {

        void loadWordProgress(Map<String, String> data, HttpCallback<Object> callback);

    }
}
