package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.R;

/**
 * State view placed over a content view (a web page or a list): error with a retry button,
 * loading, or empty with a picture and a text. While a state shows, the attached content view is
 * hidden; hide() gives the screen back to it.
 */
public class EmptyLayout extends FrameLayout {

    /**
     * After a retry the loading state shows this long; a new error replaces it before then.
     */
    private static final long LOADING_MILLIS = 800;

    private final ImageView imageView;
    private final TextView textView;
    private final TextView retryButton;
    private final ProgressBar progressBar;
    private View contentView;
    private final Runnable hideTask = this::hide;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        retryButton = new TextView(context);
        retryButton.setText("点击重试");
        retryButton.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        retryButton.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        column.addView(imageView);
        column.addView(textView);
        column.addView(retryButton);
        column.addView(progressBar);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showState(false, false, false);
        // Nothing shows until a state is asked for.
        setVisibility(View.GONE);
    }

    /**
     * The content view this layout stands in for.
     */
    public void attachToView(View view) {
        this.contentView = view;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        attachToView(recyclerView);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        attachToView(recyclerView);
    }

    public void bindView(RecyclerView recyclerView) {
        attachToView(recyclerView);
    }

    /**
     * The retry button's listener; it shows with the error state.
     */
    public void setNoNetBtnClick(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void showError() {
        imageView.setImageResource(R.drawable.round_corner_image_error_bg);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("网络不太好哦");
        showState(true, true, false);
    }

    public void showLoading() {
        showState(false, false, true);
        postDelayed(hideTask, LOADING_MILLIS);
    }

    /**
     * Width and height of the picture are in pixels.
     */
    public void showEmpty(String text, int imageRes, int width, int height) {
        imageView.setImageResource(imageRes);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        textView.setText(text);
        showState(true, false, false);
    }

    public void hide() {
        removeCallbacks(hideTask);
        setVisibility(View.GONE);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void showState(boolean message, boolean retry, boolean loading) {
        removeCallbacks(hideTask);
        imageView.setVisibility(message ? View.VISIBLE : View.GONE);
        textView.setVisibility(message ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(retry ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (message || retry || loading) {
            setVisibility(View.VISIBLE);
            if (contentView != null && !loading) {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
