/*
 * Provides a base fragment with the same presenter binding, lazy loading and navigation helpers as
 * the dialog base, plus ImmersionBar support. An ImmersionProxy gets each of these callbacks after
 * the superclass runs it: create, activity created, resume, pause, hidden change, visible hint,
 * configuration change and destroy. onAttach binds the presenter and registers with the event bus.
 * onDestroy detaches and unregisters, and onDestroyView clears the load flags and dismisses the
 * loading dialog.
 */
package com.cybevia.android.lib_common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.AppContextHolder;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.network.HttpManager;

public abstract class BaseFragment<V extends BaseView, P extends Presenter<V>>
        extends RxFragment implements BaseView, ImmersionOwner {


    protected P presenter;
    protected LoadDialog loadDialog;
    public final String tag = getClass().getSimpleName();
    private View rootView;
    public BaseActivity activity;

    public Context context;

    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;

    /**
     * Built with this fragment as its ImmersionOwner, so the ImmersionOwner methods below are the
     * hooks it calls back.
     */
    private ImmersionProxy immersionDelegate = new ImmersionProxy(this);

    protected <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * Runs only after onCreateView sets viewCreated. The first call with a true visible hint runs
     * loadData and sets dataLoaded. Later calls go to onUserInvisible whatever the hint, until
     * onDestroyView resets both flags for the next view.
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


    /**
     * Each fragment helper checks the fragment with AppContextHolder.checkNotNull, then delegates
     * to the host BaseActivity set in onAttach, so the fragment must be attached.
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

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    protected void finishHost() {
        getBaseActivity().popBackStackOrFinish();
    }

    public void clearState() {
        HttpManager.getCacheTransformer();
    }

    public void refreshState() {
        HttpManager.getCacheTransformer();
    }

    @Override
    public void showMessage(int errorCode, String msg) {
        Logger.log(this.getClass().getName() + msg);
        ToastUtils.showShort(context, msg);
    }

    @Override
    public void showThrowable(Throwable e) {
        Logger.log(this.getClass().getName() + e);
    }

    /**
     * Returns true when there is no connection, after showing the something_went_wrong_text string
     * for 2000 ms, and false when connected, so callers go on only on false.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showWithDuration(context, context.getResources().getString(R.string.something_went_wrong_text), 2000);
            return true;
        }
        return false;
    }

    @Override
    public void onResult(boolean result, String desc) {
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void onRetry() {
    }

    @Override
    public void initImmersionBar() {
    }

    protected int getLayoutId() {
        return -1;
    }

    protected P createPresenter() {
        return null;
    }

    @Override
    public void showLoading() {
        // Creates the LoadDialog on first use with the attach context. It is shown only when the
        // host exists, is not finishing and the dialog is not already showing; exceptions are
        // printed.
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
        try {
            // Dismissal also runs while the host is finishing. Any throwable is only printed.
            if (loadDialog != null) {
                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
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
            // Created once per instance, but attachView runs on every attach.
            this.presenter = createPresenter();
        }
        if (null != presenter) {
            presenter.attachView((V) this);
        }
        EventBusHolder.getBus().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionDelegate.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.logWithTag("lifecycle", " >>>" + getClass().getSimpleName() + "  onCreateView <<<");
        // -1 means no layout: the superclass view is returned, rootView stays null and viewCreated
        // stays false, so loadData never runs.
        if (getLayoutId() != -1) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews(savedInstanceState);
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
        Logger.logWithTag("lifecycle", " >>>" + getClass().getSimpleName() + "  onDestroy <<<");
        immersionDelegate.onDestroy();
        // Detaching clears the presenter's view and calls HttpManager.cancelAll, so getView
        // returns null from here on.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
        // Ensures the loading dialog is not left showing once the view is gone.
        hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionDelegate.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy gets the hint before loadDataIfVisible, which reads it back through
        // getUserVisibleHint.
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible();
    }

    protected void loadData() {
        Logger.print("fragment loadData");
    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public boolean immersionBarEnabled() {
        // True keeps immersion handling on for each subclass that does not override this.
        return true;
    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    protected void onUserInvisible() {

    }


}
