/*
 * Groups the contracts of the practice list: the view receives a DataBean, the presenter loads
 * from a parameter map, and the releasable model requests the parts with an HttpCallback.
 * PracticeListPresenterImpl and PracticeListModelImpl implement the presenter and model.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class SpokenPracticeContracts {

    public interface PracticeListView extends BaseView {

        void showPracticeList(DataBean dataBean);

    }

    public interface PracticeListPresenter extends Marker {
        void loadPracticeList(Map<String,String> map);
    }

    public interface PracticeListModel extends Releasable {
        void requestPracticeParts(Map<String,String> body, HttpCallback<DataBean> callback);
    }
}
