/*
 * Shows the words of one chapter in two grids, one for recognition and one for writing, and sends
 * the learned words once when the page closes. The chapterId from the launching intent drives a
 * request through LiteracyDirectoryPresenter. Its callback reaches showChapterWords and then
 * showData, which fills both grids and, on the first load, publishes the merged word list to
 * LiteracyDirectoryListLiveData. Tapping a word opens LiteracyDirectoryDetailActivity at that
 * word's index in the merged list. finish() is intercepted once: with pending selectedWords it
 * submits them, and the success reply calls finish() again, which then closes the page.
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

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.cybevia.android.lib_common.bean.RecognizeBean;
import com.cybevia.android.lib_common.bean.WriteBean;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.bean.ChapterJumpEvent;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListRecognizedAdapter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListWriterAdapter;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyDirectoryListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiteracyDirectoryListActivity extends BaseActivity<LiteracyDirectoryContract.LiteracyDirectoryView, LiteracyDirectoryPresenter> implements LiteracyDirectoryContract.LiteracyDirectoryView {
    private TextView titleCountView;
    private TextView recognizedWordView;
    private RecyclerView recognizedRecyclerView;
    private TextView writerWordView;
    private RecyclerView writerRecyclerView;
    private ImageView backView;
    /**
     * One Intent is reused by every openDetail call, so its extras are overwritten on each tap.
     */
    private Intent jumpIntent;
    private int chapterId;
    /**
     * This is set before the submit request goes out. Any later finish() then closes the page
     * directly instead of submitting again, whether the request succeeded or failed.
     */
    private boolean wordsSubmitted;
    /**
     * 1 marks the load started from the intent, whose list is published to the shared live data. 0
     * marks loads started by a chapter jump event, which only redraw this page.
     */
    private int loadType;
    private View middleLineView;
    @MethodName(requestType = 3, path = "pad/word", url = "chapterWord")
    String chapterWordUrl;
    @MethodName(requestType = 3, path = "pad/word", url = "finishSpecialWords", responseType = 2)
    String finishSpecialWordsUrl;
    private String chapterName;
    /**
     * These are the words to submit on close; finish() submits only when this list is not empty.
     */
    List<String> selectedWords = new ArrayList<>();

    /**
     * Joins the words with commas, with no trailing comma: [a, b, c] becomes "a,b,c". It sends
     * them together with the chapter name and id. Both word stores are cleared as soon as the
     * request is sent, not after it succeeds.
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
        map.put("chapterId", String.valueOf(chapterId));
        map.put("words", builder.toString());
        presenter.requestFinishSpecialWords(map);
        LearnedWordLiveData.clear();
        selectedWords.clear();
    }

    private void initData() {
        // Without a chapterId extra, the default -1 skips the initial request and the grids stay
        // empty.
        this.chapterId = getIntent().getIntExtra("chapterId", -1);
        chapterName = getIntent().getStringExtra("chapterName");
        loadType = 1;
        if (this.chapterId != -1) {
            loadChapterWords(this.chapterId);
        }
        LearnedWordLiveData.getInstance().observe(this, new DirectoryWordsObserver(this));
    }

    @SuppressLint("CheckResult")
    private void bindBackButton() {
        // throttleFirst keeps only the first click in each one-second window, so rapid taps call
        // finish() once. The returned subscription is not kept, which is why CheckResult is
        // suppressed.
        RxView.clicks(backView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> finish());
    }

    private void showData(DataBean entity) {
        List<LiteracyListBean> data = convertWords(entity);
        // Only the intent-driven load replaces the shared list; reloads from jump events leave it
        // as it was.
        if (loadType == 1) {
            LiteracyDirectoryListLiveData.getInstance().setValue(data);
        }
        // The count covers both lists: 5 recognition words plus 3 writing words shows 8.
        titleCountView.setText(String.valueOf(data.size()));
        if (StringUtils.isEmpty(entity.getRecognize())) {
            recognizedWordView.setVisibility(View.GONE);
            recognizedRecyclerView.setVisibility(View.GONE);
            middleLineView.setVisibility(View.GONE);
        } else {
            recognizedRecyclerView.setVisibility(View.VISIBLE);
            recognizedWordView.setVisibility(View.VISIBLE);
            // The divider shows only when both lists have words. The writing branch below sets it
            // again by the same rule, so the two branches never disagree.
            middleLineView.setVisibility(StringUtils.isEmpty(entity.getWrite()) ? View.GONE : View.VISIBLE);
            LiteracyListRecognizedAdapter recognizeAdapter = new LiteracyListRecognizedAdapter(R.layout.item_literacy_list, entity.getRecognize());
            ((SimpleItemAnimator) recognizedRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recognizeAdapter.openLoadAnimation(1);
            // A grid alone on the page uses 8 columns; when both lists are present, each grid uses
            // 4.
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
                // A tap that follows the previous one too quickly is dropped, so the detail page
                // is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.item_literacy_text) {
                    // writing words follow the recognition words in the detail list
                    if (StringUtils.isEmpty(entity.getRecognize())) {
                        openDetail(position);
                    } else {
                        // With 5 recognition words, writing position 2 opens detail position 7.
                        // This matches the order in which convertWords builds the merged list.
                        openDetail(position + entity.getRecognize().size());
                    }
                }
            });
        }
    }

    /**
     * Flattens the recognition words, then the writing words, into one list of LiteracyListBean
     * with id, done flag, word and type copied. A null entity or two empty lists give an empty
     * list.
     */
    private List<LiteracyListBean> convertWords(DataBean entity) {
        List<LiteracyListBean> list = new ArrayList<>();
        if (entity != null) {
            List<RecognizeBean> recognize = entity.getRecognize();
            List<WriteBean> write = entity.getWrite();
            if (!Check.isEmpty(recognize)) {
                for (int i = 0; i < recognize.size(); i++) {
                    LiteracyListBean bean = new LiteracyListBean();
                    bean.setId(recognize.get(i).getId());
                    bean.setIsDo(recognize.get(i).getIsDo());
                    bean.setWord(recognize.get(i).getWord());
                    bean.setWordType(recognize.get(i).getWordType());
                    list.add(bean);
                }
            }
            if (!Check.isEmpty(write)) {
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
        titleCountView = findViewById(R.id.literacy_directory_list_title_count);
        recognizedWordView = findViewById(R.id.literacy_directory_list_recognized_word);
        middleLineView = findViewById(R.id.literacy_directory_list_middle_line);
        recognizedRecyclerView =  findViewById(R.id.literacy_directory_list_recognized_word_rv);
        writerWordView = findViewById(R.id.literacy_directory_list_writer_word);
        writerRecyclerView =  findViewById(R.id.literacy_directory_list_writer_word_rv);
        backView = findViewById(R.id.literacy_directory_list_back);
    }

    /**
     * Only the chapter id is sent; the presenter takes care of the loading indicator.
     */
    private void loadChapterWords(int chapterId) {
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        presenter.requestChapterWords(map);
    }

    /**
     * The detail page receives the tapped index into the merged list and this page's chapterId
     * field.
     */
    private void openDetail(int position) {
        Logger.d(tag, "startActivityPosition:" + position);
        jumpIntent.setClass(context, LiteracyDirectoryDetailActivity.class);
        jumpIntent.putExtra("position", position);
        jumpIntent.putExtra("chapterId", chapterId);
        startActivity(jumpIntent);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Moves the title include down by the height of the status bar and asks for dark
        // status-bar icons. 0.2 is the bar alpha used where dark icons are not supported. The
        // navigation bar is not styled.
        ImmersionBar.with(this).titleBarMarginTop(R.id.literacy_directory_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Subscribe
    public void onChapterJump(ChapterJumpEvent event) {
        // Only events of type 1 reload the grids; a null event or any other type is ignored.
        // Result code 210 is set for the activity that started this page.
        if (event != null) {
            if (event.getType() == 1) {
                loadType = 0;
                loadChapterWords(event.getChapterId());
                setResult(210);
            }
        }
    }

    @Override
    public void showFinishSpecialWords(Object entity) {
        // Reached after a successful submit; wordsSubmitted is already true, so this call closes
        // the page.
        finish();
    }

    // learned words are submitted once before the page is closed
    @Override
    public void finish() {
        // On the first close with pending words, the page stays open while the submit request
        // runs.
        if (!wordsSubmitted && !StringUtils.isEmpty(selectedWords)) {
            submitWords();
            return;
        }
        super.finish();
    }

    @Override
    public void showChapterWords(DataBean entity) {
        // The chapter-word callback delivers the server response here to be drawn.
        showData(entity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_directory_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The intent and views must exist before initData() starts the load and before
        // bindBackButton() subscribes to backView.
        jumpIntent = new Intent();
        findView();
        initData();
        bindBackButton();
    }

    @Override
    protected LiteracyDirectoryPresenter createPresenter() {
        return new LiteracyDirectoryPresenter();
    }
}
