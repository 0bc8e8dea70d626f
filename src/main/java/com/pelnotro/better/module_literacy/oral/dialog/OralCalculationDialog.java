/*
 * Shows a message dialog fragment that offers either confirm and cancel buttons or only a close
 * button, depending on a flag passed in its arguments. Factory methods put the text and flag into
 * a Bundle, and onCreate reads them back. onCreateView then inflates the layout, sets button
 * visibility and wires the clicks, so the arguments must be read before the view is built. Every
 * button dismisses the dialog and then notifies the optional ConfirmListener: confirm calls
 * onConfirm, while close and cancel both call onDismiss.
 */
package com.pelnotro.better.module_literacy.oral.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_literacy.R;

import java.util.concurrent.TimeUnit;

public class OralCalculationDialog extends BaseDialogFragment {

    /**
     * Dialog built in onCreateDialog. All three click handlers dismiss through this field.
     */
    private Dialog dialog;

    /**
     * UI
     */
    private TextView textView, sureView, cancelView;
    private ImageView closeView;
    private static final String ARG_TEXT = "oralDialogText";
    private static final String ARG_SHOW_BTN = "oralDialogIsVisibleBtn";

    /**
     * 参数
     */
    private String text;
    /**
     * False when the arguments carry no flag, as with newInstance and createEmpty, which selects
     * the close-only layout.
     */
    private boolean showButtons;

    private ConfirmListener callback;

    /**
     * Creates the dialog with an empty Bundle, so after onCreate the text is null and showButtons
     * is false.
     */
    public static OralCalculationDialog createEmpty() {
        OralCalculationDialog fragment = new OralCalculationDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional receiver of button results, set with setCallback. When it is null, taps only
     * dismiss the dialog.
     */
    public interface ConfirmListener {
        void onDismiss();

        void onConfirm();
    }

    /**
     * Runs from bindViews once the views are found. throttleFirst passes the first click and drops
     * any further clicks within the next second, so a quick double tap cannot dismiss the dialog
     * and call back twice.
     */
    @SuppressLint("CheckResult")
    private void bindEvents() {
        // 设置文本
        textView.setText(text);
        // 关闭按钮点击
        RxView.clicks(closeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // Dismissal is requested before the listener is called, so the listener runs with the
            // dialog already closing.
            dialog.dismiss();
            if (getCallback() != null) getCallback().onDismiss();
        });
        // 确定按钮
        RxView.clicks(sureView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            dialog.dismiss();
            if (getCallback() != null) getCallback().onConfirm();
        });
        // 取消按钮
        RxView.clicks(cancelView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            dialog.dismiss();
            if (getCallback() != null) getCallback().onDismiss();
        });
    }

    /**
     * 创建实例，并设置文本
     *
     * @param text 要显示的文本
     * @return OralCalculationDialog实例
     */
    public static OralCalculationDialog newInstanceWithButtons(String text, boolean showButtons) {
        OralCalculationDialog fragment = new OralCalculationDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putBoolean(ARG_SHOW_BTN, showButtons);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out the button flag, so the dialog shows only the close button.
     */
    public static OralCalculationDialog newInstance(String text) {
        OralCalculationDialog fragment = new OralCalculationDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because bindViews needs showButtons when
        // it sets visibility. Without arguments, text stays null and showButtons stays false.
        if (getArguments() != null) {
            text = getArguments().getString(ARG_TEXT);
            showButtons = getArguments().getBoolean(ARG_SHOW_BTN);
        }
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.oral_dialog_layout);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.oral_dialog_layout, container, false);
        bindViews(inflate);
        return inflate;
    }

    public ConfirmListener getCallback() {
        return callback;
    }

    private void bindViews(View view) {
        textView = view.findViewById(R.id.oral_dialog_bg_tv);
        closeView = view.findViewById(R.id.oral_dialog_bg_close);
        sureView = view.findViewById(R.id.oral_dialog_bg_sure);
        cancelView = view.findViewById(R.id.oral_dialog_bg_cancel);
        // Confirm and cancel always share the same visibility, and the close button always takes
        // the opposite one.
        sureView.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        cancelView.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        closeView.setVisibility(showButtons ? View.GONE : View.VISIBLE);
        bindEvents();
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }
}
