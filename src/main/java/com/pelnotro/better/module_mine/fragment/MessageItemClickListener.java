/*
 * Opens a centered dialog with the detail page of a tapped message. The dialog's web view and
 * empty layout are stored on the fragment, so the fragment's loadWebPage and later calls act on
 * the views of the most recent dialog. The user token is read from the "userInfo" preferences and
 * handed to loadWebPage together with the detail URL.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MessageCenterAdapter;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

class MessageItemClickListener implements MessageCenterAdapter.OnMessageClickListener {

    final MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageClick(DataListBean dataListBean) {
        Dialog messageDialog = MineDialogs.showCenterDialog(fragment.context, R.layout.popup_message_details);
        // These are stored on the fragment rather than kept locally, so each tap replaces the
        // references from the previous dialog.
        fragment.webView = (X5WebView) messageDialog.findViewById(R.id.x5_web_message);
        fragment.emptyLayout = (EmptyLayout) messageDialog.findViewById(R.id.web_empty_message);
        WebViewHelper.init(fragment.webView, fragment.context);
        SharedPreferencesHelper help = new SharedPreferencesHelper(fragment.context, "userInfo");
        String token = help.getString("token");
        // When this check on the detail URL fails, a log line is written and only the close
        // listener is set. The web clients below are not set.
        if (Check.isEmpty(dataListBean.getDetailUrl())) {
            Logger.d("当前url地址为空");
            messageDialog.findViewById(R.id.ll_image_error).setOnClickListener(new DismissClickListener(this, messageDialog));
            return;
        }
        // loadWebPage runs before loadUrl, and the chrome and web clients are attached only after
        // loading has started.
        fragment.loadWebPage(dataListBean.getDetailUrl(), token, fragment.context);
        fragment.webView.loadUrl(dataListBean.getDetailUrl());
        fragment.webView.setWebChromeClient(new ProgressWebChromeClient(null));
        // The empty-view client is given this dialog's empty layout and the same detail URL.
        fragment.webView.setWebViewClient(new EmptyViewWebViewClient(fragment.context, fragment.emptyLayout, dataListBean.getDetailUrl()));
        // The close area is wired in both paths, so the dialog can be dismissed whether or not a
        // page was loaded.
        messageDialog.findViewById(R.id.ll_image_error).setOnClickListener(new DismissClickListener(this, messageDialog));
    }
}
