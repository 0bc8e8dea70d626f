/*
 * Groups the view, presenter and model interfaces for a course list. The presenter takes a
 * parameter map, and the model fetches a list of DataListBean with that map and reports through an
 * HTTP callback. The view receives that list for display.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class CourseListContract {

    public interface CourseListView extends BaseView{
        /**
         * 显示课程标签
         */
        void showCourseList(List<DataListBean> list);
    }

    public interface CourseListPresenter extends Marker {
        /**
         * 请求课程标签
         */
        void requestCourseList(Map<String, String> courseMap);
    }

    public interface CourseListModel extends Releasable{
        /**
         * 获取课程标签
         */
        void fetchCourseList(Map<String, String> courseMap, HttpCallback<List<DataListBean>> callback);
    }
}
