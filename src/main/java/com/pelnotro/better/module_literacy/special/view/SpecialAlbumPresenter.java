/*
 * Starts an album-detail load. If a view is attached it shows the loading indicator, then asks its
 * own SpecialAlbumModel to fetch. AlbumPresenterCallback later hides the indicator and shows the
 * result.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class SpecialAlbumPresenter extends Presenter<SpecialAlbumContract.AlbumView>
        implements SpecialAlbumContract.AlbumPresenter {

    private SpecialAlbumModel model;

    public SpecialAlbumPresenter() {
        model = new SpecialAlbumModel();
    }

    @Override
    public void loadAlbumDetail(Map<String, String> requestMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadAlbumDetail(requestMap, new AlbumPresenterCallback(this));
    }
}
