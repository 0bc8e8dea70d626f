/*
 * BaseActivity subclass whose initData is empty and whose getLayoutId returns 0.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;

public class TestMusicActivity extends BaseActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
