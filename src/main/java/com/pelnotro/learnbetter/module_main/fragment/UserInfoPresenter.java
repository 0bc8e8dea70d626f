/*
 * Presenter for saving profile data and head images. Each save shows loading if a view is
 * attached, then calls its own UserInfoRemoteModel with UserInfoSubmitCallback or
 * HeadImgPresenterCallback, which hide loading and report back.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

/**
 *
 * 用户信息展示者
 *
 */

public class UserInfoPresenter extends Presenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenterContract {
    private UserInfoRemoteModel model = new UserInfoRemoteModel();

    public void saveUserInfo(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.modifyUserInfo(params, new UserInfoSubmitCallback(this));
    }

    public void saveHeadImg(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.modifyHeadImg(params, new HeadImgPresenterCallback(this));
    }
}
