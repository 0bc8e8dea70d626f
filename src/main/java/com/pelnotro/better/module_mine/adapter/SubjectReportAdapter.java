/*
 * Binds report records to rows through BaseQuickAdapter. Each row shows a chapter name, a score
 * with 分 appended, a grade name looked up from the grade id, and a creation date. The row
 * container is registered for child clicks.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class SubjectReportAdapter extends BaseQuickAdapter<DataListBean,SubjectReportAdapter.ViewHolder> {
    public SubjectReportAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, DataListBean bean) {
        TextView chapterName = helper.getView(R.id.tv_chapter_name);
        TextView grade = helper.getView(R.id.tv_grade);
        TextView score = helper.getView(R.id.tv_score);
        TextView createTime = helper.getView(R.id.tv_create_time);
        chapterName.setText(bean.getChapterName());
        score.setText(bean.getScore()+"分");
        grade.setText(GradeEnum.getEnum(bean.getGradeId()).getGradeName());
        // getCreateTime is multiplied by 1000L, so it is treated as seconds and converted to
        // milliseconds in long arithmetic. For example, 1000000000 becomes 1000000000000 ms before
        // it is formatted as yyyy.MM.dd.
        String time = TimeUtils.formatDate(bean.getCreateTime() * 1000L, "yyyy.MM.dd");
        createTime.setText(time);
        helper.addOnClickListener(R.id.item_subject_record_cl);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
