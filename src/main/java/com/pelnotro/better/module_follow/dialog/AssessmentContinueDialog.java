package com.pelnotro.better.module_follow.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelnotro.better.module_follow.R;

/**
 * Asked when leaving a dubbing that has scores: continue (stay) or leave.
 */
public class AssessmentContinueDialog extends DialogFragment {

    private AssessmentContinueListener listener;

    public interface AssessmentContinueListener {
        void onCancelClicked(Dialog dialog);
    }

    public static AssessmentContinueDialog newInstance() {
        return new AssessmentContinueDialog();
    }

    public void setListener(AssessmentContinueListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.follow_dialog_continue);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.follow_continue_go_on).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.follow_continue_leave).setOnClickListener(v -> listener.onCancelClicked(dialog));
        return dialog;
    }
}
