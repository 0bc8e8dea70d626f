/*
 * Presenter behind the study and profile screens. Each post method shows loading on an attached
 * view, then calls one PersonageRepository method with a callback that hides loading and routes
 * the result to the view. The pairings do not follow the names: postStudyRecord uses
 * fetchSubjectList with VersionListCallback, postSignIn uses fetchStudyInfo, postReport uses
 * fetchReportList, postFeedback uses fetchMessages, and postLogout uses fetchSettings.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class StudyPresenter extends Presenter<MineApiContract.MineView> implements MineApiContract.MineActionApi {

    /**
     * Created in the constructor and shared by all seven requests.
     */
    private PersonageRepository model;

    public StudyPresenter() {
        model = new PersonageRepository();
    }

    @Override
    public void postStudyRecord (Map<String, String> map) {
        // Loading is shown only when a view is attached, but the request is sent either way, and
        // the callbacks check the view again.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchSubjectList(map, new VersionListCallback(this));
    }

    @Override
    public void postSubjectRecord (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.submitFeedback(map, new ObjectCallback(this));
    }

    @Override
    public void postSignIn (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchStudyInfo(map, new ProfileRefreshCallback(this));
    }

    @Override
    public void postProfile (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchUserInfo(map, new PersonageInfoCallback(this));
    }

    @Override
    public void postReport (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchReportList(map, new SubjectListCallback2(this));
    }

    @Override
    public void postFeedback (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchMessages(map, new PersonageDataCallback(this));
    }

    @Override
    public void postLogout (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchSettings(map, new SaveInfoCallback(this));
    }
}
