/*
 * Supplies the ViewPager2 in TestViewPager2Activity with five pages, each inflated from
 * item_viewpager and never bound, so every page looks the same.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.lib_middle_video.R;

class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final TestViewPager2Activity activity;

    PageAdapter(TestViewPager2Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the page its layout params while
        // leaving attachment to RecyclerView.
        View layout = LayoutInflater.from(activity).inflate(R.layout.item_viewpager, parent, false);
        return new PageViewHolder(this, layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // Fixed count; position never changes what a page shows.
        return 5;
    }
}
