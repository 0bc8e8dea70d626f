/*
 * Binds chapter detail rows. The item at adapter position 0 shows only the include_firlst block.
 * Every later row hides that block and shows cl_secnd with the following: a studying view when
 * getIsLastStudy is nonzero, a finished or unfinished icon from getIsFinshed, the item's icon URL
 * and type name, and a click id on item_chapter_details_cl.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_follow.R;

import java.util.List;

public class ChapterDetailsAdapter extends BaseQuickAdapter<ChapterDataListBean, ChapterDetailsAdapter.MBaseViewHolder> {
    /**
     * Hold the views of the row bound last; each convert replaces them, so they describe no other
     * row.
     */
    private ImageView typeImage;
    private TextView typeText;
    private ImageView finishStatusIcon;

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public ChapterDetailsAdapter(int layoutResId, @Nullable List<ChapterDataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, ChapterDataListBean item) {
        // Uses the holder's current adapter position, so the header layout goes to whichever item
        // is first in the list.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.include_firlst).setVisibility(View.VISIBLE);
            helper.getView(R.id.cl_secnd).setVisibility(View.GONE);
        } else {
            if (item.getIsLastStudy() == 0) {
                helper.getView(R.id.svga_studying).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.svga_studying).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.include_firlst).setVisibility(View.GONE);
            helper.getView(R.id.cl_secnd).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_chapter_details_cl);
            typeImage = helper.getView(R.id.item_chapter_details_type_img);
            typeText = helper.getView(R.id.item_chapter_details_type_text);
            finishStatusIcon = helper.getView(R.id.iv_finish_status);
            if (item.getIsFinshed() == 0) {
                GlideHelper.loadResource(R.drawable.icon_chapter_notfinish, finishStatusIcon);
            } else {
                GlideHelper.loadResource(R.drawable.icon_chapter_finish, finishStatusIcon);
            }
            GlideHelper.loadUrl(item.getIcon(), typeImage);
            typeText.setText(item.getTypeName());
        }
    }
}
