/*
 * Shows the cumulative medal ranking in a vertical list that follows the shared leaderboard data.
 * onStart subscribes the fragment to LeaderBoardBeanLiveData and builds a FlowerListAdaper over
 * medalRanks. onChanged then refills that same list and tells the adapter to redraw. When the
 * pager marks the fragment visible, the list returns to its first row.
 */
package com.pelnotro.better.module_mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.base.BaseFragment;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.LeaderBoardBean;
import com.pelnotro.better.module_mine.model.LeaderBoardBeanLiveData;
import com.pelnotro.better.module_mine.view.adapetr.FlowerListAdaper;

import java.util.ArrayList;

/**
 * 累计获得小红花
 * Use the {@link FlowerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FlowerFragment extends BaseFragment implements Observer<LeaderBoardBean> {
    public FlowerListAdaper adapter ;
    /**
     * One list instance for the fragment's life, emptied and refilled in place so the adapter
     * holding it sees every update.
     */
    private ArrayList medalRanks  = new ArrayList();
    private View rootView;

    private RecyclerView recyclerView;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static FlowerFragment newInstance(String param1) {
        FlowerFragment fragment = new FlowerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChanged(LeaderBoardBean leaderBoardBean) {
        // Needs adapter to be set, which first happens in onStart after the observe call, and
        // needs a non-null medal list, since ArrayList.addAll(null) throws NullPointerException.
        medalRanks.clear();
        medalRanks.addAll(leaderBoardBean.getMedalRankList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // newInstance never stores ARG_PARAM2, so Bundle.getString returns null here for
            // fragments built that way.
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_flower, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // LiveData ignores a repeat observe with the same owner and observer on a later onStart,
        // but a new adapter over the same list is built each time.
        LeaderBoardBeanLiveData.getInstance().observe(this, this);

        // get the reference of RecyclerView
        recyclerView = rootView.findViewById(R.id.rv_user);
        adapter = new FlowerListAdaper(R.layout.item_leaderboard, medalRanks);

        // set a LinearLayoutManager with default vertical orientation
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // recyclerView is null until onStart first runs, so an earlier visibility change skips
            // the scroll.
            if (recyclerView != null) recyclerView.scrollToPosition(0);
        }
    }

}
