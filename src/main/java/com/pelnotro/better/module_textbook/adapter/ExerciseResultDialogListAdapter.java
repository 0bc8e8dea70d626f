/*
 * Shows each exercise result as one numbered cell in a BaseQuickAdapter list. The number is the
 * adapter position plus one. The cell's background, icon and number color switch between an error
 * look and a right look, depending on the bean's result string.
 */
package com.pelnotro.better.module_textbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;

import java.util.List;

public class ExerciseResultDialogListAdapter extends BaseQuickAdapter<ResultDataBean,ExerciseResultDialogListAdapter.MBaseViewHolder> {
    private int headerCount;
    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
    public ExerciseResultDialogListAdapter(int layoutResId, @Nullable List<ResultDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs once for each row that is bound. Position 0 shows "1", so a list built from "1,0,1"
     * reads 1, 2, 3, with the middle cell styled as an error.
     */
    @Override
    protected void convert(MBaseViewHolder helper, ResultDataBean bean) {
        TextView tv_question_numbeer=helper.getView(R.id.tv_question_numbeer);
        ImageView iv_result=helper.getView(R.id.iv_result);
        tv_question_numbeer.setText((helper.getAdapterPosition()+1)+"");
        System.out.println("--"+bean.getResult());
        // Only the exact string "0" counts as wrong. Any other value, such as "1", gets the right
        // styling.
        if(bean.getResult().equals("0")){
            helper.getView(R.id.rl_item).setBackgroundResource(R.drawable.bg_result_item_error);
            iv_result.setImageResource(R.drawable.icon_resul_error);
            tv_question_numbeer.setTextColor(mContext.getResources().getColor(R.color.color_EC4F52));
        }else{
            helper.getView(R.id.rl_item).setBackgroundResource(R.drawable.bg_result_item_right);
            iv_result.setImageResource(R.drawable.icon_result_right);
            tv_question_numbeer.setTextColor(mContext.getResources().getColor(R.color.color_70B01F));
        }
    }


}
