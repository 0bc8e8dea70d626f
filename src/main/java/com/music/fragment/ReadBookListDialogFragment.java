/*
 * Shows every song list as a right-side dialog, grouped under headers by listId, with the list
 * passed to newInstance highlighted and scrolled into view. It observes AllMusicLiveData, and each
 * update rebuilds the shared sections list that the adapter renders. Tapping an item row goes
 * through SongListItemClickListener to the OnSongListSelectedListener and then dismisses the
 * dialog.
 */
package com.music.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.adapter.ReadBookListFragmentAdapter;
import com.music.bean.MusicListBean;
import com.music.bean.ReadBookListSection;
import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_audio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ReadBookListDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReadBookListDialogFragment extends BaseDialogFragment implements Observer<List<MusicListBean>> {
    private String paramOne;
    private String paramTwo;

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    /**
     * Id of the list to highlight and scroll to. It is read from the arguments in onCreate and
     * stays 0 when no arguments are set.
     */
    private int songListId;

    private RecyclerView recyclerView;

    ReadBookListFragmentAdapter adapter;
    public OnSongListSelectedListener listener;

    /**
     * The adapter is given this same list, so onChanged refills it in place and only has to notify
     * the adapter.
     */
    private List<ReadBookListSection> sections = new ArrayList<>();
    Dialog dialog;

    /**
     * The id is passed in the arguments Bundle, so it is restored when the fragment is re-created.
     */
    public static ReadBookListDialogFragment newInstance(int songListId) {
        ReadBookListDialogFragment fragment = new ReadBookListDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, songListId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_book_list_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            songListId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // With this fragment as lifecycle owner, updates arrive only while it is active and stop
        // when it is destroyed; onChanged checks for a null adapter before notifying it.
        AllMusicLiveData.getInstance().observe(this, this);
        recyclerView = view.findViewById(R.id.read_book_list_rv);
        adapter = new ReadBookListFragmentAdapter(R.layout.item_read_book_list_rv_layout, R.layout.item_read_book_list_rv_title_layout, sections, songListId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SongListItemClickListener(this));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept in a field so the item click listener can dismiss it.
        dialog = new Dialog(context, R.style.RightFullDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_read_book_list_dialog);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        // The width is 32 percent of the screen, truncated to an int: a 1920 px screen gives
        // 614.4, so 614 px.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.32);

        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true); //外部点击取消

        return dialog;
    }

    /**
     * Finds the first item row whose bean has this id, highlights it and smooth-scrolls to its
     * index. Header rows, whose t is null, are skipped; with no match, or before the views exist,
     * nothing changes.
     */
    public void scrollToSongList(int songListId) {
        if (adapter == null || recyclerView == null || sections == null) {
            return;
        }
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).t == null) {
                continue;
            }
            if (songListId == sections.get(i).t.getSongListId()) {
                adapter.setSelectedSongListId(songListId);
                recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    public void setListener(OnSongListSelectedListener listener) {
        this.listener = listener;
    }

    public OnSongListSelectedListener getListener() {
        return listener;
    }

    /**
     * Rebuilds sections from the flat list: a header row goes before the first bean and before
     * every bean whose listId differs from the previous one, followed by the bean's own row. Beans
     * with listIds 1, 1, 2 named A, A, B give header A, item, item, header B, item. Only
     * neighbours are compared, so one listId split by another gets two headers.
     */
    @Override
    public void onChanged(List<MusicListBean> mData) {
        // A null value leaves the existing rows untouched.
        if(mData == null){
            return;
        }
        if (!StringUtils.isEmpty(sections)) {
            sections.clear();
        }
        for(int i=0;i<mData.size();i++){
            if(i == 0){
                ReadBookListSection section = new ReadBookListSection(true, mData.get(i).getListName());
                sections.add(section);
            }
            else if(mData.get(i).getListId() != mData.get(i-1).getListId()){
                ReadBookListSection section = new ReadBookListSection(true, mData.get(i).getListName());
                sections.add(section);
            }
            ReadBookListSection section = new ReadBookListSection(mData.get(i));
            sections.add(section);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs after every update, so each refresh highlights and scrolls back to the songListId
        // the dialog was opened with.
        scrollToSongList(songListId);
    }

    /**
     * Receives the bean of the tapped item row.
     */
    public interface OnSongListSelectedListener {
        void onSongListSelected(MusicListBean musicListBean);
    }
}
