/*
 * Dialog fragment without arguments that shows the literacy result layout in a dialog 80% of the
 * screen wide, with its height wrapping the content. It holds no data, listener or presenter, so
 * callers only create it with newInstance and show it.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_literacy.R;

/**
 * 识字手动书写
 */
public class LiteracyHandWritingResultDialog extends BaseDialogFragment {

    public static LiteracyHandWritingResultDialog newInstance() {
        LiteracyHandWritingResultDialog fragment = new LiteracyHandWritingResultDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in onCreateDialog and kept only here.
     */
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.literacy_dialog_result_layout, container, false);
        bindViews(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // Sizing is done here on the dialog's window rather than in the layout.
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        // 设置对话框为无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 从布局中加载自定义的对话框界面
        dialog.setContentView(R.layout.literacy_dialog_result_layout);
        // 获取 Dialog 窗口对象
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The cast truncates, so a 1280 px screen gives 1024 px and a 1081 px screen gives 864 px
        // rather than 864.8.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8); // 宽度为屏幕宽度的 80%
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited width and height take effect through setAttributes on the same window.
        window.setAttributes(layoutParams);
        return dialog;
    }

    private void bindViews(View view) {

        setupViews();
    }

    private void setupViews() {
    }

}
