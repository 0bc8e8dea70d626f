/*
 * A loading dialog that plays a GIF, either small with a text line or alone in a larger view (big
 * mode). Every public constructor delegates to the private one, which inflates the layout and
 * applies window flags before the public constructor sets bigMode, fullScreen, message or the back
 * behaviour. Those constructors therefore apply big mode and the window flags again afterwards.
 * show() records when the dialog appeared, and dismissWithResult uses that time to keep it up at
 * least MIN_SHOW_MILLIS. dismiss() then reports the stored result to the DismissListener.
 */
package com.cybevia.android.lib_common.dialog;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * @desc 用于加载框相关操作
 */

public class LoadDialog extends Dialog implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LoadDialog";
    public static final int MIN_SHOW_MILLIS = 800;
    private static final int LAYOUT_ID = R.layout.loading_dialog_layout;
    public static final int DEFAULT_TIMEOUT_MILLIS = 3000;
    private Context context;
    private RelativeLayout rootLayout;
    private ImageView gifView;
    private TextView textView;
    private boolean bigMode = false;
    private boolean backDisabled = false;
    private Activity activity;
    private String message;
    /**
     * Holds the dialog created by getInstance and the context it was given. A call with a
     * different context replaces it.
     */
    private static LoadDialog instance;
    private boolean fullScreen = false;
    private GifDrawable gifDrawable;
    private long showStartTime;
    private boolean result;
    private DismissListener dismissListener;
    private Handler handler = new Handler(new LoadDialogMessageCallback(this));
    private ImageView bigGifView;
    private ValueAnimator animator;

    public LoadDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    /**
     * Contexts are compared by identity, so a call with any other context object builds a new
     * dialog and replaces the cached one.
     */
    public static LoadDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new LoadDialog(context);
        }
        return instance;
    }

    /**
     * Runs from the private constructor while bigMode is still false, so the small GIF and the
     * text are chosen here; the constructors that take bigMode correct this with applyBigMode. If
     * the GIF cannot be read, gifDrawable stays null and the visibility calls are skipped.
     */
    private void initView() {
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LAYOUT_ID, null);
        gifView = rootLayout.findViewById(R.id.load_dialog_gif);
        bigGifView = rootLayout.findViewById(R.id.load_dialog_big_gif);
        textView = rootLayout.findViewById(R.id.load_dialog_text);
        try {
            gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.load_content);
            if (!bigMode) {
                gifView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                bigGifView.setVisibility(View.GONE);
                gifView.setImageDrawable(gifDrawable);
            } else {
                gifView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                bigGifView.setVisibility(View.VISIBLE);
                bigGifView.setImageDrawable(gifDrawable);
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        setContentView(rootLayout);
        applyWindowFlags();

    }

    /**
     * Only the big view's drawable is switched; gifView keeps the drawable set in initView and is
     * only hidden.
     */
    private void applyBigMode() {
        gifView.setVisibility(bigMode ? View.GONE : View.VISIBLE);
        textView.setVisibility(bigMode ? View.GONE : View.VISIBLE);
        bigGifView.setVisibility(bigMode ? View.VISIBLE : View.GONE);
        bigGifView.setImageDrawable(bigMode ? gifDrawable : null);
    }

    /**
     * Full screen removes both translucent flags and sets FLAG_FULLSCREEN. Otherwise both
     * translucent flags are set and FLAG_FULLSCREEN is left as it was.
     */
    private void applyWindowFlags() {
        if (fullScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * The listener gets the result from dismissWithResult first, or false if that was never
     * called. Pending delayed messages are then dropped so a queued message cannot arrive later.
     * Any exception, including one from the listener, is printed and skips the remaining steps.
     */
    @Override
    public void dismiss() {
        try {
            if (dismissListener != null) {
                dismissListener.onDismissed(this.result);
            }
            handler.removeCallbacksAndMessages(null);
            super.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When back is enabled and an activity was given, the dialog is cancelled and that
        // activity finished. Constructors without an activity therefore ignore back.
        if (!backDisabled && activity != null) {
            super.onBackPressed();
            activity.finish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void show() {
        // The time is taken on every show, so dismissWithResult measures from the latest one.
        this.showStartTime = System.currentTimeMillis();
        if (gifDrawable != null) {
            gifDrawable.start();
        }
        // An empty message leaves the layout's own text in place.
        if (!Check.isEmpty(this.message)) {
            textView.setText(message);
        }

        super.show();
    }

    public LoadDialog(Context context, DismissListener dismissListener) {
        this(context, R.style.LoadingDialogStyle);
        this.dismissListener = dismissListener;
    }

    public LoadDialog(Context context, boolean bigMode) {
        this(context, R.style.LoadingDialogStyle);
        this.bigMode = bigMode;
        applyBigMode();
    }

    /**
     * Shown at 1000 ms and called at 1300 ms: the cost of 300 is not over 800, so message 0 is
     * posted for 500 ms later. Called at 2000 ms instead: the cost of 1000 dismisses now, but only
     * if the dialog is showing.
     */
    public void dismissWithResult(boolean result) {
        this.result = result;
        long costMillis = System.currentTimeMillis() - this.showStartTime;
        if (costMillis > MIN_SHOW_MILLIS) {
            if (this.isShowing()) {
                this.dismiss();
            }
        } else {
            this.handler.sendEmptyMessageDelayed(0, MIN_SHOW_MILLIS - costMillis);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

    }

    public interface DismissListener {
        void onDismissed(boolean result);
    }

    public LoadDialog(Context context, boolean bigMode, boolean fullScreen) {
        this(context, R.style.LoadingDialogStyle);
        // The window is made non-focusable and the navigation bar is hidden before the fullscreen
        // and big-mode settings are applied.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new LoadDialogUiVisibilityListener(this));
        this.fullScreen = fullScreen;
        this.bigMode = bigMode;
        applyWindowFlags();
        applyBigMode();
    }

    public DismissListener getDismissListener() {
        return this.dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public LoadDialog(Context context, Activity activity, boolean backDisabled, String message, boolean bigMode) {
        this(context, R.style.LoadingDialogStyle);
        this.activity = activity;
        this.backDisabled = backDisabled;
        this.message = message;
        this.bigMode = bigMode;
        applyBigMode();
    }

    public void animateFloat(float start, float end, int duration) {
        this.animator = ValueAnimator.ofObject(new FloatEvaluator(), start, end);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
        this.animator.setDuration(duration);
        this.animator.start();

    }

    public LoadDialog(Context context, Activity activity, boolean backDisabled) {
        this(context, R.style.LoadingDialogStyle);
        this.activity = activity;
        this.backDisabled = backDisabled;
    }

    /**
     * setCancelable(true) is set, but onBackPressed decides whether back reaches super.
     */
    private LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
        setCancelable(true);
    }
}
