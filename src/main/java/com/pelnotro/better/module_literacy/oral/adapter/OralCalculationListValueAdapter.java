/*
 * Binds each CatalogDetailsListBean to a grid cell and registers the cell container for child
 * clicks. Each cell shows the entry's catalog text, a decorative picture, a star image and an
 * unlock view. The picture is picked at random each time a cell is bound, so the same item can
 * show a different picture after scrolling or a data refresh. The star image is chosen by using
 * the item's star count directly as an index into a four-entry table.
 */
package com.pelnotro.better.module_literacy.oral.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.pelnotro.better.module_literacy.R;

import java.util.List;
import java.util.Random;

public class OralCalculationListValueAdapter extends BaseQuickAdapter<CatalogDetailsListBean, OralCalculationListValueAdapter.MBaseViewHolder> {

    /** 图片资源ID数组 */
    private int[] imageResIds = {
        R.drawable.oral_calculation_list_value_img1_icon,
        R.drawable.oral_calculation_list_value_img2_icon,
        R.drawable.oral_calculation_list_value_img3_icon,
        R.drawable.oral_calculation_list_value_img4_icon,
        R.drawable.oral_calculation_list_value_img5_icon,
        R.drawable.oral_calculation_list_value_img6_icon
    };

    /**
     * Indexed by getCatalogStarNum, in the order empty, one, two, full, so valid counts are 0 to
     * 3. Any other value throws ArrayIndexOutOfBoundsException during binding.
     */
    private int[] starResIds = {
        R.drawable.oral_calculation_list_value_star_empty_icon,
        R.drawable.oral_calculation_list_value_star_one_icon,
        R.drawable.oral_calculation_list_value_star_two_icon,
        R.drawable.oral_calculation_list_value_star_full_icon
    };

    public OralCalculationListValueAdapter(int layoutResId, @Nullable List<CatalogDetailsListBean> catalogDetailsList) {
        super(layoutResId, catalogDetailsList);
    }

    @Override
    protected void convert(OralCalculationListValueAdapter.MBaseViewHolder baseViewHolder, CatalogDetailsListBean catalogDetailsListBean) {

        // 使用Random类来选择随机索引
        Random random = new Random();
        // With six pictures, nextInt returns 0 to 5, which covers every entry of imageResIds. A
        // new Random is created for each bound cell.
        int randomIndex = random.nextInt(imageResIds.length);

        baseViewHolder.setImageResource(R.id.item_oral_calculation_list_value_img, imageResIds[randomIndex]);
        baseViewHolder.setText(R.id.item_oral_calculation_list_value_text, catalogDetailsListBean.getCatalog());
        baseViewHolder.setImageResource(R.id.oral_calculation_list_value_star_icon, starResIds[catalogDetailsListBean.getCatalogStarNum()]);
        // The unlock view's visibility depends only on whether the lock status equals 2. The list
        // activity separately treats status 1 as the only status that opens an entry.
        baseViewHolder.setGone(R.id.item_oral_calculation_list_value_unlock, catalogDetailsListBean.getLockStatus() == 2);
        baseViewHolder.addOnClickListener(R.id.item_oral_calculation_list_value_cl);
    }

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View itemView) {
            super(itemView);
        }
    }


}
