/*
 * Draws the second home screen. Each HomeLiveData update stores page URLs and the grade, then
 * hands the second-screen entries to a horizontal adapter. A tap on a block view picks one of the
 * entry's special layouts by position, and jumpBySpecialLayout turns it into an ARouter route or
 * an external app launch. It then reports the layout through recordLastStudy, which goes through
 * RecordPresenterImpl and RecordModelImpl to the server. The result comes back through
 * RecordPresenterCallback to onRecordSaved, or to showMessage on error.
 */
package com.pelnotro.better.module_home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SecondScreenBean;
import com.cybevia.android.lib_common.bean.SpecialLayoutListBean;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.cybevia.android.lib_common.utils.AppInfoUtil;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.SecondFragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/SecondHomeFragment")
public class SecondHomeFragment extends BaseFragment<HomeContract.RecordView, RecordPresenterImpl> implements HomeContract.RecordView, Observer<DataBean> {

    private List<SecondScreenBean> secondScreenList;
    private SecondFragmentListAdapter adapter;
    private RecyclerView recyclerView;
    private String intensivePage;
    private String errorQuestionPage;
    private String gradeId;

    /**
     * Names the same home/doRecordLastStudyModule endpoint that RecordModelImpl posts to.
     */
    @MethodName(path = "home", url = "doRecordLastStudyModule", requestType = 3, responseType = 2)
    String recordLastStudyApi;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // With this fragment as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        HomeLiveData.getInstance().observe(this, this);
        findViews();
        initData();
    }

    private void findViews() {
        recyclerView = findView(R.id.home_second_rv);
    }

    /**
     * Starts with an empty list; real entries arrive through setNewData in onChanged, so the
     * adapter must exist before the first update is handled.
     */
    private void initAdapter() {
        adapter = new SecondFragmentListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Uses child clicks rather than item clicks, so the tapped view id decides which layout of
        // the entry opens.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SecondScreenBean secondScreenBean = (SecondScreenBean) adapter.getData().get(position);
            List<SpecialLayoutListBean> specialLayoutList = secondScreenBean.getSpecialLayoutList();

            // Each block view id maps to an index in the entry's specialLayoutList: the first
            // group to index 0, the second to 1, the third to 2. The get call needs the list to
            // hold at least that many layouts, and unlisted ids do nothing.
            if (view.getId() == R.id.item_home_one_block_cl ||
                    view.getId() == R.id.item_home_two_block_iv_top ||
                    view.getId() == R.id.item_home_two_block_top_small_top_iv ||
                    view.getId() == R.id.item_home_two_block_bottom_small_top_iv ||
                    view.getId() == R.id.item_home_three_block_bottom_one_left_iv ||
                    view.getId() == R.id.item_home_three_block_top_one_iv ||
                    view.getId() == R.id.item_home_three_block_top_iv) {
                jumpBySpecialLayout(specialLayoutList.get(0));

            } else if (view.getId() == R.id.item_home_two_block_iv_bottom ||
                    view.getId() == R.id.item_home_two_block_top_small_bottom_iv ||
                    view.getId() == R.id.item_home_two_block_bottom_small_bottom_iv ||
                    view.getId() == R.id.item_home_three_block_bottom_one_right_iv ||
                    view.getId() == R.id.item_home_three_block_top_one_left_iv ||
                    view.getId() == R.id.item_home_three_block_middle_iv) {
                jumpBySpecialLayout(specialLayoutList.get(1));

            } else if (view.getId() == R.id.item_home_three_block_bottom_iv ||
                    view.getId() == R.id.item_home_three_block_top_one_right_iv ||
                    view.getId() == R.id.item_home_three_block_bottom_one_iv) {
                jumpBySpecialLayout(specialLayoutList.get(2));
            }
        });
    }

    private void initData() {
        initAdapter();
    }

    @Override
    public void onChanged(DataBean data) {
        // Null updates are skipped. setNewData replaces the adapter's whole data set with the new
        // entries.
        if (data != null) {
            intensivePage = data.getIntensifyPage();
            errorQuestionPage = data.getErrorQuestionPage();
            gradeId = data.getUserMap().getGradeId() + "";
            secondScreenList = data.getSecondScreen();
            adapter.setNewData(secondScreenList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secondhome;
    }

    /**
     * Supplies the RecordPresenterImpl that recordLastStudy calls through the presenter field.
     */
    @Override
    protected RecordPresenterImpl createPresenter() {
        return new RecordPresenterImpl();
    }

    @Override
    public void onRecordSaved(Object dto) {

    }

    /**
     * Builds the two-key request map. A layout with jumpType 2 and id 15 sends lastStudyModuleType
     * 2 and lastStudyModuleId 15, both as strings, which RecordModelImpl serializes to JSON.
     */
    public void recordLastStudy(String moduleType, String moduleId) {
        Map<String, String> map = new HashMap<>();
        map.put("lastStudyModuleType", moduleType);
        map.put("lastStudyModuleId", moduleId);
        presenter.saveLastStudy(map);
    }

    private void jumpBySpecialLayout(SpecialLayoutListBean specialLayoutListBean) {
        // jumpType 1 maps jumpResults to a fixed module. Unlike the first screen, these routes
        // call navigation() without an activity or transition, and values 8 and 9 pass the stored
        // page URLs.
        if (specialLayoutListBean.getJumpType() == 1) {
            if (specialLayoutListBean.getJumpResults() == 1) {
                ARouter.getInstance().build("/word/EnglishSpokenUnitListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 2) {
                ARouter.getInstance().build("/word/ReadAloudUnitListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 3) {
                ARouter.getInstance().build("/word/WordListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 4) {
                ARouter.getInstance().build("/literacy/LiteracyDirectoryActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 5) {
                ARouter.getInstance().build("/oral/OralCalculationListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 6) {
                ARouter.getInstance().
                        build("/middle_audio/MusicActivity").
                        withInt("type", 1).
                        navigation();
            } else if (specialLayoutListBean.getJumpResults() == 7) {

            } else if (specialLayoutListBean.getJumpResults() == 8) {
                ARouter.getInstance()
                        .build("/textbook/ClassifyIntensiveExercisesActivity")
                        .withString("gradeId", gradeId)
                        .withString("intensiveUrl", intensivePage + "?gradeId=" + gradeId)
                        .navigation();
            } else if (specialLayoutListBean.getJumpResults() == 9) {
                ARouter.getInstance()
                        .build("/textbook/ClassifyWrongBookActivity")
                        .withString("classifyWrongBookUrl", errorQuestionPage)
                        .navigation();
            }
        } else if (specialLayoutListBean.getJumpType() == 2) {
            // jumpType 2 treats jumpResults as a special topic id. Type 3 opens the picture book
            // screen, and other types open the video list with that type.
            if (specialLayoutListBean.getType() == 3) {
                ARouter.getInstance()
                        .build("/literacy/SpecialPictureBookActivity")
                        .withInt("specialTopicId", specialLayoutListBean.getJumpResults())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/literacy/SpecialVideoListActivity")
                        .withInt("specialTopicId", specialLayoutListBean.getJumpResults())
                        .withInt("type", specialLayoutListBean.getType())
                        .navigation();
            }
        } else if (specialLayoutListBean.getJumpType() == 3) {
            // jumpType 3 treats jumpResults as an album id and chooses the audio or video detail
            // screen by albumType.
            if (specialLayoutListBean.getAlbumType() == 1) {
                ARouter.getInstance()
                        .build("/literacy/SpecialAudioDetailActivity")
                        .withInt("specialAlbumId", specialLayoutListBean.getJumpResults())
                        .navigation();
            } else if (specialLayoutListBean.getAlbumType() == 2) {
                ARouter.getInstance()
                        .build("/literacy/SpecialVideoDetailActivity")
                        .withInt("type", 2)
                        .withInt("specialAlbumId", specialLayoutListBean.getJumpResults())
                        .navigation();
            } else if (specialLayoutListBean.getAlbumType() == 3) {

            }
        } else if (specialLayoutListBean.getJumpType() == 4 && AppInfoUtil.isAppInstalled(context, "com.milalio.ai.settings")) {
            // 启动对应的外部应用
            if (specialLayoutListBean.getJumpResults() == 1) {
                // This branch runs only when AppInfoUtil reports a specific package installed;
                // otherwise a jumpType 4 layout reaches only the recording step. Each jumpResults
                // value from 1 to 3 picks one external package.
                launchApp(context, "com.szhr.lamppointread");
            } else if (specialLayoutListBean.getJumpResults() == 2) {
                launchApp(context, "com.milalio.ai.readbook");
            } else if (specialLayoutListBean.getJumpResults() == 3) {
                launchApp(context, "com.milalio.ai.moon.videocall");
            }
        }

        // Runs after every branch, including those that open nothing, so each tapped layout is
        // reported with its jumpType and id converted to strings.
        recordLastStudy(String.valueOf(specialLayoutListBean.getJumpType()), String.valueOf(specialLayoutListBean.getSpecialLayoutId()));
    }

    private static void launchApp(Context context, String packageName) {
        // Trims the name before lookup. getLaunchIntentForPackage returns null when the package is
        // absent or has no launcher activity, and then nothing starts.
        packageName = packageName.trim();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a non-activity context start the activity, SINGLE_TOP reuses an
            // instance already on top, and NO_ANIMATION suppresses the transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }
}
