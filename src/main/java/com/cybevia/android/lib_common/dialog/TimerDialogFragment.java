/*
 * Countdown dialog fragment that shows a frame animation, may play a countdown sound, swallows
 * every key and dismisses itself after 4 seconds. onCreate reads the showAudio argument,
 * onCreateDialog builds a window sized to 70% of the screen width and 80% of its height, and
 * onCreateView inflates the layout and starts the animation, the sound and the dismiss timer.
 * TimerCompletionListener frees the player when the sound ends, TimerDismissRunnable closes the
 * dialog, and onDestroy calls the finish listener.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;

public class TimerDialogFragment extends BaseDialogFragment {

    private static final String KEY_TITLE = "title";

    private static final String KEY_REPEAT_COUNT = "repeatCount";

    private static final String KEY_SPACING = "spacing";

    /**
     * Read in onCreate to decide whether playAnimation starts the countdown sound.
     */
    private static final String KEY_SHOW_AUDIO = "showAudio";

    //播放器
    MediaPlayer mediaPlayer;
    //dialog
    Dialog dialog;


    /**
     * Defaults to true, so the sound plays unless the arguments explicitly set it to false.
     */
    private boolean showAudio = true;


    /**
     * The argument bundle is empty, so onCreate keeps showAudio at true.
     */
    public static TimerDialogFragment newInstance() {
        TimerDialogFragment fragment = new TimerDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also falls back to true.
            showAudio = getArguments().getBoolean(KEY_SHOW_AUDIO,true);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored in a field so TimerDismissRunnable can dismiss it later.
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_timer_dialog);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Size is derived from the screen: for example, a 1920 by 1080 screen gives a window 1344
        // pixels wide and 864 pixels high.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context)  * 0.8);

        // The attributes must be written back for the new size to apply.
        window.setAttributes(layoutParams);

        // 屏蔽按键，倒计时期间不能关闭
        dialog.setOnKeyListener(new TimerKeyListener(this));
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timer_dialog, container, false);

        // The animation, the sound and the 4-second dismiss all start here, as soon as the view is
        // inflated.
        playAnimation(view);
        return view;

    }


    @Override
    public void onDestroy() {
        // Because the listener runs in onDestroy, it fires however the fragment ends, not only
        // after the countdown.
        TimerDialogFragment.TimerFinishListener finishListener = getListener();
        if (finishListener != null) {
            finishListener.onFinish();
        }
        super.onDestroy();
    }

    public interface TimerFinishListener {
        void onFinish();
    }


    public TimerFinishListener getListener() {
        return listener;
    }

    private TimerFinishListener listener;


    private void playSound (int rawId) {
        try {
            // MediaPlayer.create returns null if the resource cannot be prepared; the
            // NullPointerException from start is then caught and logged, and the dialog continues
            // without sound.
            mediaPlayer = MediaPlayer.create(context, rawId);
            mediaPlayer.start();
            // TimerCompletionListener stops and releases the player once playback ends.
            mediaPlayer.setOnCompletionListener(new TimerCompletionListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Stores the title, repeat count and spacing in the arguments, and sets showAudio to true.
     */
    public static TimerDialogFragment createWithArgs (String title,int repeatCount,int spacing) {
        TimerDialogFragment dialogFragment = new TimerDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_SPACING, spacing);
        args.putInt(KEY_REPEAT_COUNT, repeatCount);
        args.putBoolean(KEY_SHOW_AUDIO,true);

        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    private void playAnimation(View parent) {
        ImageView imageView = parent.findViewById(R.id.timer_iv);
        // The image view's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        //播放声音
        if (showAudio) playSound(R.raw.oral_countdown);

        // The dismiss is posted on the image view with a 4000 ms delay; when it runs,
        // TimerDismissRunnable dismisses the stored dialog.
        imageView.postDelayed(new TimerDismissRunnable(this),4000);

        animationDrawable.start();
    }

    public void setListener(TimerFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Does the same as setListener.
     */
    public void setOnFinishListener(TimerFinishListener listener) {
        setListener(listener);
    }


}
