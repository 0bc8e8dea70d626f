/*
 * Holds one section of a screen's layout, with its list of layout entries, and serves as a row in
 * a multi-type list adapter. getItemType hands back pattern unchanged, so the adapter picks the
 * row layout from whichever VIEW_TYPE constant pattern equals.
 */
package com.cybevia.android.lib_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SecondScreenBean implements MultiItemEntity {

    /**
     * These values 1 to 7 are what pattern is matched against; a pattern outside this range,
     * including the default 0, matches none of them.
     */
    public static final int VIEW_TYPE_ONE_BLOCK = 1;
    public static final int VIEW_TYPE_TWO_BLOCK = 2;
    public static final int VIEW_TYPE_TWO_BLOCK_TOP_SMALL = 3;
    public static final int VIEW_TYPE_TWO_BLOCK_BOTTOM_SMALL = 4;
    public static final int VIEW_TYPE_THREE_BLOCK = 5;
    public static final int VIEW_TYPE_THREE_BLOCK_TOP_ONE = 6;
    public static final int VIEW_TYPE_THREE_BLOCK_BOTTOM_ONE = 7;

    private int id;
    private int pattern;
    private Object sort;
    private List<SpecialLayoutListBean> specialLayoutList;
    private int specialVersionId;

    public int getId() {
        return id;
    }

    /**
     * Returns pattern itself, so setPattern also sets the view type and there is no separate field
     * for it.
     */
    @Override
    public int getItemType() {
        return pattern;
    }

    public int getPattern() {
        return pattern;
    }

    public Object getSort() {
        return sort;
    }

    public List<SpecialLayoutListBean> getSpecialLayoutList() {
        return specialLayoutList;
    }

    public int getSpecialVersionId() {
        return specialVersionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setSpecialLayoutList(List<SpecialLayoutListBean> specialLayoutList) {
        this.specialLayoutList = specialLayoutList;
    }

    public void setSpecialVersionId(int specialVersionId) {
        this.specialVersionId = specialVersionId;
    }
}
