/*
 * Presenter for the course report list: it shows loading when a view is attached, then asks
 * ReportModel for the list; ReportListPresenterCallback hides loading and delivers the result.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ReportPresenter extends Presenter<CourseListContract.CourseListView> implements CourseListContract.CourseListPresenter {
    private ReportModel reportModel = new ReportModel();

    @Override
    public void requestCourseList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        reportModel.fetchCourseList(params, new ReportListPresenterCallback(this));
    }
}
