/*
 * Provides a base dialog fragment that binds a Presenter, loads data lazily and hands fragment
 * navigation to its host BaseActivity. onAttach stores the context, casts it to the host, creates
 * and attaches the presenter, and registers with the event bus. onCreateView inflates getLayoutId,
 * calls initViews, then tries loadDataIfVisible, which setUserVisibleHint also calls.
 * onDestroyView clears viewCreated and dataLoaded, so a recreated view loads again.
 */
package com.cybevia.android.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.AppContextHolder;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.network.HttpManager;

public abstract class BaseDialogFragment<V extends BaseView, P extends Presenter<V>>
        extends RxAppCompatDialogFragment implements BaseView {


    protected P presenter;
    public final String tag = getClass().getSimpleName();
    private View rootView;
    private LoadDialog loadDialog;

    public BaseActivity activity;

    public Context context;

    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;



    /**
     * Does nothing until onCreateView sets viewCreated. The first call that sees a true visible
     * hint runs loadData once. After that, every call goes to onUserInvisible, with the hint true
     * or false, until onDestroyView clears the flags. Example: a true hint at creation loads; a
     * later setUserVisibleHint(false) calls onUserInvisible.
     */
    private void loadDataIfVisible() {
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint() && !dataLoaded) {
            loadData();
            dataLoaded = true;
        } else if (dataLoaded) {
            onUserInvisible();
        }
    }

    @Override
    public void showMessage(int errorCode, String msg) {
        Logger.logWithTag(tag, "msg：" + msg);
        ToastUtils.showShort(context, msg);
    }

    @Override
    public void showThrowable(Throwable e) {
        Logger.log(this.getClass().getName() + e);
    }

    @Override
    public void onResult(boolean result, String desc) {
    }


    /**
     * Returns null while no layout has been inflated, as when getLayoutId returns -1; the cast to
     * T is unchecked, so a wrong type fails at the caller.
     */
    protected <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    protected void initViews(View v, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Each fragment helper checks the fragment with AppContextHolder.checkNotNull and then
     * delegates to the host BaseActivity, which onAttach sets, so they need the fragment to be
     * attached.
     */
    protected void replaceFragment(BaseFragment fragment, @IdRes
            int frameView) {
        AppContextHolder.checkNotNull(fragment);
        getBaseActivity().replaceFragmentToBackStack(fragment, frameView);
    }

    protected void addFragment(BaseFragment fragment, @IdRes
            int frameView) {
        AppContextHolder.checkNotNull(fragment);
        getBaseActivity().addFragmentToBackStack(fragment, frameView);
    }

    protected void removeFragment(BaseFragment fragment) {
        AppContextHolder.checkNotNull(fragment);
        getBaseActivity().removeFragment(fragment);
    }

    protected void hideFragment(BaseFragment fragment) {
        AppContextHolder.checkNotNull(fragment);
        getBaseActivity().hideFragment(fragment);
    }

    protected void showFragment(BaseFragment fragment) {
        AppContextHolder.checkNotNull(fragment);
        getBaseActivity().showFragment(fragment);
    }

    /**
     * 得到Activity
     *
     * @return
     */
    protected BaseActivity getBaseActivity() {
        return activity;
    }

    protected void finishHost() {
        getBaseActivity().popBackStackOrFinish();
    }

    public void refreshState() {
        HttpManager.getCacheTransformer();
    }

    @Override
    public void showLoading() {
        // Creates the LoadDialog on first use with the attach context. It is shown only when the
        // host exists, is not finishing and the dialog is not already up. Any exception is
        // printed, not thrown.
        try {
            if (loadDialog == null) {
                loadDialog = new LoadDialog(context, true);
            }

            if (activity != null && !activity.isFinishing() && !loadDialog.isShowing()) {
                loadDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    protected int getLayoutId() {
        return -1;
    }

    protected P createPresenter() {
        return null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;

        //presenter数据绑定
        if (this.presenter == null) {
            // The presenter is created once per instance, but attachView runs on every attach so
            // it points back at this fragment.
            this.presenter = createPresenter();
        }
        if (null != presenter) {
            presenter.attachView((V) this);
        }
        EventBusHolder.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // -1 means no layout: the superclass view is returned, viewCreated stays false and
        // loadData is never reached.
        if (getLayoutId() != -1) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews(rootView, savedInstanceState);
            viewCreated = true;
            loadDataIfVisible();
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        loadDataIfVisible();
    }


    protected void loadData() {

    }

    protected void onUserInvisible() {

    }

    /**
     * Commits with commitAllowingStateLoss, so showing after the host has saved its state does not
     * throw, though the add can be lost on restore.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void onReload() {

    }
}
