/*
 * Shows course versions as a single-choice list. Each row displays the version name in a rounded
 * text view; the row at selectedPosition is filled with the highlight color, and the rest get a
 * gray outline on white. Clicks on the row container go to the adapter's child-click listener, and
 * changing the selection redraws every row.
 */
package com.pelnotro.learnbetter.module_main.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.learnbetter.module_main.R;

import java.util.List;

public class SelectLearningVersionDetailsAdapter extends BaseQuickAdapter<CourseVersionSDtoListBean, SelectLearningVersionDetailsAdapter.MBaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any choice is made; the value is not
     * checked against the item count.
     */
    private int selectedPosition = 0;

    public SelectLearningVersionDetailsAdapter(int layoutResId,@Nullable List<CourseVersionSDtoListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, CourseVersionSDtoListBean item) {
        helper.addOnClickListener(R.id.item_select_learning_version_details_cl);

        RoundTextView textView=helper.getView(R.id.item_select_learning_version_details_text);
        textView.setText(item.getCourseVersionName());
        // The comparison uses the holder's adapter position, so selectedPosition must be given in
        // that same numbering.
        if(selectedPosition==helper.getAdapterPosition()){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_FF27C1FB));
            textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_FF27C1FB));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FFB4C4CA));
            textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_FFB4C4CA));
            textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds all rows, which both clears the old highlight and draws the
        // new one.
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public static class MBaseViewHolder extends BaseViewHolder{

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
