/*
 * Presenter for the special video screen, running two requests through its SpecialVideoModel:
 * recording an album and loading album detail. Each request first shows the attached view's
 * loading indicator. RecordCallback or AlbumDetailCallback later hides it and delivers the result
 * or the error.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class SpecialVideoPresenter extends Presenter<SpecialVideoContract.View2>
        implements SpecialVideoContract.VideoPresenter {

    private SpecialVideoModel model;

    public SpecialVideoPresenter() {
        model = new SpecialVideoModel();
    }

    @Override
    public void recordSpecialAlbum(Map<String, String> requestMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.recordSpecialAlbum(requestMap, new RecordCallback(this));
    }

    @Override
    public void loadAlbumDetail(Map<String, String> requestMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadAlbumDetail(requestMap, new AlbumDetailCallback(this));
    }
}
