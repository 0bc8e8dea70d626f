/*
 * Binds each chapter of a unit to a grid tile showing its name, cover image and a star icon. It
 * also registers the tile container for the activity's item-child click listener.
 */
package com.pelnotro.better.module_word.readaloud.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ReadChapterList;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class ReadAloudListValueAdapter extends BaseQuickAdapter<ReadChapterList, ReadAloudListValueAdapter.MBaseViewHolder> {

    /**
     * Indexed by star count, from the no-star icon at 0 up to the three-star icon at 3. getStar()
     * must therefore lie in 0..3, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private int[] starIcons = {R.drawable.icon_readaloud_nostar,
                                R.drawable.icon_readaloud_onestar,
                                R.drawable.icon_readaloud_twostar,
                                R.drawable.icon_readaloud_threestar
    };


    public ReadAloudListValueAdapter(int layoutResId, @Nullable List<ReadChapterList> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(MBaseViewHolder helper, ReadChapterList item) {
        helper.setText(R.id.item_read_aloud_list_value_text, item.getChapterName());
        // Example: a chapter whose getStar() returns 2 shows icon_readaloud_twostar.
        helper.setImageResource(R.id.read_aloud_list_value_star_icon,starIcons[item.getStar()]);
        GlideHelper.loadImage(item.getChapterCoverImg(), (ImageView) helper.getView(R.id.item_read_aloud_list_value_img));
        helper.addOnClickListener(R.id.item_read_aloud_list_value_cl);

    }

    /**
     * A plain subclass of BaseViewHolder that only serves as the adapter's holder type.
     */
    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
