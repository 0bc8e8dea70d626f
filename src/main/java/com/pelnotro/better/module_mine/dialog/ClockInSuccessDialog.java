/*
 * Dialog fragment that reports a clock-in result by showing a flower count as "+N" next to a close
 * icon. newInstance stores the count in the arguments and onCreate reads it back. onCreateDialog
 * sizes the window to 60% of the screen width, and onCreateView fills in the text. The close icon
 * does not dismiss anything itself: it hands the dialog to the listener set through
 * setOnConfirmListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

public class ClockInSuccessDialog extends BaseDialogFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_FLOWER_NUM = "flowernum";
    private int flowerNum;
    private Dialog dialog;
    private OnFlowerConfirmListener listener;

    public static ClockInSuccessDialog newInstance(int flowerNum){
        ClockInSuccessDialog dialog = new ClockInSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FLOWER_NUM, flowerNum);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnConfirmListener(OnFlowerConfirmListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields 0, so the text reads "+0".
            flowerNum = getArguments().getInt(ARG_FLOWER_NUM);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clockin_dialog_success_layout);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams  lp = window.getAttributes();
        // Example: a 1080 px wide screen gives 648 px; the height follows the content.
        lp.width = (int)(ScreenUtils.getScreenWidth(context)*0.6);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.pelnotro.better.module_mine.R.layout.clockin_dialog_success_layout, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View root) {

        init();

        ImageView iv_close = root.findViewById(R.id.iv_close);
        TextView tv_flowerNum = root.findViewById(R.id.tv_flowernum);
        tv_flowerNum.setText("+" + flowerNum);
        // The listener must be set before the tap, and it decides whether to dismiss the dialog it
        // receives.
        iv_close.setOnClickListener(view -> listener.onConfirm(dialog));
    }

    private void init() {

    }

    /**
     * Callback for the close icon; it receives the Dialog built in onCreateDialog.
     */
    public interface OnFlowerConfirmListener{
        void onConfirm(Dialog dialog);
    }

}
