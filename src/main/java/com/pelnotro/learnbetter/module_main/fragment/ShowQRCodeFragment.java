/*
 * Dialog fragment that shows the fragment_qr_code layout in a titleless Dialog styled with
 * NormalDialogStyle. onCreateDialog builds and keeps that Dialog, and initViews looks up the QR
 * code image and the close image. Clicks on the close image dismiss the kept Dialog.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.learnbetter.module_main.R;

import java.util.concurrent.TimeUnit;

/**
 *
 * 显示对话框
 *
 */
public class ShowQRCodeFragment extends BaseDialogFragment {
    private Dialog dialog;

    private ImageView qrCodeImage;
    private ImageView closeImage;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        qrCodeImage = (ImageView) findView(R.id.learning_qr_code_img);
        closeImage =  (ImageView) findView(R.id.learning_code_dialog_bg_close);
        setupListeners();

    }

    private void setupListeners() {
        bindCloseClick();
    }

    @SuppressLint("CheckResult")
    private void bindCloseClick() {
        // throttleFirst passes the first click and drops any others within the next second, so
        // rapid taps dismiss once. The Disposable returned by subscribe is not kept, which is what
        // the CheckResult suppression covers.
        RxView.clicks(closeImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // dialog is only set in onCreateDialog, so until then a click does nothing.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ShowQRCodeFragment newInstance() {
        ShowQRCodeFragment fragment = new ShowQRCodeFragment();
        // The Bundle is empty and is set so that getArguments returns a Bundle rather than null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_qr_code);

        return dialog;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_code;
    }

}
