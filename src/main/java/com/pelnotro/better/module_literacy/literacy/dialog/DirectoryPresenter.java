/*
 * Presenter that puts the view into its loading state and then asks its own DirectoryModel to
 * submit word progress. DirectoryResultCallback turns the response back into view calls.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

/**
 * 目录书写
 */
public class DirectoryPresenter extends Presenter<LiteracyDirectoryContract.View2> implements LiteracyDirectoryContract.Presenter {

    private DirectoryModel model = new DirectoryModel();

    @Override
    public void requestWordProgress(final Map<String, String> params) {
        // The view may already be detached; the request is sent anyway.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchWordProgress(params, new DirectoryResultCallback(this));
    }
}
