/*
 * Shows a web page whose address comes from an auth request. loadData sends an empty parameter map
 * through AuthPresenterImpl.requestAuth, and the presenter answers through the AuthView callback
 * showUserInfo. That callback configures the X5WebView and hands the stored login token to
 * syncCookies for the returned URL. It then loads the URL and installs a progress chrome client
 * and a client tied to the empty-state layout.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.Context;
import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;

import java.util.HashMap;
import java.util.Map;

public class EquityFragment extends BaseFragment<PersonageContract.AuthView, AuthPresenterImpl> implements PersonageContract.AuthView {
    @MethodName(path = "user", url = "getPersionAuth")
    String personAuthUrl;
    private X5WebView webView;
    private EmptyLayout emptyLayout;

    private void initViews() {
        webView = findView(R.id.equity_web_view);
        emptyLayout = findView(R.id.classify_wrong_web_empty);
    }

    private void loadPersonAuth() {
        // No parameters are sent; the request map is always empty.
        Map<String, String> params = new HashMap<>();
        presenter.requestAuth(params);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equity;
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPersonAuth();
    }

    @Override
    protected AuthPresenterImpl createPresenter() {
        return new AuthPresenterImpl();
    }

    private void loadWebPage(String url, String token, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        webView.syncCookies(url, map, context);
    }

    @Override
    public void showUserInfo(DataBean data) {
        WebViewHelper.setup(webView, context);
        String url = data.getUrl();
        // The token is read from the "userInfo" preferences on each callback rather than being
        // cached in a field.
        String token = new SharedPreferencesHelper(context , "userInfo").getString("token");
        // Only whether a token exists is logged, never its value.
        Logger.d(tag, "token loaded: " + (token != null));
        // The token cookie is handed over before loadUrl so that it is already set when the page
        // is requested.
        loadWebPage(url, token, context);
        webView.loadUrl(url);
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        webView.setWebViewClient(new EmptyViewWebViewClient(context, emptyLayout, url));
    }
}
