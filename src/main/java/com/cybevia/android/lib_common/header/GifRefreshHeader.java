package com.cybevia.android.lib_common.header;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.cybevia.android.lib_common.R;

import pl.droidsonroids.gif.i;

/**
 * Header that pairs an optional animated drawable with a status label. gifDrawable may be null,
 * but context and textView are used unguarded.
 */
public class GifRefreshHeader extends g {
    private Context context;
    private i gifDrawable;
    private TextView textView;

    public GifRefreshHeader(Context context, i gifDrawable, TextView textView) {
        this.context = context;
        this.gifDrawable = gifDrawable;
        this.textView = textView;
    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g refreshLayout, boolean success) {
        super.a(refreshLayout, success);
        // The animation stops whether or not the refresh succeeded; only the label text depends on
        // success.
        if (gifDrawable != null){
            gifDrawable.stop();
        }
        if (success){
            textView.setText(context.getResources().getString(R.string.pull_refresh_finish));
        }else {
            textView.setText(context.getResources().getString(R.string.pull_refresh_fail));
        }
    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.g refreshLayout, int height, int maxDragHeight) {
        super.b(refreshLayout, height, maxDragHeight);
        // With a null drawable the header still works and only shows text.
        if (gifDrawable != null){
            gifDrawable.start();
        }
    }

    @Override
    public void b(f kernel, int height, int maxDragHeight) {
        super.b(kernel, height, maxDragHeight);
        if (gifDrawable != null){
            gifDrawable.stop();
        }
    }

    @Override
    public void a(@NonNull j refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.a(refreshLayout, oldState, newState);
        // Any state not listed keeps the previous text. Released and Refreshing share one label.
        if (newState == RefreshState.PullDownToRefresh){
            textView.setText(context.getResources().getString(R.string.pull_refresh_pulling));
        } else if (newState == RefreshState.Refreshing|| newState == RefreshState.RefreshReleased){
            textView.setText(context.getResources().getString(R.string.pull_refreshing));
        }else if (newState == RefreshState.ReleaseToRefresh){
            textView.setText(context.getResources().getString(R.string.pull_refresh_release));
        }
    }
}
