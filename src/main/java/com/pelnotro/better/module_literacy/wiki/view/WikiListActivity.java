/*
 * Shows wiki videos in a three-column grid and opens the player for a tapped one. On start it
 * creates the shared Intent, binds the views, asks the presenter for page 1 of 20 and wires the
 * back button. The presenter later calls showWikiVideos with the response.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.WikiVideoListBean;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.wiki.adapter.WikiListRvAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/WikiListActivity")
public class WikiListActivity extends BaseActivity<WikiContract.WikiView, WikiPresenterImpl> implements WikiContract.WikiView {
    private int currentPage = 1;
    private static final int PAGE_SIZE = 20;
    private RelativeLayout includeLayout;
    private Button backButton;
    private RecyclerView recyclerView;
    /**
     * Created once in initData and reused for every item tap; each tap overwrites the same three
     * extra keys.
     */
    private Intent intent;
    /**
     * Its path and url values match the home/wikiVideoList endpoint that WikiModelImpl requests.
     */
    @MethodName(requestType = 3, responseType = 0, path = "home", url = "wikiVideoList")
    String wikiVideoListMethod;

    private void findView() {
        includeLayout = findViewById(R.id.include_layout);
        backButton = findViewById(R.id.wiki_list_back);
        recyclerView = findViewById(R.id.wiki_list_rv);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.wiki_list_toolbar).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void showWikiVideos(DataBean data) {
        List<WikiVideoListBean> videoList = data.getWikiVideoList();
        // A new adapter and layout manager are set on every response, replacing whatever the grid
        // showed before.
        BaseQuickAdapter baseQuickAdapter = new WikiListRvAdapter(R.layout.item_wiki_list_rv_layout, videoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Reads the item from the adapter's own data at the tapped position. It passes the
            // URL, cover and name under the keys that WikiVideoActivity reads.
            WikiVideoListBean videoListBean = (WikiVideoListBean) baseQuickAdapter.getData().get(position);
            intent.setClass(context, WikiVideoActivity.class);
            intent.putExtra("wikiVideoPath", videoListBean.getVideo_url());
            intent.putExtra("wikiVideoCover", videoListBean.getCover_img());
            intent.putExtra("wikiVideoName", videoListBean.getVideo_name());
            startActivity(intent);
        }));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The Intent and views must exist before the request, because the response handler and
        // item taps use them; findView must also run before backButton is bound to clicks.
        intent = new Intent();
        findView();
        loadWikiVideos(currentPage, PAGE_SIZE);
        // throttleFirst passes the first tap and drops any taps in the following second, so a
        // double tap calls finish only once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new BackClickConsumer(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_list;
    }

    @Override
    protected WikiPresenterImpl createPresenter() {
        return new WikiPresenterImpl();
    }

    private void loadWikiVideos(int pageNum, int pageSize) {
        // With the defaults this yields pageSize "20" and pageNum "1", both as strings, which
        // WikiModelImpl serializes into a JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        presenter.loadWikiVideos(params);
    }
}
