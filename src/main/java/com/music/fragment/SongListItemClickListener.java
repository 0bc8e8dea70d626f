/*
 * Forwards a tap on an item row of the read-book list to the fragment's listener with that row's
 * MusicListBean, then dismisses the dialog. Taps on header rows, or with no listener set, are
 * ignored.
 */
package com.music.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.bean.ReadBookListSection;

import java.util.List;

class SongListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReadBookListDialogFragment fragment;

    SongListItemClickListener(ReadBookListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ReadBookListSection> mData = fragment.adapter.getData();

        if (mData.get(position).t == null || fragment.getListener() == null) {
            return;
        }
        fragment.getListener().onSongListSelected(mData.get(position).t);
        // The dialog is dismissed only after the listener has run, using the Dialog built in
        // onCreateDialog.
        fragment.dialog.dismiss();
    }
}
