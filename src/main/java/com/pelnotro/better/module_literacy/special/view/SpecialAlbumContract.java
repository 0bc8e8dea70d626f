/*
 * Groups the three interfaces of the album-detail flow. The presenter takes a parameter map, and
 * the model sends that map together with an HttpCallback. The view receives the resulting DataBean
 * through showAlbumDetail. SpecialAlbumPresenter and SpecialAlbumModel implement the presenter and
 * the model.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class SpecialAlbumContract {

    /**
     * hideLoading and showMessage, which the callbacks call, come from BaseView.
     */
    public interface AlbumView extends BaseView {

        /**
         * 显示专辑详情信息
         *
         * @param dataBean 数据
         */
        void showAlbumDetail(DataBean dataBean);
    }

    public interface AlbumPresenter extends Marker {

        /**
         * 读取专辑详情信息
         *
         * @param paramsMap 参数
         */
        void loadAlbumDetail(Map<String, String> paramsMap);
    }

    public interface AlbumModel extends Releasable {

        /**
         * 读取专辑详情信息
         *
         * @param paramsMap 参数
         * @param callback  回调
         */
        void loadAlbumDetail(Map<String, String> paramsMap, HttpCallback<DataBean> callback);
    }

}
