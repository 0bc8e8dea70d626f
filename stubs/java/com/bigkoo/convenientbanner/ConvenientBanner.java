// Stand-in for ConvenientBanner 2.1.x com.bigkoo.convenientbanner.ConvenientBanner
// (library not served; written from the callers): a horizontal pager (ViewPager2) of pages made
// by a CBViewHolderCreator, turning every autoTurningTime ms while started, wrapping from the last
// page to the first when it can loop. It draws no page indicator.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    private final ViewPager2 mPager;
    private final PageAdapter mAdapter = new PageAdapter();
    private CBViewHolderCreator mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean mCanLoop = true;
    private boolean mTurning;
    private long mAutoTurningTime;

    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning || mDatas.isEmpty()) {
                return;
            }
            int next = mPager.getCurrentItem() + 1;
            if (next >= mDatas.size()) {
                if (!mCanLoop) {
                    return;
                }
                next = 0;
            }
            mPager.setCurrentItem(next, next != 0);
            postDelayed(this, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.mHolderCreator = holderCreator;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /** Turns to the next page every autoTurningTime ms. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(mAdSwitchTask);
        this.mAutoTurningTime = autoTurningTime;
        this.mTurning = true;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    /** No page indicator is drawn here, so only the hidden state exists. */
    public ConvenientBanner setPointViewVisible(boolean visible) {
        return this;
    }

    /** Whether turning goes on from the last page to the first. */
    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.mCanLoop = canLoop;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mAdSwitchTask);
            postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(mHolderCreator.getLayoutId(), parent, false);
            // ViewPager2 pages must fill the pager.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mHolderCreator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            holder.updateUI(mDatas.get(position));
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHolderCreator == null ? 0 : mDatas.size();
        }
    }
}
