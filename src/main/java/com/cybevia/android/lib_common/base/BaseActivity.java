package com.cybevia.android.lib_common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.cybevia.android.lib_common.app.ActivityStack;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.AppContextHolder;
import com.cybevia.android.lib_common.utils.Logger;

/**
 * Base for presenter-backed activities. onCreate sets the layout, binds the presenter, then calls
 * afterSetContent and initData in that order. It also hosts the fragments of BaseFragment and
 * BaseDialogFragment.
 */
public abstract class BaseActivity<V extends BaseView, P extends Presenter<V>>
        extends RxAppCompatActivity implements BaseView {

    protected P presenter;
    public Context context;
    protected LoadDialog loadDialog;
    public final String tag = getClass().getSimpleName();

    protected abstract int getLayoutId();

    protected P createPresenter() {
        return null;
    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Runs right after setContentView, before initData.
     */
    protected void afterSetContent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.getInstance().push(this);
        setContentView(getLayoutId());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        EventBusHolder.getBus().register(this);
        afterSetContent();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        EventBusHolder.getBus().unregister(this);
        ActivityStack.getInstance().finishActivity(this);
    }

    public void replaceFragmentToBackStack(BaseFragment fragment, @IdRes int frameView) {
        AppContextHolder.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction()
                .replace(frameView, fragment, fragment.tag)
                .addToBackStack(fragment.tag)
                .commitAllowingStateLoss();
    }

    public void addFragmentToBackStack(BaseFragment fragment, @IdRes int frameView) {
        AppContextHolder.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction()
                .add(frameView, fragment, fragment.tag)
                .addToBackStack(fragment.tag)
                .commitAllowingStateLoss();
    }

    public void removeFragment(BaseFragment fragment) {
        AppContextHolder.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(BaseFragment fragment) {
        AppContextHolder.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void showFragment(BaseFragment fragment) {
        AppContextHolder.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Pops the top fragment when there is one on the back stack, otherwise finishes.
     */
    public void popBackStackOrFinish() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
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

    @Override
    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context, true);
        }
        if (!isFinishing() && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
