/*
 * A presenter that sends two requests through a BehaviorPresenter model: adding a behaviour record
 * and loading the words of the current chapter. Each call shows loading and hands the model a new
 * callback bound to this presenter.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_literacy.contract.BehaviorContract;
import com.pelnotro.better.module_literacy.impl.BehaviorPresenter;

import java.util.Map;

public class RecordPresenterImpl extends Presenter<BehaviorContract.PlayerView> implements BehaviorContract.View2 {

    private BehaviorPresenter model;

    {
        model = new BehaviorPresenter();
    }

    /**
     * 添加多媒体行为
     */
    @Override
    public void requestFinishWords(Map<String, String> params) {
        // Loading is shown only when a view is attached, but the request is sent regardless.
        // RecordSubmitCallback hides it again on reply.
        if (getView() != null) {
            getView().showLoading();
        }
        model.addBehavior(params, new RecordSubmitCallback(this));
    }

    /**
     * 获取当前章下的所有字词
     */
    @Override
    public void requestChapterWords(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadChapterWords(params, new RecordCallback(this));
    }
}
