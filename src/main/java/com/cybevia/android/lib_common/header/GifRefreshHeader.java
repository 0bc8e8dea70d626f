/*
 * Listens to SmartRefreshLayout events to play a GIF while the header refreshes and to keep a
 * status TextView in step with the pull state. The GIF starts when the header animator starts. It
 * stops when the header finishes or a footer animator starts. The text comes from string resources
 * chosen by the refresh state or by the finish result.
 */
package com.cybevia.android.lib_common.header;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.cybevia.android.lib_common.R;

import pl.droidsonroids.gif.GifDrawable;

public class GifRefreshHeader extends SimpleMultiPurposeListener {
    private Context context;
    private GifDrawable gifDrawable;
    /**
     * Must be non-null: unlike gifDrawable, it is used without a check.
     */
    private TextView textView;

    public GifRefreshHeader(Context context, GifDrawable gifDrawable, TextView textView) {
        this.context = context;
        this.gifDrawable = gifDrawable;
        this.textView = textView;
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
        super.onHeaderFinish(header, success);
        if (gifDrawable != null){
            gifDrawable.stop();
        }
        // success picks between the finished and the failed message.
        if (success){
            textView.setText(context.getResources().getString(R.string.pull_refresh_finish));
        }else {
            textView.setText(context.getResources().getString(R.string.pull_refresh_fail));
        }
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int height, int maxDragHeight) {
        super.onHeaderStartAnimator(header, height, maxDragHeight);
        if (gifDrawable != null){
            gifDrawable.start();
        }
    }

    /**
     * Stops the header GIF when a footer animation begins.
     */
    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int height, int maxDragHeight) {
        super.onFooterStartAnimator(footer, height, maxDragHeight);
        if (gifDrawable != null){
            gifDrawable.stop();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Dragging shows the pulling text and passing the threshold shows the release text.
        // Releasing or refreshing shows the refreshing text. Other states leave the text as it
        // was.
        if (newState == RefreshState.PullDownToRefresh){
            textView.setText(context.getResources().getString(R.string.pull_refresh_pulling));
        } else if (newState == RefreshState.Refreshing|| newState == RefreshState.RefreshReleased){
            textView.setText(context.getResources().getString(R.string.pull_refreshing));
        }else if (newState == RefreshState.ReleaseToRefresh){
            textView.setText(context.getResources().getString(R.string.pull_refresh_release));
        }
    }
}
