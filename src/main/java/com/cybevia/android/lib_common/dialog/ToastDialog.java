/*
 * Toast-like dialog fragment that shows optional text and an optional image and can close itself
 * on a timer. The factory methods put the text, image resource and timeout into the arguments;
 * onCreate reads them back, and onCreateView inflates the layout and calls initViews, which leads
 * to updateViews showing or hiding each view and starting a CountdownTimer. When the countdown
 * finishes, ToastTimerCallback dismisses the dialog, and onDestroy calls the finish listener and
 * cancels any timer still running.
 */
package com.cybevia.android.lib_common.dialog;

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

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.StringUtils;

public class ToastDialog extends BaseDialogFragment {

    /**
     * Stored so ToastTimerCallback can dismiss it.
     */
    Dialog dialog;

    /**
     * Created by startTimer; both ToastTimerCallback and onDestroy cancel it and set it to null.
     */
    CountdownTimer timer;


    //显示的文字
    private TextView textView;

    //显示的图片
    private ImageView imageView;

    private static final String KEY_DIALOG_TIMER = "dialogTimer";

    private static final String KEY_DIALOG_TEXT = "dialogText";

    private static final String KEY_DIALOG_IMG = "dialogImg";


    /**
     * Timeout in seconds, where -1 means no auto-close; onCreate replaces the default of 2
     * whenever arguments exist.
     */
    private long timeout = 2;

    private String text;

    /**
     * A value of -1 means no image.
     */
    private int imageRes;


    /**
     * With an empty bundle, onCreate sets text to null, imageRes to -1 and timeout to -1, so both
     * views are hidden and no timer starts.
     */
    public static ToastDialog newInstance() {
        ToastDialog fragment = new ToastDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateViews() {

        Logger.log(tag,"执行了dialog");

        // Empty or null text hides the text view.
        if (!StringUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }


        // The -1 sentinel hides the image view.
        if (imageRes != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }

        //开始倒计时
        if (timeout != -1) {
            // A timeout of -1 skips the timer, so the dialog stays open until something else
            // dismisses it.
            startTimer();
        }
    }

    private void startTimer() {
        timer = new CountdownTimer();

        // Seconds are converted to milliseconds: a timeout of 3 gives a 3000 ms duration, ticking
        // every 1000 ms.
        timer.setDuration(timeout * 1000);

        timer.setInterval(1000);

        timer.setListener(new ToastTimerCallback(this));

        timer.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            text = getArguments().getString(KEY_DIALOG_TEXT);
            imageRes = getArguments().getInt(KEY_DIALOG_IMG,-1);
            // The -1 defaults mean a missing key turns off the image or the timer.
            timeout = getArguments().getLong(KEY_DIALOG_TIMER,-1);
        }
    }

    ToastFinishListener finishListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Stored in a field so the timer callback can dismiss it.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_toast);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_toast ,container,false);
        // initViews must run after inflation, because updateViews uses textView and imageView.
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {

        ToastFinishListener listener = getListener();

        // The listener fires however the dialog ends, whether by timer or some other way.
        if (listener != null) listener.onFinish();

        super.onDestroy();

        // Cancels a timer that is still running when the dialog closes before the timeout.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The timeout is in seconds; for example, 2 closes the dialog after about 2000 ms.
     */
    public static ToastDialog createWithTimer (String text,int imgRes,long timeout) {
        ToastDialog dialog = new ToastDialog();

        Bundle args = new Bundle();
        args.putString(KEY_DIALOG_TEXT, text);
        args.putInt(KEY_DIALOG_IMG, imgRes);
        args.putLong(KEY_DIALOG_TIMER, timeout);

        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Timeout is set to -1, so this dialog stays until other code dismisses it.
     */
    public static ToastDialog createWithText (String text ,int imgRes) {

        ToastDialog dialog = new ToastDialog();

        Bundle args = new Bundle();
        args.putString(KEY_DIALOG_TEXT, text);
        args.putInt(KEY_DIALOG_IMG, imgRes);
        args.putLong(KEY_DIALOG_TIMER, -1);

        dialog.setArguments(args);

        return dialog;
    }


    public interface ToastFinishListener {
        void onFinish();
    }



    public ToastFinishListener getListener() {
        return finishListener;
    }

    /**
     * Finds both views and then applies the argument values to them.
     */
    private void initViews(View view) {
        textView = view.findViewById(R.id.dialog_toast_text);
        imageView = view.findViewById(R.id.dialog_toast_img);

        updateViews();
    }

    public void setListener(ToastFinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
