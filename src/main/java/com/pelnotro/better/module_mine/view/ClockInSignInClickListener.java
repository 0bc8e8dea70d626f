/*
 * Handles a tap on a SignInView day item. It looks up the tapped entry in the bean's data list.
 * For entries with award_status 2, it asks the activity for that day's detail and then acts on the
 * entry's event. With event 1 it stores the flower count as the reward value, and with event 2 it
 * opens the day's link in the common web view.
 */
package com.pelnotro.better.module_mine.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.widget.SignInView;

class ClockInSignInClickListener implements SignInView.OnItemSelectListener {
    final ClockInListActivity activity;
    final DataBean bean;
	
	/**
	 * Instantiates a new Clock in sign in click listener.
	 *
	 * @param activity the activity
	 * @param bean     the bean
	 */
	ClockInSignInClickListener(ClockInListActivity activity, DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
	
	/**
	 * On item selected.
	 *
	 * @param position the position
	 */
	@Override
    public void onItemSelected(int position) {
        // Returns early when the list is empty or the position is past its end, so the get below
        // stays in range for positions from zero up.
        if (bean.getDataList().size() <= 0 || position >= bean.getDataList().size()) return;
        DataListBean dataListBean = (DataListBean) bean.getDataList().get(position);
        if (dataListBean.getAward_status() == 2 && dataListBean.getEvent() == 1) {
            // The day and the link are read from activity.allDataList at the same position, so
            // that list must line up index by index with the bean's list.
            activity.requestDayDetail(activity.allDataList.get(position).getDay() + "");
            activity.rewardValue = dataListBean.getFlower_num();
        } else if (dataListBean.getAward_status() == 2 && dataListBean.getEvent() == 2) {
            activity.requestDayDetail(activity.allDataList.get(position).getDay() + "");
            ARouter.getInstance().build("/textbook/CommonWebViewActivity").withString("activityUrl", activity.allDataList.get(position).getLink()).navigation();
        }
    }
}
