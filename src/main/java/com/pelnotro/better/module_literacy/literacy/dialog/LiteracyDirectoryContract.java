/*
 * Groups the three roles of the directory writing flow. Model sends the progress request and
 * reports back through a callback, Presenter takes the parameter map, and View2 receives the
 * completed result. DirectoryModel, DirectoryPresenter and LiteracyDirectoryHandWritingDialog
 * implement them.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * 目录书写 契约类
 */
public class LiteracyDirectoryContract {
    public interface Model extends Releasable {
        /**
         * 提交书写进度
         */
        void fetchWordProgress(final Map<String, String> params, final HttpCallback<Object> callback);
    }

    public interface View2 extends BaseView {
        /**
         * 结果回调
         */
        void onWritingCompleted(final Object data);
    }

    public interface Presenter extends Marker {
        /**
         * 请求
         */
        void requestWordProgress(final Map<String, String> params);

    }
}
