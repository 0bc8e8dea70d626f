/*
 * Binds one practice record per row. Each row shows the catalog name, a score out of 100, the
 * duration with question and correct counts, and the creation date. The row container is
 * registered as a child click target.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class MathematicsOralAdapter extends BaseQuickAdapter<ListBean, MathematicsOralAdapter.ViewHolder> {

    public MathematicsOralAdapter(int layoutResId, @Nullable List<ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, ListBean item) {
        TextView tv_catalog_name = helper.getView(R.id.tv_catalog_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_create_time = helper.getView(R.id.tv_create_time);

        tv_catalog_name.setText(item.getCatalog() + "");
        // The count is multiplied by 100 before dividing, so with whole-number counts 7 correct of
        // 9 gives 700 / 9 = 77 rather than 0.
        tv_score.setText(item.getRightNum() * 100 / item.getQuestionNum() + "分");
        tv_time.setText("耗时：" + TimeUtils.formatDuration(item.getTime()) + "" +
                "  答题" + item.getQuestionNum() + "  正确" + item.getRightNum());
        tv_create_time.setText(TimeUtils.formatDate(item.getCreateTime()));

        // Clicks on this view reach the adapter's child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.item_mouth_record_cl);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
