/*
 * Shows the level ranking in a vertical list driven by the shared leaderboard data. onStart
 * registers the fragment as an observer of LeaderBoardBeanLiveData and attaches a
 * MyLeaderBoardListAdaper backed by levelRanks. Each onChanged replaces that list's contents and
 * asks the adapter to redraw. Becoming visible in the pager scrolls the list back to its first
 * row.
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
import com.pelnotro.better.module_mine.view.adapetr.MyLeaderBoardListAdaper;

import java.util.ArrayList;

/**
 * 等级排行
 * Use the {@link LevelFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LevelFragment extends BaseFragment implements Observer<LeaderBoardBean> {
    private MyLeaderBoardListAdaper adapter ;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View rootView;
    /**
     * The same instance is passed to every adapter this fragment creates and is only ever cleared
     * and refilled, never reassigned, so the adapter always reads current rows.
     */
    private ArrayList levelRanks  = new ArrayList();
    private RecyclerView recyclerView;

    public static LevelFragment newInstance(String param1) {
        LevelFragment fragment = new LevelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChanged(LeaderBoardBean leaderBoardBean) {
        levelRanks.clear();
        levelRanks.addAll(leaderBoardBean.getLevelRankList());
        // Assumes onStart has already assigned adapter, and assumes getLevelRankList returns a
        // non-null list, since ArrayList.addAll(null) throws NullPointerException.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // The ARG_PARAM2 key is never written by newInstance, so mParam2 ends up null for
            // fragments created through it.
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_level, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A repeated observe with this same owner and observer is ignored by LiveData, while the
        // adapter below is rebuilt on every start over the same list.
        LeaderBoardBeanLiveData.getInstance().observe(this, this);

        adapter = new MyLeaderBoardListAdaper(R.layout.item_leaderboard,levelRanks);
        // set a LinearLayoutManager with default vertical orientation
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // get the reference of RecyclerView
        recyclerView = rootView.findViewById(R.id.rv_user);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check covers calls made before onStart has looked up the RecyclerView.
            if (recyclerView != null) recyclerView.scrollToPosition(0);
        }
    }
}
