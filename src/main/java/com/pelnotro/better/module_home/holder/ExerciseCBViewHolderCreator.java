/*
 * Supplies ConvenientBanner with its page layout and holders: getLayoutId names
 * banner_layout_ability as the layout of each page, and createHolder wraps each inflated page view
 * in a LocalIntImageHolderView built with the Context given at construction.
 */
package com.pelnotro.better.module_home.holder;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cybevia.android.lib_common.holder.LocalIntImageHolderView;
import com.pelnotro.better.module_home.R;

public class ExerciseCBViewHolderCreator implements CBViewHolderCreator {
    private Context context;

    public ExerciseCBViewHolderCreator(Context context) {
        this.context = context;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new LocalIntImageHolderView(itemView, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_layout_ability;
    }
}
