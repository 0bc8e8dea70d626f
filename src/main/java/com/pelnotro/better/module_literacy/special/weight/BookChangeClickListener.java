/*
 * Handles taps in the book list of SpecialBookChangePageFragment. It reads the tapped book's id
 * from the fragment's adapter data, reports the id and position to the fragment's listener, then
 * closes the fragment's dialog.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

class BookChangeClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SpecialBookChangePageFragment fragment;

    BookChangeClickListener(SpecialBookChangePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DataListBean> dataList = fragment.adapter.getData();
        // With no listener set, a tap does nothing and the dialog stays open.
        if (fragment.getListener() != null) {
            fragment.getListener().onPageSelected(dataList.get(position).getId(), position);
            fragment.dialog.dismiss();
        }
    }
}
