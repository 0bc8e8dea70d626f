/*
 * Shows one chapter's words, under the route /literacy/LiteracyListActivity, in a recognition grid
 * and a writing grid, and sends the learned words once when the page closes. The chapterId from
 * the intent is requested through RecordPresenterImpl. showChapter then draws both grids via
 * showData and, on the first load, publishes the merged word list to LiteracyListLiveData.
 * SelectedWordsObserver keeps selectedWords equal to the newest list from LearnedWordLiveData,
 * which finish() checks. A successful submit returns through showBehaviorResult, which calls
 * finish() again to close the page.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.cybevia.android.lib_common.bean.RecognizeBean;
import com.cybevia.android.lib_common.bean.WriteBean;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.bean.ChapterSelectEvent;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.contract.BehaviorContract;
import com.pelnotro.better.module_literacy.presenter.RecordPresenterImpl;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListRecognizedAdapter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListWriterAdapter;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/LiteracyListActivity")
public class LiteracyListActivity extends BaseActivity<BehaviorContract.PlayerView, RecordPresenterImpl> implements BehaviorContract.PlayerView {
    private TextView titleCountView;
    private TextView recognizedWordView;
    private RecyclerView recognizedRecyclerView;
    private TextView writerWordView;
    private RecyclerView writerRecyclerView;
    private ImageView backView;
    /**
     * One Intent is shared by every openDetail call, and its extras are overwritten on each tap.
     */
    private Intent jumpIntent;
    private int chapterId;
    /**
     * This is set before the submit request is sent, so a later finish() closes the page directly,
     * whether or not the request succeeded.
     */
    private boolean wordsSubmitted;
    /**
     * 1 means the load came from the intent and publishes its list to the shared live data. 0
     * marks reloads started by chapter select events, which only redraw this page.
     */
    private int loadType = 1;
    private View middleLineView;
    /**
     * SelectedWordsObserver replaces this reference; finish() submits only when the list is not
     * empty.
     */
    List<String> selectedWords = new ArrayList<>();
    /**
     * The ARouter injector fills this from the chapterName extra, and loadArguments sets it again
     * from the same extra.
     */
    @Autowired
    String chapterName;


    private void loadArguments() {
        // A missing chapterId extra gives -1, and then no request is made.
        this.chapterId = getIntent().getIntExtra("chapterId", -1);
        chapterName = getIntent().getStringExtra("chapterName");
        loadType = 1;
        if (this.chapterId != -1) {
            loadChapterWords(this.chapterId);
        }
        // The observer is tied to this activity's lifecycle: it gets updates only while the
        // activity is started and is removed when the activity is destroyed.
        LearnedWordLiveData.getInstance().observe(this, new SelectedWordsObserver(this));
    }

    @SuppressLint("CheckResult")
    private void bindBackButton() {
        // Only the first tap in each one-second window reaches finish(). The subscription is not
        // stored, hence the CheckResult suppression.
        RxView.clicks(backView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> finish());
    }

    /**
     * Joins the words with commas, with no trailing comma: [a, b] becomes "a,b". Unlike the
     * directory page, the request carries only the chapter name and the words, with no chapter id.
     */
    private void submitWords() {
        wordsSubmitted = true;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedWords.size(); i++) {
            builder.append(selectedWords.get(i));
            if (i < selectedWords.size() - 1) {
                builder.append(",");
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("chapterName", chapterName);
        map.put("words", builder.toString());
        presenter.requestFinishWords(map);
        // Both stores are cleared as soon as the request is sent, before any reply arrives.
        LearnedWordLiveData.clear();
        selectedWords.clear();
    }

    private void showData(DataBean entity) {
        List<LiteracyListBean> data = convertWords(entity);
        // Reloads caused by select events leave the shared list as it was.
        if (loadType == 1) {
            LiteracyListLiveData.getInstance().setValue(data);
        }
        // The count is the sum of both lists: 4 recognition words and 6 writing words show 10.
        titleCountView.setText(String.valueOf(data.size()));
        if (StringUtils.isEmpty(entity.getRecognize())) {
            recognizedWordView.setVisibility(View.GONE);
            recognizedRecyclerView.setVisibility(View.GONE);
            middleLineView.setVisibility(View.GONE);
        } else {
            recognizedRecyclerView.setVisibility(View.VISIBLE);
            recognizedWordView.setVisibility(View.VISIBLE);
            // The divider is shown only when both lists are non-empty. The writing branch applies
            // the same rule again, so the final state does not depend on the order of the
            // branches.
            middleLineView.setVisibility(StringUtils.isEmpty(entity.getWrite()) ? View.GONE : View.VISIBLE);
            LiteracyListRecognizedAdapter recognizeAdapter = new LiteracyListRecognizedAdapter(R.layout.item_literacy_list, entity.getRecognize());
            ((SimpleItemAnimator) recognizedRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recognizeAdapter.openLoadAnimation(1);
            // One grid on its own spans 8 columns; two grids share the width with 4 each.
            recognizedRecyclerView.setLayoutManager(new CustomGridLayoutManager(context, StringUtils.isEmpty(entity.getWrite()) ? 8 : 4));
            recognizedRecyclerView.setAdapter(recognizeAdapter);
            recognizeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.item_literacy_text) {
                    openDetail(position);
                }
            });
        }

        if (StringUtils.isEmpty(entity.getWrite())) {
            writerWordView.setVisibility(View.GONE);
            writerRecyclerView.setVisibility(View.GONE);
            middleLineView.setVisibility(View.GONE);
        } else {
            writerWordView.setVisibility(View.VISIBLE);
            writerRecyclerView.setVisibility(View.VISIBLE);
            middleLineView.setVisibility(StringUtils.isEmpty(entity.getRecognize()) ? View.GONE : View.VISIBLE);
            LiteracyListWriterAdapter writerAdapter = new LiteracyListWriterAdapter(R.layout.item_literacy_list, entity.getWrite());
            ((SimpleItemAnimator) writerRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            writerAdapter.openLoadAnimation(1);
            writerRecyclerView.setLayoutManager(new CustomGridLayoutManager(context, StringUtils.isEmpty(entity.getRecognize()) ? 8 : 4));
            writerRecyclerView.setAdapter(writerAdapter);
            writerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.item_literacy_text) {
                    // writing words follow the recognition words in the detail list
                    if (StringUtils.isEmpty(entity.getRecognize())) {
                        openDetail(position);
                    } else {
                        // With 4 recognition words, writing position 1 opens detail position 5,
                        // which is its index in the list convertWords builds.
                        openDetail(position + entity.getRecognize().size());
                    }
                }
            });
        }
    }

    /**
     * Recognition words come first and writing words after them, each copied into a
     * LiteracyListBean. A null entity yields an empty list.
     */
    private List<LiteracyListBean> convertWords(DataBean entity) {
        List<LiteracyListBean> list = new ArrayList<>();
        if (entity != null) {
            List<RecognizeBean> recognize = entity.getRecognize();
            List<WriteBean> write = entity.getWrite();
            if (!com.vise.utils.assist.Check.isEmpty(recognize)) {
                for (int i = 0; i < recognize.size(); i++) {
                    LiteracyListBean bean = new LiteracyListBean();
                    bean.setId(recognize.get(i).getId());
                    bean.setIsDo(recognize.get(i).getIsDo());
                    bean.setWord(recognize.get(i).getWord());
                    bean.setWordType(recognize.get(i).getWordType());
                    list.add(bean);
                }
            }
            if (!com.vise.utils.assist.Check.isEmpty(write)) {
                for (int i = 0; i < write.size(); i++) {
                    LiteracyListBean bean = new LiteracyListBean();
                    bean.setId(write.get(i).getId());
                    bean.setIsDo(write.get(i).getIsDo());
                    bean.setWord(write.get(i).getWord());
                    bean.setWordType(write.get(i).getWordType());
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private void findView() {
        titleCountView = findViewById(R.id.literacy_list_title_count);
        recognizedWordView = findViewById(R.id.literacy_list_recognized_word);
        recognizedRecyclerView = findViewById(R.id.literacy_list_recognized_word_rv);
        writerWordView = findViewById(R.id.literacy_list_writer_word);
        middleLineView = findViewById(R.id.literacy_list_middle_line);
        writerRecyclerView = findViewById(R.id.literacy_list_writer_word_rv);
        backView = findViewById(R.id.literacy_list_back);
    }

    private void loadChapterWords(int chapterId) {
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        presenter.requestChapterWords(map);
    }

    /**
     * The detail page gets the index into the merged list and this page's chapterId field.
     */
    private void openDetail(int position) {
        com.cybevia.android.lib_common.utils.Logger.d(tag, "startActivityPosition:" + position);
        jumpIntent.setClass(context, LiteracyDetailActivity.class);
        jumpIntent.putExtra("position", position);
        jumpIntent.putExtra("chapterId", chapterId);
        startActivity(jumpIntent);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Pushes the title include below the status bar and asks for dark status-bar icons, with
        // 0.2 as the fallback alpha. The navigation bar is not styled.
        ImmersionBar.with(this).titleBarMarginTop(R.id.literacy_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Subscribe
    public void onChapterSelected(ChapterSelectEvent event) {
        if (event != null) {
            // Only type 1 events reload; result code 210 is set for the activity that started this
            // page.
            if (event.getType() == 1) {
                loadType = 0;
                loadChapterWords(event.getChapterId());
                setResult(210);
            }
        }
    }

    // learned words are submitted once before the page is closed
    @Override
    public void finish() {
        // While the first submit runs, the page stays open; it closes when showBehaviorResult
        // calls back.
        if (!wordsSubmitted && !StringUtils.isEmpty(selectedWords)) {
            submitWords();
            return;
        }
        super.finish();
    }

    @Override
    public void showChapter(DataBean entity) {
        showData(entity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_list;
    }

    @Override
    public void showBehaviorResult(Object entity) {
        // Reached after a successful submit; because wordsSubmitted is true, this call closes the
        // page.
        finish();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The intent and views are prepared before loadArguments() starts the request and before
        // bindBackButton() subscribes to backView.
        jumpIntent = new Intent();
        findView();
        loadArguments();
        bindBackButton();
    }

    @Override
    protected RecordPresenterImpl createPresenter() {
        return new RecordPresenterImpl();
    }
}
