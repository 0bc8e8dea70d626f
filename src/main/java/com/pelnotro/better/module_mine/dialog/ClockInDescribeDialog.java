/*
 * Dialog fragment that shows a description panel with a close icon, sized to full width and 80% of
 * the screen height. onCreateDialog builds the window and keeps it in the dialog field.
 * onCreateView inflates the description layout and wires the close icon to dismiss that same
 * dialog.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

public class ClockInDescribeDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateDialog; the close icon's click handler relies on it being set before any
     * tap.
     */
    private Dialog dialog;

    /**
     * The arguments are an empty Bundle; nothing is read back from them.
     */
    public static ClockInDescribeDialog newInstance(){
        ClockInDescribeDialog dialog = new ClockInDescribeDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clockin_dialog_success_layout);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams  lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: on a 2400 px tall screen the height is 1920 px; the cast drops any fraction.
        lp.height = (int)(ScreenUtils.getScreenHeight(context)*0.8);
        window.setAttributes(lp);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.pelnotro.better.module_mine.R.layout.clockin_dialog_describe_layout, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View root) {

        init();

        ImageView iv_close = root.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dialog.dismiss());
    }

    private void init() {

    }


}
