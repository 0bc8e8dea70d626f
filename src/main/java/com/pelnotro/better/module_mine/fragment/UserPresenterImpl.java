/*
 * Presenter for the user screen. Each load method shows loading when a view is attached and then
 * calls the matching UserDataSourceImpl request. That request's presenter-side callback,
 * ReportDataCallback or SubjectListCallback, hides loading and delivers the result. A load started
 * with no view still runs the request.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class UserPresenterImpl extends Presenter<UserContract.UserView> implements UserContract.UserPresenter {
    private UserDataSourceImpl userModel = new UserDataSourceImpl();

    @Override
    public void loadTicket(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        userModel.requestTicket(params, new ReportDataCallback(this));
    }

    @Override
    public void loadStudentRelations(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        userModel.requestStudentRelations(params, new SubjectListCallback(this));
    }
}
