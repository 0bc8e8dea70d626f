/*
 * Fills a home-screen list in which each row shows one, two or three blocks. Each block holds an
 * image and a module name taken from one SpecialLayoutListBean in the row's special layout list.
 * The constructor maps seven item type numbers to seven row layouts, and the base adapter inflates
 * whichever layout matches an item's getItemType(). convert then reads list entries by position
 * into that layout's views. Tappable views are registered as child clicks, so taps reach the
 * adapter's item-child click listener with the id of the tapped view.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SecondScreenBean;
import com.cybevia.android.lib_common.bean.SpecialLayoutListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_home.R;

import java.util.List;

/**
 * Rows differ in layout by item type, so this extends the multi-item adapter, which picks a layout
 * per item rather than one for the whole list.
 */
public class SecondFragmentListAdapter extends BaseMultiItemQuickAdapter<SecondScreenBean, SecondFragmentListAdapter.MBaseViewHolder> {


    public SecondFragmentListAdapter(List<SecondScreenBean> datas) {
        // The data list goes to the base adapter first, and the type-to-layout pairs are
        // registered afterwards.
        super(datas);
        // 绑定 Layout
        addItemType(1, R.layout.item_home_one_block);
        addItemType(2, R.layout.item_home_two_block);
        // Types 3 and 4 both show two blocks, on separate layouts; convert fills each one with its
        // own view ids.
        addItemType(3, R.layout.item_home_two_block_top_small);
        addItemType(4, R.layout.item_home_two_block_bottom_small);
        addItemType(5, R.layout.item_home_three_block);
        // Types 6 and 7 both show three blocks, with the single block placed differently; convert
        // handles each one separately.
        addItemType(6, R.layout.item_home_three_block_top_one);
        addItemType(7, R.layout.item_home_three_block_bottom_one);
    }

    /**
     * Each branch reads entries by index only after checking the list size, so a list shorter than
     * its type needs leaves that row's views unset rather than failing. Entries beyond what a type
     * uses are ignored.
     */
    @Override
    protected void convert(MBaseViewHolder helper, SecondScreenBean item) {
        // Type 1 needs at least one entry, and with none nothing in the row is set.
        // Its click listener is on the container, not the image.
        if(item.getItemType() == 1 && !item.getSpecialLayoutList().isEmpty()) {
            // Only entry 0 is read; any further entries are ignored for this layout.
            SpecialLayoutListBean data = item.getSpecialLayoutList().get(0);
            TextView textView = helper.getView(R.id.item_home_one_block_tv);
            ImageView imageView = helper.getView(R.id.item_home_one_block_iv);
            // Every image load below passes the context, the entry's photo path, the dp_30
            // dimension in pixels and the target view.
            GlideHelper.loadImageWithError(mContext, data.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageView);
            textView.setText(data.getModuleName());
            helper.addOnClickListener(R.id.item_home_one_block_cl);


        } else if(item.getItemType() == 2) {
            // More than one entry is needed so get(1) stays in range; entry 0 fills the top block
            // and entry 1 the bottom block.
            if(item.getSpecialLayoutList().size() > 1) {
                SpecialLayoutListBean data = item.getSpecialLayoutList().get(0);
                helper.setText(R.id.item_home_two_block_tv_top, data.getModuleName());
                ImageView imageView = helper.getView(R.id.item_home_two_block_iv_top);
                GlideHelper.loadImageWithError(mContext, data.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageView);
                // The listener goes on the image, not the text, so the reported child id is the
                // image id.
                helper.addOnClickListener(R.id.item_home_two_block_iv_top);

                SpecialLayoutListBean bottomData = item.getSpecialLayoutList().get(1);
                helper.setText(R.id.item_home_two_block_tv_bottom, bottomData.getModuleName());
                ImageView bottomImageView = helper.getView(R.id.item_home_two_block_iv_bottom);
                GlideHelper.loadImageWithError(mContext, bottomData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomImageView);
                helper.addOnClickListener(R.id.item_home_two_block_iv_bottom);

            }

        } else if(item.getItemType() == 3) {
            // Same rule as type 2, with entry 0 going to the top block and entry 1 to the bottom
            // block of this layout's ids.
            if(item.getSpecialLayoutList().size() > 1) {
                SpecialLayoutListBean data = item.getSpecialLayoutList().get(0);
                ImageView imageView = helper.getView(R.id.item_home_two_block_top_small_top_iv);
                GlideHelper.loadImageWithError(mContext, data.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageView);
                helper.setText(R.id.item_home_two_block_top_small_top_tv, data.getModuleName());
                // Clicks are registered on the images of both blocks.
                helper.addOnClickListener(R.id.item_home_two_block_top_small_top_iv);
                SpecialLayoutListBean bottomData = item.getSpecialLayoutList().get(1);
                ImageView bottomImageView = helper.getView(R.id.item_home_two_block_top_small_bottom_iv);
                GlideHelper.loadImageWithError(mContext, bottomData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomImageView);
                helper.setText(R.id.item_home_two_block_top_small_bottom_tv, bottomData.getModuleName());
                helper.addOnClickListener(R.id.item_home_two_block_top_small_bottom_iv);
            }

        } else if(item.getItemType() == 4) {
            // Both entries are read before any view is filled; entry 0 fills the top views and
            // entry 1 the bottom views.
            if(item.getSpecialLayoutList().size() > 1) {
                SpecialLayoutListBean data = item.getSpecialLayoutList().get(0);
                SpecialLayoutListBean bottomData = item.getSpecialLayoutList().get(1);

                ImageView imageView = helper.getView(R.id.item_home_two_block_bottom_small_top_iv);
                GlideHelper.loadImageWithError(mContext, data.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageView);
                helper.setText(R.id.item_home_two_block_bottom_small_top_tv, data.getModuleName());

                ImageView imageBottomView = helper.getView(R.id.item_home_two_block_bottom_small_bottom_iv);
                GlideHelper.loadImageWithError(mContext, bottomData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageBottomView);
                helper.setText(R.id.item_home_two_block_bottom_small_bottom_tv, bottomData.getModuleName());

                // Both clicks are registered after the views are filled, on the top and bottom
                // images.
                helper.addOnClickListener(R.id.item_home_two_block_bottom_small_top_iv);
                helper.addOnClickListener(R.id.item_home_two_block_bottom_small_bottom_iv);
            }
        } else if(item.getItemType() == 5) {
            // More than two entries are needed so get(2) stays in range; entries 0, 1 and 2 fill
            // the top, middle and bottom blocks.
            if(item.getSpecialLayoutList().size() > 2) {
                SpecialLayoutListBean data = item.getSpecialLayoutList().get(0);
                SpecialLayoutListBean middleData = item.getSpecialLayoutList().get(1);
                SpecialLayoutListBean bottomData = item.getSpecialLayoutList().get(2);

                ImageView imageView = helper.getView(R.id.item_home_three_block_top_iv);
                GlideHelper.loadImageWithError(mContext, data.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageView);
                helper.setText(R.id.item_home_three_block_top_tv, data.getModuleName());
                ImageView imageMiddleView = helper.getView(R.id.item_home_three_block_middle_iv);
                GlideHelper.loadImageWithError(mContext, middleData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageMiddleView);
                helper.setText(R.id.item_home_three_block_middle_tv, middleData.getModuleName());

                ImageView imageBottomView = helper.getView(R.id.item_home_three_block_bottom_iv);
                GlideHelper.loadImageWithError(mContext, bottomData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageBottomView);
                helper.setText(R.id.item_home_three_block_bottom_tv, bottomData.getModuleName());
                // One click id per block, always the block's image.
                helper.addOnClickListener(R.id.item_home_three_block_top_iv);
                helper.addOnClickListener(R.id.item_home_three_block_middle_iv);
                helper.addOnClickListener(R.id.item_home_three_block_bottom_iv);
            }

        } else if(item.getItemType() == 6) {
            // Entry 0 fills the single top block, and entries 1 and 2 fill the left and right
            // blocks under it.
            if(item.getSpecialLayoutList().size() > 2) {
                SpecialLayoutListBean topData = item.getSpecialLayoutList().get(0);
                SpecialLayoutListBean bottomData = item.getSpecialLayoutList().get(1);
                SpecialLayoutListBean bottomRightData = item.getSpecialLayoutList().get(2);

                ImageView imageViewTop = helper.getView(R.id.item_home_three_block_top_one_iv);
                GlideHelper.loadImageWithError(mContext, topData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageViewTop);
                helper.setText(R.id.item_home_three_block_top_one_tv, topData.getModuleName());


                ImageView imageBottomView = helper.getView(R.id.item_home_three_block_top_one_left_iv);
                GlideHelper.loadImageWithError(mContext, bottomData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageBottomView);
                helper.setText(R.id.item_home_three_block_top_one_left_tv, bottomData.getModuleName());

                ImageView imageBottomRightView = helper.getView(R.id.item_home_three_block_top_one_right_iv);
                GlideHelper.loadImageWithError(mContext, bottomRightData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageBottomRightView);
                helper.setText(R.id.item_home_three_block_top_one_right_tv, bottomRightData.getModuleName());

                // Each of the three images is registered, so the listener can tell the blocks
                // apart by view id.
                helper.addOnClickListener(R.id.item_home_three_block_top_one_iv);
                helper.addOnClickListener(R.id.item_home_three_block_top_one_left_iv);
                helper.addOnClickListener(R.id.item_home_three_block_top_one_right_iv);
            }

        } else if(item.getItemType() == 7) {
            // Here entry 0 fills the left block, entry 1 the right block and entry 2 the single
            // block, so the index order differs from type 6.
            if(item.getSpecialLayoutList().size() > 2) {
                SpecialLayoutListBean topData = item.getSpecialLayoutList().get(0);
                SpecialLayoutListBean bottomData = item.getSpecialLayoutList().get(1);
                SpecialLayoutListBean bottomRightData = item.getSpecialLayoutList().get(2);

                ImageView imageViewTop = helper.getView(R.id.item_home_three_block_bottom_one_left_iv);
                GlideHelper.loadImageWithError(mContext, topData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageViewTop);
                helper.setText(R.id.item_home_three_block_bottom_one_left_tv, topData.getModuleName());


                ImageView imageBottomView = helper.getView(R.id.item_home_three_block_bottom_one_right_iv);
                GlideHelper.loadImageWithError(mContext, bottomData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageBottomView);
                helper.setText(R.id.item_home_three_block_bottom_one_right_tv, bottomData.getModuleName());

                ImageView imageBottomRightView = helper.getView(R.id.item_home_three_block_bottom_one_iv);
                GlideHelper.loadImageWithError(mContext, bottomRightData.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), imageBottomRightView);
                helper.setText(R.id.item_home_three_block_bottom_one_tv, bottomRightData.getModuleName());
                // The click ids follow the same left, right, single order as the entries.
                helper.addOnClickListener(R.id.item_home_three_block_bottom_one_left_iv);
                helper.addOnClickListener(R.id.item_home_three_block_bottom_one_right_iv);
                helper.addOnClickListener(R.id.item_home_three_block_bottom_one_iv);
            }

        }


    }




    /**
     * Named in the adapter's generic type; it adds nothing to BaseViewHolder beyond its
     * constructor.
     */
    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }

    }
}
