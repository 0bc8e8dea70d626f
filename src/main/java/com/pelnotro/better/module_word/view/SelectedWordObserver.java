package com.pelnotro.better.module_word.view;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.bean.UntilDetailsListBean;

import java.util.List;

class SelectedWordObserver implements Observer<List<UntilDetailsListBean>> {

    final WordDetailActivity activity;

    SelectedWordObserver(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<UntilDetailsListBean> untilDetailsListBeans) {
        if (untilDetailsListBeans != null) {
            activity.unitDetailsList = untilDetailsListBeans;
            // Only the first selected item counts, and its index goes into selectedUnitIndex. With
            // none selected, selectedUnitIndex and unitId keep their earlier values.
            for (int i = 0; i < untilDetailsListBeans.size(); i++) {
                if (untilDetailsListBeans.get(i).isSelected()) {
                    activity.selectedUnitIndex = i;
                    activity.unitId = untilDetailsListBeans.get(i).getId();
                    break;
                }
            }
        }

    }
}
