/*
 * Lists the units of the first grade returned by the presenter in a four-column grid. Tapping a
 * unit copies the adapter's units, marks the tapped one selected, and posts the copy to
 * UnitLiveData. It also opens ClassificationWordActivity for a result handled by
 * WordListRefreshCallback. initData builds the reusable intent and the adapter before loading
 * starts, so showGrade always finds the adapter.
 */
package com.pelnotro.better.module_word.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.GradeListBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.view.adapter.WordListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/word/WordListActivity")
public class WordListActivity extends BaseActivity<WordContract.GradeView, WordListPresenterImpl>
        implements WordContract.GradeView {

    private Button backButton;

    private RecyclerView wordRecycler;


    private WordListAdapter wordAdapter;

    private GridLayoutManager gridLayoutManager;

    private Intent classIntent;


    @MethodName(path = "english", requestType = 3, url = "queryGradeNew")
    public String queryLanguage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_list;
    }

    /**
     * 设置词表列表
     */
    private void setupWordList() {
        wordAdapter = new WordListAdapter(R.layout.item_word, new ArrayList<>());
        gridLayoutManager = new GridLayoutManager(context, 4);
        wordRecycler.setLayoutManager(gridLayoutManager);
        wordRecycler.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<UntilDetailsListBean> untilDetailsListBeans = new ArrayList<>();
            // The list is new, but it holds the same bean objects as the adapter, so setSelected
            // below also marks the adapter's item.
            untilDetailsListBeans.addAll(wordAdapter.getData());
            classIntent.setClass(context, ClassificationWordActivity.class);
            ActivityResultHelper helper = new ActivityResultHelper(WordListActivity.this);
            helper.startForResult(classIntent, new WordListRefreshCallback(this));
            untilDetailsListBeans.get(position).setSelected(true);
            // postValue delivers the list on the main thread later, after the next screen has been
            // started.
            UnitLiveData.getInstance().postValue(untilDetailsListBeans);
        });
    }

    /**
     * 绑定返回按钮点击事件
     */
    @SuppressLint("CheckResult")
    private void bindBackButton() {
        //返回按钮点击事件
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> finish());
    }

    private void findView() {
        backButton = findViewById(R.id.word_list_btn_back);
        wordRecycler = findViewById(R.id.rv_wordlist);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.word_list_include)
                .navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected WordListPresenterImpl createPresenter() {
        return new WordListPresenterImpl();
    }

    /**
     * Lets other classes in this package reach the presenter.
     */
    WordListPresenterImpl getPresenter() {
        return presenter;
    }

    @Override
    public void showGrade(DataBean resultBean) {
        // Only the first grade is shown; its unit details replace the adapter's data.
        GradeListBean gradeListBean = (GradeListBean) resultBean.getGradeList().get(0);

        wordAdapter.setNewData(gradeListBean.getUntilDetailsList());
        wordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before setupWordList so every item click reuses the same intent.
        classIntent = new Intent();
        findView();
        setupWordList();
        bindBackButton();
        // Loading starts last, with an empty parameter map, once the adapter exists to receive
        // showGrade.
        presenter.loadWordList(new HashMap<>());
    }


}
