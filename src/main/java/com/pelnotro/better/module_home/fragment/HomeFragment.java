/*
 * Draws the first home screen from the shared HomeLiveData. Each DataBean update stores page URLs
 * and user fields, then filters the first-screen entries. Those entries are laid out as a leading
 * image, a trailing image and a horizontal list of the entries between them, and the banner is
 * filled. Subject buttons, module panels and each first-screen entry navigate through ARouter;
 * jumpByFirstScreen turns an entry's jumpType, jumpResults, type and albumType into a route. Click
 * handlers read whatever fields onChanged last stored, and taps are limited to one per second.
 */
package com.pelnotro.better.module_home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Presenter;
import com.cybevia.android.lib_common.bean.BannerListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.FirstScreenBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.FirstFragmentListAdapter;
import com.pelnotro.better.module_home.holder.ExerciseCBViewHolderCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseFragment<BaseView, Presenter<BaseView>> implements Observer<DataBean> {
    /**
     * Holds the entries currently shown. onChanged replaces it and showFirstScreen filters it in
     * place, so the leading and trailing image clicks index the same filtered list that was drawn.
     */
    private List<FirstScreenBean> firstScreenList = new ArrayList<>();
    private FirstFragmentListAdapter adapter;
    private TextView titleText;
    private ImageView firstImage;
    private ImageView lastImage;
    private RecyclerView recyclerView;
    private ImageView chineseImage;
    private ImageView mathImage;
    private ImageView englishImage;
    private ConvenientBanner banner;
    private ConstraintLayout dailyLayout;
    private ConstraintLayout wrongBookLayout;
    private ConstraintLayout exerciseLayout;
    /**
     * These five fields are copied from the latest DataBean by onChanged and read later, at click
     * time, by the route extras and URLs.
     */
    private String intensivePage;
    private String errorQuestionPage;
    private String gradeId;
    private String englishCourseVersionId;
    private String clockConfirmStatus;
    /**
     * lastClickTime and lastJumpTime form the one-second guard for list item taps, which do not go
     * through RxView throttling.
     */
    private long lastClickTime;
    private long lastJumpTime;

    /**
     * Ignores null updates. Otherwise the fields are refreshed before showFirstScreen runs,
     * because its filtering reads englishCourseVersionId from the same update.
     */
    @Override
    public void onChanged(DataBean data) {
        if (data != null) {
            intensivePage = data.getIntensifyPage();
            errorQuestionPage = data.getErrorQuestionPage();
            // Concatenation turns the grade id into text for the route extras and the intensive
            // page query.
            gradeId = data.getUserMap().getGradeId() + "";
            englishCourseVersionId = data.getUserMap().getEnglishCourseVersionId();
            clockConfirmStatus = data.getUserMap().getClockConfirmStatus();
            firstScreenList.clear();
            // An absent list becomes an empty one, so the later size checks and click handlers
            // never dereference null.
            firstScreenList = data.getFirstScreen() != null ? data.getFirstScreen() : new ArrayList<>();
            List<BannerListBean> bannerList = data.getBannerList();

            showFirstScreen(firstScreenList);
            showBanner(bannerList);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Uses this fragment as the lifecycle owner, so LiveData delivers updates only while the
        // fragment is at least started and removes the observer when it is destroyed.
        HomeLiveData.getInstance().observe(this, this);
        findViews();
        initData();
        initClicks();
    }

    private void findViews() {
        firstImage = findView(R.id.iv_typefirst);
        lastImage = findView(R.id.iv_typelast);
        recyclerView = findView(R.id.rv_type);
        chineseImage = findView(R.id.iv_home_chinese);
        mathImage = findView(R.id.iv_home_math);
        englishImage = findView(R.id.iv_home_english);
        dailyLayout = findView(R.id.cl_home_daily);
        wrongBookLayout = findView(R.id.cl_home_wrongtopicbook);
        exerciseLayout = findView(R.id.cl_home_exercise);
        banner = findView(R.id.home_exercise_banner);
    }

    /**
     * subscribe returns Disposables that are not stored, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    private void initClicks() {
        // Each subject image opens the course list with its own courseType (1, 2 or 3).
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens one screen.
        RxView.clicks(chineseImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance().
                        build("/follow/CourseListsActivity").withInt("courseType", 1).
                        withTransition(0, 0).navigation(activity));
        RxView.clicks(mathImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance().
                        build("/follow/CourseListsActivity").withInt("courseType", 2).
                        withTransition(0, 0).navigation(activity));
        // The English entry also passes the course version and grade as they stand when the tap
        // happens.
        RxView.clicks(englishImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        ARouter.getInstance().
                                build("/follow/CourseListsActivity").
                                withString("englishCourseVersionId", englishCourseVersionId).
                                withInt("courseType", 3).
                                withString("gradeId", gradeId).
                                withTransition(0, 0).
                                navigation(activity));
        RxView.clicks(dailyLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Constant-first equals keeps a null status from throwing. Any value other
                    // than "1", null included, opens the description screen instead of the list.
                    if ("1".equals(clockConfirmStatus)) {
                        ARouter.getInstance().
                                build("/mine/ClockInListActivity").
                                navigation();
                    } else {
                        ARouter.getInstance().
                                build("/mine/ClockInDesActivity").
                                navigation();
                    }
                });
        RxView.clicks(wrongBookLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance().build("/textbook/ClassifyWrongBookActivity").
                        withString("classifyWrongBookUrl", errorQuestionPage).navigation());
        // The grade is appended as a query parameter: a page value P and grade 3 give P?gradeId=3.
        RxView.clicks(exerciseLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance().build("/textbook/ClassifyIntensiveExercisesActivity").
                        withString("intensiveUrl", intensivePage + "?gradeId=" + gradeId).navigation());

        RxView.clicks(firstImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(a -> {
                    // Guards an empty list, where the leading image has no entry behind it.
                    if (firstScreenList != null && !firstScreenList.isEmpty()) {
                        jumpByFirstScreen(firstScreenList.get(0));
                    }
                });
        RxView.clicks(lastImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(a -> {
                    // The trailing image maps to the last entry only when there are at least two,
                    // so with a single entry its taps are ignored.
                    if (firstScreenList != null && firstScreenList.size() >= 2) {
                        jumpByFirstScreen(firstScreenList.get(firstScreenList.size() - 1));
                    }
                });
    }

    /**
     * Filters the list in place and then chooses one of three layouts by its final size. An empty
     * list matches no branch, so the views keep their previous content.
     */
    private void showFirstScreen(List<FirstScreenBean> firstScreenBeanList) {
        // Removes every null element so the getters below can be called on each remaining entry.
        firstScreenBeanList.removeAll(Collections.singleton(null));
        firstScreenBeanList.removeAll(Collections.singleton(null));

        //英语教材版本为 8 时，去除跳转英语口语单元列表的项
        if (firstScreenBeanList != null && firstScreenBeanList.size() > 0 && !TextUtils.isEmpty(englishCourseVersionId)) {
            if (englishCourseVersionId.equals("8")) {
                for (int i = 0; i < firstScreenBeanList.size(); i++) {
                    if (firstScreenBeanList.get(i).getJumpType() == 1 && firstScreenBeanList.get(i).getJumpResults() == 1) {
                        firstScreenBeanList.remove(i);
                        // Steps back after a removal because the next entry has shifted into this
                        // index. With matching entries A and B at 0 and 1, removing A moves B to
                        // 0, and i-- makes the next pass check 0 again.
                        i--;
                    }
                }
            }
        }

        // One entry goes into the leading image and the list is hidden. INVISIBLE keeps the list's
        // space in the layout, unlike GONE.
        if (firstScreenBeanList != null && firstScreenBeanList.size() == 1) {
            GlideHelper.loadImage(firstScreenBeanList.get(0).getPhotoPath(), firstImage);
            recyclerView.setVisibility(View.INVISIBLE);

        } else if (firstScreenBeanList != null && firstScreenBeanList.size() == 2) {
            recyclerView.setVisibility(View.INVISIBLE);
            GlideHelper.loadImage(firstScreenBeanList.get(0).getPhotoPath(), firstImage);
            GlideHelper.loadImage(firstScreenBeanList.get(1).getPhotoPath(), lastImage);

        } else if (firstScreenBeanList != null && firstScreenBeanList.size() > 2) {
            // With three or more entries, the first and last go into the fixed images and the rest
            // fill the horizontal list.
            recyclerView.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(firstScreenBeanList.get(0).getPhotoPath(), firstImage);
            GlideHelper.loadImage(firstScreenBeanList.get(firstScreenBeanList.size() - 1).getPhotoPath(), lastImage);

            // Works on a copy so trimming the ends leaves the field whole for the image click
            // handlers. For five entries the list receives indices 1 to 3.
            List<FirstScreenBean> list = new ArrayList<>();
            list.addAll(firstScreenBeanList);
            list.remove(list.size() - 1);
            list.remove(0);


            // A new adapter and layout manager are built on every update with three or more
            // entries, replacing the previous ones.
            adapter = new FirstFragmentListAdapter(R.layout.item_first_list_fragment, list, recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Item taps use a manual time check because they come from the adapter rather than
            // from an RxView stream.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                lastClickTime = System.currentTimeMillis();
                // 1 秒内的重复点击不处理
                if (lastClickTime - lastJumpTime < 1000) {
                    return;
                }
                // After a jump at 10000 ms, a tap at 10600 ms returns early (600 < 1000) and a tap
                // at 11100 ms proceeds.
                FirstScreenBean firstScreenBean = (FirstScreenBean) adapter.getData().get(position);
                // Only a tap on the item's bottom container records the jump time and navigates.
                // Other child views that reach this listener pass the guard without effect and do
                // not start a new window.
                if (view.getId() == R.id.item_home_bottom_cl) {
                    lastJumpTime = System.currentTimeMillis();
                    jumpByFirstScreen(firstScreenBean);
                }
            });

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts turning pages every 5000 ms and loads the pages. Looping is enabled only when there
     * is more than one page, so a single banner stays put.
     */
    private void showBanner(List<BannerListBean> bannerList) {
        banner.startTurning(5000L);
        banner.setPages(new ExerciseCBViewHolderCreator(context), bannerList)
                .setPointViewVisible(false)
                .setCanLoop(bannerList.size() > 1)
                .setOnItemClickListener(position -> {
                    BannerListBean item = bannerList.get(position);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * 根据第一屏的内容执行跳转
     */
    private void jumpByFirstScreen(FirstScreenBean firstScreenBean) {
        // jumpType 1 opens a fixed module chosen by jumpResults. Value 1 also carries the grade;
        // this is the case showFirstScreen drops for English course version 8.
        if (firstScreenBean.getJumpType() == 1) {
            if (firstScreenBean.getJumpResults() == 1) {
                ARouter.getInstance().build("/word/EnglishSpokenUnitListActivity")
                        .withString("gradeId", gradeId)
                        .withTransition(0, 0)
                        .navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 2) {
                ARouter.getInstance().build("/word/ReadAloudUnitListActivity").withTransition(0, 0).navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 3) {
                ARouter.getInstance().build("/word/WordListActivity").withTransition(0, 0).navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 4) {
                ARouter.getInstance().build("/literacy/LiteracyDirectoryActivity").withTransition(0, 0).navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 5) {
                ARouter.getInstance().build("/oral/OralCalculationListActivity").withTransition(0, 0).navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 6) {
                ARouter.getInstance().
                        build("/middle_audio/MusicActivity").
                        withInt("type", 1).
                        withTransition(0, 0).
                        navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 7) {

            } else if (firstScreenBean.getJumpResults() == 8) {
                ARouter.getInstance()
                        .build("/textbook/ClassifyIntensiveExercisesActivity")
                        .withTransition(0, 0)
                        .navigation(activity);
            } else if (firstScreenBean.getJumpResults() == 9) {
                ARouter.getInstance()
                        .build("/textbook/ClassifyWrongBookActivity")
                        .withTransition(0, 0)
                        .navigation(activity);
            }
        } else if (firstScreenBean.getJumpType() == 2) {
            // jumpType 2 treats jumpResults as a special topic id. Type 3 opens the picture book
            // screen, and any other type opens the video list and passes that type along.
            if (firstScreenBean.getType() == 3) {
                ARouter.getInstance()
                        .build("/literacy/SpecialPictureBookActivity")
                        .withInt("specialTopicId", firstScreenBean.getJumpResults())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/literacy/SpecialVideoListActivity")
                        .withInt("specialTopicId", firstScreenBean.getJumpResults())
                        .withInt("type", firstScreenBean.getType())
                        .navigation();
            }
        } else if (firstScreenBean.getJumpType() == 3) {
            // jumpType 3 treats jumpResults as an album id and picks the audio or video detail
            // screen by albumType. The video screen is always given type 2.
            if (firstScreenBean.getAlbumType() == 1) {
                ARouter.getInstance()
                        .build("/literacy/SpecialAudioDetailActivity")
                        .withInt("specialAlbumId", firstScreenBean.getJumpResults())
                        .withTransition(0, 0)
                        .navigation(activity);
            } else if (firstScreenBean.getAlbumType() == 2) {
                ARouter.getInstance()
                        .build("/literacy/SpecialVideoDetailActivity")
                        .withInt("type", 2)
                        .withInt("specialAlbumId", firstScreenBean.getJumpResults())
                        .withTransition(0, 0)
                        .navigation(activity);
            } else if (firstScreenBean.getAlbumType() == 3) {

            }
        }
    }

    private void initData() {

    }
}
