/*
 * Runs the settings screen. It shows the current cache size and routes throttled taps on the
 * logout, service, clear-cache and settings rows to their handlers. It also exposes
 * package-private helpers for cache and web data. Cache clearing runs off the main thread, empties
 * the app cache and local records, and reports the new size to ClearCacheObserver on the main
 * thread. launchPackage starts another installed app by its package name.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.AppContext;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.utils.CacheUtils;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.widget.qiyu.ConsultLauncher;
import com.pelnotro.better.module_mine.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SystemFragment extends BaseFragment {
    private ImageView logoutButton;
    private ConstraintLayout serviceItem;
    private ConstraintLayout clearCacheItem;
    private ConstraintLayout settingsItem;
    /**
     * Package-private, unlike the other views; initViews fills it with the cache size at startup.
     */
    TextView cacheSizeText;

    /**
     * 清除WebView缓存
     */
    final void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        // createInstance runs first, so that CookieSyncManager.getInstance() on older versions has
        // an instance to return.
        CookieSyncManager.createInstance(context);
        CookieManager instance = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, cookie removal takes an optional callback, null here, and flush
            // persists the change. Older versions sync through CookieSyncManager instead.
            instance.removeSessionCookies(null);
            instance.removeAllCookie();
            instance.flush();
        } else {
            instance.removeSessionCookie();
            instance.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 清除缓存
     */
    final void clearCacheAsync() {
        // The work is subscribed on the io scheduler, so clearing and size checks run off the main
        // thread. The result is observed on the main thread and bound to the fragment lifecycle.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            CacheUtils.clearCache(context);
            // A value is emitted only when the size text starts with "0"; otherwise the observer
            // gets neither a value nor completion.
            if (CacheUtils.getCacheSize(context).startsWith("0")) {
                emitter.onNext(CacheUtils.getCacheSize(context));
                emitter.onComplete();
            }
            // Runs on the io thread whether or not a value was emitted, after any onComplete.
            clearLocalData();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearCacheObserver(this));
    }

    final void openService() {
        ConsultLauncher.openConsult(context, null, null, null);
    }

    private void clearLocalData() {
        // 清除本地记录数据并删除.Record目录
        AppContext.getInstance().getDatabase().getUserDao().deleteAll();
        FileUtils.delete(FileUtils.getPath(".Record"));
    }

    private void initViews() {
        logoutButton = (ImageView) findView(R.id.system_btn);
        serviceItem = (ConstraintLayout) findView(R.id.system_constraint_item1);
        clearCacheItem = (ConstraintLayout) findView(R.id.system_constraint_item2);
        settingsItem = (ConstraintLayout) findView(R.id.system_constraint_item3);
        cacheSizeText = (TextView) findView(R.id.tv_cache_price);
        cacheSizeText.setText(CacheUtils.getCacheSize(context));
        bindClicks();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Each row passes only its first tap per second, and the CheckResult suppression covers
        // the discarded Disposables.
        RxView.clicks(logoutButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new QuitDialogListener(this));
        RxView.clicks(serviceItem).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SystemItemClickHandler(this));
        RxView.clicks(clearCacheItem).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClearCacheDialogClickHandler(this));
        RxView.clicks(settingsItem).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SettingsOpenHandler(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    static void openApp(Context ctx, String packageName) {
        launchPackage(ctx, packageName);
    }

    static void launchPackage(Context ctx, String packageName) {
        // packageName must be non-null because it is trimmed. When the package has no launchable
        // activity, the intent is null and nothing starts.
        Intent appIntent = ctx.getPackageManager().getLaunchIntentForPackage(packageName.trim());
        if (appIntent != null) {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. SINGLE_TOP
            // reuses an instance already on top, and NO_ANIMATION skips the transition.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            ctx.startActivity(appIntent);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }
}
