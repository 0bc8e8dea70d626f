package com.pelnotro.better.module_follow.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelnotro.better.module_follow.R;

/**
 * Result of a finished dubbing: the average score, the level points and red flowers gained, and
 * go back / next / details.
 */
public class ExerciseResultDialog extends DialogFragment {

    private static final String SCORE_KEY = "score";
    private static final String MEDAL_KEY = "medal";
    private static final String AVG_SCORE_KEY = "avgScore";
    private static final String HAS_MORE_KEY = "hasMore";

    private ExerciseResultListener listener;

    public interface ExerciseResultListener {
        void onGoBackClicked(Dialog dialog);

        void onNextClicked(Dialog dialog);

        void onDetailsClicked(Dialog dialog);
    }

    /**
     * @param hasMore whether a next item follows; without one, next is hidden
     */
    public static ExerciseResultDialog newInstance(String score, String medal, int avgScore, boolean hasMore) {
        ExerciseResultDialog fragment = new ExerciseResultDialog();
        fragment.setArguments(ResultDialogs.arguments(score, medal, avgScore, hasMore));
        return fragment;
    }

    public void setListener(ExerciseResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = ResultDialogs.create(requireContext(), getArguments(), true);
        dialog.findViewById(R.id.follow_result_goback).setOnClickListener(v -> listener.onGoBackClicked(dialog));
        dialog.findViewById(R.id.follow_result_next).setOnClickListener(v -> listener.onNextClicked(dialog));
        dialog.findViewById(R.id.follow_result_details).setOnClickListener(v -> listener.onDetailsClicked(dialog));
        return dialog;
    }

    /**
     * Shared by the dubbing and video result dialogs (one layout).
     */
    static class ResultDialogs {
        static Bundle arguments(String score, String medal, int avgScore, boolean hasMore) {
            Bundle bundle = new Bundle();
            bundle.putString(SCORE_KEY, score);
            bundle.putString(MEDAL_KEY, medal);
            bundle.putInt(AVG_SCORE_KEY, avgScore);
            bundle.putBoolean(HAS_MORE_KEY, hasMore);
            return bundle;
        }

        static Dialog create(android.content.Context context, Bundle args, boolean showScore) {
            Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.follow_dialog_result);
            dialog.setCancelable(false);
            TextView scoreText = dialog.findViewById(R.id.follow_result_score);
            scoreText.setVisibility(showScore ? View.VISIBLE : View.GONE);
            scoreText.setText(args.getInt(AVG_SCORE_KEY) + "分");
            ((TextView) dialog.findViewById(R.id.follow_result_integral)).setText("等级积分     +" + args.getString(SCORE_KEY));
            ((TextView) dialog.findViewById(R.id.follow_result_flower)).setText("小红花     +" + args.getString(MEDAL_KEY));
            dialog.findViewById(R.id.follow_result_next).setVisibility(args.getBoolean(HAS_MORE_KEY) ? View.VISIBLE : View.GONE);
            return dialog;
        }
    }
}
