/*
 * Binds each unit (UntilDetailsListBean) to a list row. It shows the unit's name, loads its image
 * as a circle with Glide, and turns its learning rate into either a progress bar or, once
 * complete, a finished icon.
 */
package com.pelnotro.better.module_word.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class WordListAdapter extends BaseQuickAdapter<UntilDetailsListBean, WordListAdapter.MBaseViewHoler> {

    public WordListAdapter(int layoutResId, @Nullable List<UntilDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, UntilDetailsListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        SpringProgressView spp_progress = helper.getView(R.id.word_progress_finish);
        ImageView word_iv_havefinish = helper.getView(R.id.word_iv_havefinish);
        // The learning rate arrives as a string fraction. parseDouble throws NumberFormatException
        // for non-numeric text and NullPointerException for null, and either one aborts binding of
        // the row.
        double learningRate = Double.parseDouble(item.getLearningRate());
        spp_progress.setMaxCount(100);
        // The fraction is scaled to the 0–100 range set above. For example, "0.35" gives 35, and a
        // value above 1 gives a count over the maximum.
        spp_progress.setCurrentCount((float) learningRate * 100);
        // The status view appears only when the learning flag is exactly 1.
        helper.setVisible(R.id.learning_status, item.getLearning() == 1);
        // These two visibilities are complementary. At 1.0 or more the bar is hidden and the
        // finished icon shown; at 0.99 the reverse holds. INVISIBLE keeps each view's layout
        // space, so the row does not shift.
        spp_progress.setVisibility(learningRate>=1? View.INVISIBLE: View.VISIBLE);
        word_iv_havefinish.setVisibility(learningRate>=1? View.VISIBLE: View.INVISIBLE);
        helper.setText(R.id.item_word_title, item.getUnitName());
        // mContext comes from BaseQuickAdapter, and the white colour is resolved from resources
        // for each bound row.
        GlideHelper.loadCircleSizedDefault(mContext, item.getImgUrl(), iv_img, R.dimen.dp_10,mContext.getResources().getColor(R.color.white));
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel. At density 1.5, 7 dp gives 10.5
     * + 0.5 = 11.0, which is 11.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return  (int) (dp * scale + 0.5f);
    }

    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
