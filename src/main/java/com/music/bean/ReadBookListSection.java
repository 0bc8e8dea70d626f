/*
 * A RecyclerView section row that wraps either a header title or one MusicListBean, for the
 * read-book list adapter.
 */
package com.music.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ReadBookListSection extends SectionEntity<MusicListBean> {
    public ReadBookListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ReadBookListSection(MusicListBean t) {
        super(t);
    }
}
