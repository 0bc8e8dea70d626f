/*
 * Shows an app update prompt with the version name and release notes passed in as fragment
 * arguments. onCreate reads the arguments, and onCreateDialog builds the window and its back-key
 * handling. The base class's initViews hook then finds the views, fills them and wires throttled
 * click listeners. Both buttons and the back key report only to the UpdateListener set by the
 * caller; no code here dismisses the dialog. When forceUpdateType is 1, the confirm button is
 * hidden, the cancel button is relabeled as the upgrade action, and the back key is swallowed.
 */
package com.pelnotro.learnbetter.module_main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.learnbetter.module_main.R;

import java.util.concurrent.TimeUnit;

public class UpdateVersionDialog extends BaseDialogFragment {

    private static final String KEY_VERSION_NAME     = "versionName";
    private static final String KEY_UPDATE_DESCRIPTION="updateDescription";
    private static final String KEY_FORCE_UPDATE="forceUpdate";

    private Dialog dialog;

    private ImageView iconView;
    private TextView titleView;
    private TextView versionNameView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;

    private String versionName;
    private String updateDescription;
    /**
     * Only the value 1 changes behavior; it reads as -1 when the argument is absent and is passed
     * back unchanged through onCancel.
     */
    private int forceUpdateType;

    private UpdateListener listener;

    private void initViews() {
        versionNameView = (TextView) findView(R.id.update_version_name);
        contentView     = (TextView) findView(R.id.update_content);
        cancelButton    = (TextView) findView(R.id.update_version_cancel);
        confirmButton   = (TextView) findView(R.id.update_version_sure);

        bindData();
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        versionNameView.setText("V"+versionName);
        contentView.setText(updateDescription);

        bindClickListeners();

        // In forced mode the relabeled cancel button is the only one shown, but its click still
        // calls onCancel with 1, so the listener has to treat that call as an upgrade request.
        if (forceUpdateType==1){
            confirmButton.setVisibility(View.GONE);
            cancelButton.setText("去升级");
        }else {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setText("取消");
        }
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // throttleFirst lets the first click through and drops others within the next second, so a
        // double tap reaches the listener once; the listener is read at click time, so setListener
        // may be called after binding.
        RxView.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(da -> {
                    if (listener != null) {
                        listener.onCancel(forceUpdateType);
                    }
                });

        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(da -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
    }

    /**
     * Without arguments the two strings stay null and forceUpdateType becomes -1 in onCreate,
     * giving the normal two-button layout.
     */
    public static UpdateVersionDialog newInstance() {
        UpdateVersionDialog fragment = new UpdateVersionDialog();
        Bundle arguments = new Bundle();
        fragment .setArguments(arguments);
        return fragment;
    }

    public static UpdateVersionDialog newInstanceWithArgs(String versionName, String updateDescription, int forceUpdateType) {
        UpdateVersionDialog fragment = new UpdateVersionDialog();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_VERSION_NAME, versionName);
        arguments .putString(KEY_UPDATE_DESCRIPTION,updateDescription);
        arguments .putInt(KEY_FORCE_UPDATE,forceUpdateType);
        fragment .setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            versionName    = getArguments().getString(KEY_VERSION_NAME);
            updateDescription   = getArguments() .getString(KEY_UPDATE_DESCRIPTION);
            forceUpdateType = getArguments() .getInt(KEY_FORCE_UPDATE,-1);

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_update_version);
        // In forced mode back returns true, consuming the key so it cannot close the dialog;
        // otherwise onCancel fires only on ACTION_UP, once per press, and returning false lets the
        // dialog handle back as usual.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (forceUpdateType==1){
                    return true;
                }else {
                    if (listener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        listener.onCancel(forceUpdateType);
                    }
                }
            }
            return false;
        });
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_version;
    }

    public UpdateListener getListener() {
        return listener;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // The base implementation runs first; the local overload then looks up, fills and wires
        // the views.
        super.initViews(contentView, savedInstanceState);
        initViews();
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dialog's button and back-key results; onCancel carries forceUpdateType so the
     * receiver can tell a forced upgrade tap from a plain cancel.
     */
    public interface UpdateListener {

        void onConfirm();

        void onCancel(int forceUpdateType);

    }
}
