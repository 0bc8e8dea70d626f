/*
 * Supplies ViewPager pages, one per DataListBean, each a newly inflated image view loaded from the
 * item's image url. getCount follows the list passed to the constructor, which the adapter keeps
 * by reference. instantiateItem returns the page view itself as the key object, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_literacy.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialBookDetailVpAdapter extends PagerAdapter {
    private List<DataListBean> items = new ArrayList<>();
    private Context context;

    public SpecialBookDetailVpAdapter(Context context, List<DataListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_vp_layout, null);
        // This cast needs the layout's root view to be an ImageView; any other root throws
        // ClassCastException here.
        ImageView iv = (ImageView) view;
        GlideHelper.loadImage(items.get(position).getImgUrl(), iv);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
