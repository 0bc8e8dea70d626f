/*
 * Drives the list view over CourseRepository: requestDataList fetches the list and requestSubmit
 * sends the map for submission. Each shows loading first and replies through CourseListCallback or
 * TextbookInitCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class TextbookPresenter extends Presenter<ListContract.ListView> implements ListContract.ListPresenterContract {

    private CourseRepository model = new CourseRepository();

    @Override public void requestDataList(Map<String, String> map) {
        // Loading is only shown with a view attached, but the request is sent either way.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchDataList(map, new CourseListCallback(this));
    }

    @Override public void requestSubmit(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.submitData(map, new TextbookInitCallback(this));
    }

}
