/*
 * Shows a result dialog with a cancel button and a toggle. The toggle's state is kept in selected
 * and reported to the ResultListener whenever the dialog is dismissed, whichever way that happens.
 * initViews binds the views, draws the toggle unchecked and registers this class as the click
 * listener for both buttons.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.widget.button.GradientView;

public class LiteracyResultDialog extends BaseDialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private ResultListener resultListener;
    private boolean selected;
    ImageView backgroundView;
    TextView titleView;
    TextView contentView;
    GradientView cancelButton;
    TextView neverButton;

    public static LiteracyResultDialog newInstance(){
        LiteracyResultDialog literacyResultDialog = new LiteracyResultDialog();
        Bundle bundle = new Bundle();
        literacyResultDialog.setArguments(bundle);
        return literacyResultDialog;
    }

    public interface ResultListener{
        void onResult(boolean b);
    }
    /**
     * Picks the checked or unchecked icon, sizes it to a dp_44 square and places it left of
     * neverButton. setCompoundDrawables draws only drawables whose bounds are already set, and
     * neverButton must already be bound.
     */
    private void setSelected(boolean selected) {
        this.selected = selected;
        Drawable drawable;
        drawable = getResources().getDrawable(R.drawable.literacy_result_dialog_normal_icon);
        if (selected) {
            drawable = getResources().getDrawable(R.drawable.literacy_result_dialog_select_icon);
        }
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_44),
                getResources().getDimensionPixelOffset(R.dimen.dp_44));
        neverButton.setCompoundDrawables(drawable, null,null ,null);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        backgroundView = (ImageView)view.findViewById(R.id.literacy_result_dialog_bg);
        titleView = (TextView)view.findViewById(R.id.literacy_result_dialog_title);
        contentView = (TextView)view.findViewById(R.id.literacy_result_dialog_tv);
        cancelButton = (GradientView)view.findViewById(R.id.literacy_result_dialog_cancel);
        neverButton = (TextView)view.findViewById(R.id.literacy_result_dialog_never);
        // Each showing starts unchecked, so the listener gets false unless the toggle is tapped an
        // odd number of times.
        setSelected(false);
        cancelButton.setOnClickListener(this);
        neverButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.literacy_result_dialog_layout;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        this.dialog = new Dialog( this.context, R.style.NormalDialogStyle);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.literacy_result_dialog_layout);
        return dialog;
    }
    @Override
    public void onClick( View v) {
        if (v.getId() == R.id.literacy_result_dialog_cancel){
            this.dismiss();
        }else if (v.getId() == R.id.literacy_result_dialog_never){
            // Each tap flips the state and redraws the icon, so two taps bring it back to false.
            this.setSelected(!this.selected);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for the cancel button and for any other dismissal. The listener is called only if
        // one was set, and before the fragment's own dismiss handling.
        if (this.getResultListener() != null){
            this.getResultListener().onResult(selected);
        }
        super.onDismiss(dialog);
    }

    public ResultListener getResultListener() {
        return resultListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
