/*
 * Drives the password-reset view: sendSmsCode and submitReset each show loading when a view is
 * attached, then call ResetPasswordRemoteModel. SMS replies return through DataBeanCallback and
 * reset replies through CourseTextbookCallback, which hide loading and report to the view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class CodePresenter extends Presenter<ResetPasswordContract.ResetPasswordView> implements ResetPasswordContract.ResetPasswordPresenterContract {

    private ResetPasswordRemoteModel model = new ResetPasswordRemoteModel();

    @Override public void sendSmsCode(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestSmsCode(map, new DataBeanCallback(this));
    }

    @Override public void submitReset(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.resetPassword(map, new CourseTextbookCallback(this));
    }
}
