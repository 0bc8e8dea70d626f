/*
 * Adapter for account items that share the screen width evenly. For each bound item, convert
 * resizes the item view from the display width and the adapter's item count. It then attaches an
 * AccountItemClickListener to the iv_account image, so taps route by position.
 */
package com.pelnotro.better.module_home.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotro.better.module_home.R;

import java.util.ArrayList;
import java.util.List;

public class MyAccountListAdaper extends BaseQuickAdapter<String, MyAccountListAdaper.MBaseViewHoler> {
    private List accounts = new ArrayList<>();

    public MyAccountListAdaper(int layoutResId) {
        super(layoutResId);
    }

    public MyAccountListAdaper(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Only this constructor fills accounts; the width division uses the adapter's current data.
        accounts = data;
    }

    public MyAccountListAdaper(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(MBaseViewHoler holder, String item) {
        //重设账户item 的宽度
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Keeps back 100 dp of the display width and splits the rest by item count; e.g. a 1080 px
        // display at density 2 gives (1080 - 200) / 4 = 220 px for each of 4 items.
        params.width = (width - dpToPx(mContext, 100)) / getData().size();
        holder.itemView.setLayoutParams(params);
        // A new listener is set on each bind and replaces the one from the holder's previous
        // binding.
        holder.getView(R.id.iv_account).setOnClickListener(new AccountItemClickListener(this, holder));
    }


    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 100 dp at density 1.5
        // is 150 + 0.5 = 150.5, which gives 150.
        return (int) (dp * scale + 0.5f);
    }

    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }
    }

}
