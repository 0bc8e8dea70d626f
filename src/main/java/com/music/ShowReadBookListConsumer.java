/*
 * Opens the read-book list dialog with the current song list preselected, and attaches a listener
 * that plays whichever list the user picks.
 */
package com.music;

import com.music.fragment.ReadBookListDialogFragment;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ShowReadBookListConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    ShowReadBookListConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        activity.bookListFragment = ReadBookListDialogFragment.newInstance(activity.currentSongListId);
        activity.bookListFragment.show(activity.getSupportFragmentManager(), "readBookListDialog");
        // The listener is set after show(), which works because the fragment reads it when an item
        // is tapped, not when the dialog is shown.
        activity.bookListFragment.setListener(new SongListSelectListener(this));
    }
}
