/*
 * Binds each clock-in record to one list row with a weekday label, a formatted date and the study
 * time in whole minutes; the base adapter calls convert once for each bound row.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class ClockInListAdaper
         extends BaseQuickAdapter<DataListBean, ClockInListAdaper.MBaseViewHoler> {
    /**
     * Holds the list given to the two-argument constructor; the other two constructors leave it as
     * a new empty list.
     */
    private List dataList = new ArrayList();


    public ClockInListAdaper(int layoutResId, @Nullable List<DataListBean> data) {

        super(layoutResId, data);
        this.dataList = data;
    }



    public ClockInListAdaper(int layoutResId) {
        super(layoutResId);
    }


    public ClockInListAdaper(@Nullable List<DataListBean> data) {
        super(data);
    }


    @Override
    protected void convert(MBaseViewHoler helper, DataListBean item) {
        TextView tv_week = helper.getView(R.id.tv_week);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_minute = helper.getView(R.id.tv_minute);

        // A flag of 0 shows the weekday name from the record; any other value, not only 1, shows
        // "今天".
        if(item.getIs_today() == 0 ) {
            tv_week.setText(item.getDay_of_week());
        } else  {
            tv_week.setText("今天");
        }
        // create_time is in seconds
        String s = TimeUtils.formatTime(item.getCreate_time() * 1000L, "yyyy.MM.dd");
        tv_date.setText(s);

        // Integer division drops leftover seconds, so 150 seconds shows "2分钟" and 59 seconds shows
        // "0分钟".
        tv_minute.setText(item.getStudy_seconds()/60 + "分钟");


    }





    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }



}
