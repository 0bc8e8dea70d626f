/*
 * Receives a string result, shows a short "clean-up complete" toast and puts the string into the
 * fragment's cache size text. Subscription, error and completion are ignored.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

class ClearCacheObserver implements io.reactivex.Observer<String> {
    final SystemFragment fragment;

    ClearCacheObserver(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String str) {
        ToastUtils.showShort(fragment.context, "清理完成");
        fragment.cacheSizeText.setText(str);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
