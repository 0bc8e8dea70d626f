/*
 * Result dialog with an again button and a back button; either button notifies the optional
 * ResultListener with its matching callback and then closes the dialog. newInstance gives it an
 * empty arguments bundle, onCreateDialog builds the window and keeps it in a field, and initViews
 * wires both buttons to onClick.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.widget.button.GradientView;
import com.pelnotro.better.module_literacy.R;

public class SpecialBookResultDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set only in onCreateDialog, so isDialogShowing may be called only after the dialog has been
     * created.
     */
    private Dialog dialog;
    private ResultListener listener;

    private GradientView againButton;
    private GradientView backButton;

    public static SpecialBookResultDialog newInstance() {
        SpecialBookResultDialog dialog = new SpecialBookResultDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    @Override
    protected void initViews(View mRootView, Bundle savedInstanceState) {
        super.initViews(mRootView, savedInstanceState);
        againButton = mRootView.findViewById(R.id.special_book_result_dialog_again);
        backButton = mRootView.findViewById(R.id.special_book_result_dialog_back);
        againButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a click from any other view does nothing.
        if (v.getId() == R.id.special_book_result_dialog_again) {
            if (getListener() != null) {
                getListener().onAgain();
            }
            // Dismissal happens whether or not a listener is set, and the same holds for the back
            // button.
            dismiss();
        } else if (v.getId() == R.id.special_book_result_dialog_back) {
            if (getListener() != null) {
                getListener().onBack();
            }
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.special_book_result_dialog_layout);
        // A touch outside closes the dialog without calling onAgain or onBack.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.special_book_result_dialog_layout;
    }

    /**
     * Callbacks for the two buttons; neither runs when the dialog is closed another way.
     */
    public interface ResultListener {
        void onAgain();

        void onBack();
    }

    public ResultListener getListener() {
        return listener;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
