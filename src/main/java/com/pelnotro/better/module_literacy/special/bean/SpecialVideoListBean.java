/*
 * Holds a list of SpecialAlbumListBean entries behind a plain getter and setter, with no copying
 * or checks, so callers share the stored list.
 */
package com.pelnotro.better.module_literacy.special.bean;

import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;

import java.util.List;

public class SpecialVideoListBean {

    private List<SpecialAlbumListBean> specialAlbumList;

    public List<SpecialAlbumListBean> getSpecialAlbumList() {
        return specialAlbumList;
    }

    public void setSpecialAlbumList(List<SpecialAlbumListBean> specialAlbumList) {
        this.specialAlbumList = specialAlbumList;
    }
}
