package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

/**
 * sendSilentRequest checks register status, loadOverview checks account auth, commitRecord fetches
 * version info and refreshStatus uploads GPS.
 */
public class SplashPresenter extends Presenter<MainContracts.MainView> implements MainContracts.MainMapRequests {
    private SplashRemoteDataSource repository = new SplashRemoteDataSource();

    @Override
    public void sendSilentRequest(Map<String, String> parameters) {
        repository.queryMapRequest(parameters, new RegisterStatusPresenterCallback(this));
    }

    @Override
    public void loadOverview(Map<String, String> parameters) {
        repository.fetchMapRequest(parameters, new AccountAuthPresenterCallback(this));
    }

    @Override
    public void commitRecord(Map<String, String> parameters) {
        repository.fetchDataBean(parameters, new VersionInfoPresenterCallback(this));
    }

    @Override
    public void refreshStatus(Map<String, String> parameters) {
        repository.postMapRequest(parameters, new StatPresenterCallback(this));
    }
}
