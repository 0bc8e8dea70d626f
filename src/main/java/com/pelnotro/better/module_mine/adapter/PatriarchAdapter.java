/*
 * Binds one contact per row from the DataListBean items given at construction: the user name
 * followed by a colon, with the mobile number beside it.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class PatriarchAdapter extends BaseQuickAdapter<DataListBean, PatriarchAdapter.ViewHolder> {

    public PatriarchAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, DataListBean item) {
        TextView tv_patriarch = helper.getView(R.id.tv_patriarch);
        TextView tv_patriarch_phone = helper.getView(R.id.tv_patriarch_phone);
        // The colon is appended by string concatenation, so a null name shows as "null:".
        tv_patriarch.setText(item.getUsername() + ":");
        tv_patriarch_phone.setText(item.getMobile());
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
