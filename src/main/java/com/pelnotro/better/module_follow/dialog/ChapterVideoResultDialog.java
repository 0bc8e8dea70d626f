package com.pelnotro.better.module_follow.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelnotro.better.module_follow.R;

/**
 * Result of a chapter video watched to the end: the level points and red flowers gained, and
 * go back / next / watch again.
 */
public class ChapterVideoResultDialog extends DialogFragment {

    private ChapterVideoResultListener listener;

    public interface ChapterVideoResultListener {
        void onGoBackClicked(Dialog dialog);

        void onNextClicked(Dialog dialog);

        void onDetailsClicked(Dialog dialog);
    }

    /**
     * @param canGoNext whether a next item follows; without one, next is hidden
     */
    public static ChapterVideoResultDialog newInstance(String score, String medal, int avgScore, boolean canGoNext) {
        ChapterVideoResultDialog fragment = new ChapterVideoResultDialog();
        fragment.setArguments(ExerciseResultDialog.ResultDialogs.arguments(score, medal, avgScore, canGoNext));
        return fragment;
    }

    public void setListener(ChapterVideoResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = ExerciseResultDialog.ResultDialogs.create(requireContext(), getArguments(), false);
        ((TextView) dialog.findViewById(R.id.follow_result_details)).setText("再看一遍");
        dialog.findViewById(R.id.follow_result_goback).setOnClickListener(v -> listener.onGoBackClicked(dialog));
        dialog.findViewById(R.id.follow_result_next).setOnClickListener(v -> listener.onNextClicked(dialog));
        dialog.findViewById(R.id.follow_result_details).setOnClickListener(v -> listener.onDetailsClicked(dialog));
        return dialog;
    }
}
