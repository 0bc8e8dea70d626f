/*
 * Observes the shared unit LiveData and, for the selected unit, asks the presenter for its word
 * list and practice progress. Presenter callbacks store the progress beans, enable or disable the
 * choose-word image, and publish words to the shared word LiveData. The image clicks read that
 * state to open the follow-study or choose-word screen with a current word id, and finishing
 * clears both singletons.
 */
package com.pelnotro.better.module_word.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.EnglishFollowBean;
import com.cybevia.android.lib_common.bean.EnglishPictureBean;
import com.cybevia.android.lib_common.bean.FollowUpBean;
import com.cybevia.android.lib_common.bean.SeePictureBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ClassificationWordActivity extends BaseActivity<WordContract2.WordView, WordPresenterImpl> implements WordContract2.WordView, Observer<List<UntilDetailsListBean>> {

    private Button backButton;
    private ImageView followStudyImage, chooseWordImage;
    /**
     * Reused by both image clicks; each click resets its target class and the currentWordId extra
     * before starting it.
     */
    private Intent intent;
    private int unitId, followUpProgress, seePictureProgress;
    private EnglishPictureBean englishPicture;
    private EnglishFollowBean englishFollow;
    private SeePictureBean seePicture;
    private FollowUpBean followUp;
    /**
     * Set when an update selects the unit already stored; finish then returns result code 101.
     */
    private boolean unitUnchanged;

    @MethodName(path = "english", url = "englishWordUntilList",
            responseType = 1,requestType = 3)
    String unitListUrl;

    @MethodName(path = "english", url = "practiceProgress",requestType = 3)
    String practiceProgressUrl;

    private void loadWords() {
        //进度
        Map<String, String> params = new HashMap<>();
        params.put("unitId", String.valueOf(unitId));
        presenter.loadPracticeProgress(params);
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // does not act twice.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        });
        RxView.clicks(chooseWordImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Only follow-up progress 2 opens choose-word, and the same value selects the enabled
            // drawable in showPracticeProgress; any other value, including 0 before progress
            // loads, shows the reminder dialog.
            if (followUpProgress == 2) {
                // Clicks before a non-empty word list is posted do nothing; without a stored bean
                // the word id falls back to 0.
                if (WordInfoLiveData.getInstance().getValue() != null && WordInfoLiveData.getInstance().getValue().size()>0) {
                    intent.setClass(context, ChooseWordsActivity.class);
                    if (englishPicture != null) {
                        intent.putExtra("currentWordId", englishPicture.getEnglishWordId());
                    }else {
                        intent.putExtra("currentWordId", 0);
                    }
                    startActivity(intent);
                }
            } else {
                new CustomRemindDialog.Builder(context)
                        .setTitleVisible(true)
                        .setTitle("请先完成\n上个内容哦")
                        .setLogoVisible(false)
                        .create()
                        .show();
            }
        });

        RxView.clicks(followStudyImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Follow-study skips the progress check and needs only loaded words.
            if (WordInfoLiveData.getInstance().getValue() != null && WordInfoLiveData.getInstance().getValue().size()>0) {
                intent.setClass(context, WordDetailActivity.class);
                if (englishFollow != null) {
                    intent.putExtra("currentWordId", englishFollow.getEnglishWordId());
                }else {
                    intent.putExtra("currentWordId", 0);
                }
                startActivity(intent);
            }
        });
    }

    private void findView() {
        followStudyImage = findViewById(R.id.iv_followstudy);
        backButton = findViewById(R.id.btn_back);
        chooseWordImage = findViewById(R.id.iv_chooseword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_word;
    }

    @Override
    protected WordPresenterImpl createPresenter() {
        return new WordPresenterImpl();
    }

    private void requestWordsForUnit(int unitId) {
        Map<String, String> map = new HashMap<>();
        map.put("unitId", String.valueOf(unitId));
        presenter.loadUntilWordList(map);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.toolbar_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The Intent must exist before bindClicks, whose handlers use it; the observer is bound to
        // this activity's lifecycle.
        intent = new Intent();
        UnitLiveData.getInstance().observe(this, this);
        findView();
        bindClicks();
    }

    @Override
    public void showPracticeProgress(DataBean result) {
        seePicture = result.getSeePicture();
        followUp = result.getFollowUp();
        englishPicture = result.getEnglishPicture();
        englishFollow = result.getEnglishFollow();
        // Reads progress from both beans directly, so the response must carry follow-up and
        // see-picture data.
        followUpProgress = followUp.getProgress();
        seePictureProgress = seePicture.getProgress();
        chooseWordImage.setImageResource(
                (followUpProgress == 2) ? R.drawable.icon_chooseword_nor : R.drawable.icon_chooseword_dis
        );
    }

    /**
     * postValue may be called from any thread and delivers the list to observers on the main
     * thread; the click handlers read it from there.
     */
    @Override
    public void showUntilWordList(List<DataListBean> result) {
        //更新数据
        WordInfoLiveData.getInstance().postValue(result);
    }

    @Override
    public void finish() {
        // The singletons outlive this activity, so they are emptied here and the next screen
        // starts without these units and words. setResult precedes super.finish, since a result
        // set afterwards is not delivered.
        UnitLiveData.getInstance().clearUnits();
        WordInfoLiveData.getInstance().clearWords();
        if (unitUnchanged) {
            setResult(101);
        }
        super.finish();
    }


    @Override
    public void onChanged(List<UntilDetailsListBean> unitBeans) {
        //更新最新选中的Unit的ID
        if(unitBeans != null && unitBeans.size() > 0 ){
            // Only the first selected unit counts. Example: with stored id 0 and selected id 5, it
            // requests words for 5 and stores 5; a later update still selecting 5 skips the
            // request and marks the unit unchanged.
            for (UntilDetailsListBean untilDetailsListBean : unitBeans) {
                if (untilDetailsListBean.isSelected()){
                    if (this.unitId != untilDetailsListBean.getId()) {
                        requestWordsForUnit(untilDetailsListBean.getId());
                    }else {
                        unitUnchanged = true;
                    }
                    this.unitId = untilDetailsListBean.getId();
                    break;
                }
            }
            // Progress reloads on every non-empty update, using the old unitId when no unit is
            // selected.
            loadWords();
        }
    }
}
