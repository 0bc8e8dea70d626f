package com.pelnotro.better.module_textbook.view;

import android.content.Context;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;

class HomeworkWebViewClient extends EmptyViewWebViewClient {
    final HomeworkActivity activity;

    HomeworkWebViewClient(HomeworkActivity activity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = activity;
    }
}
