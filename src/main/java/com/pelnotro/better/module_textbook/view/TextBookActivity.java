/*
 * A plain screen that only inflates the textbook layout. initData does nothing, so any further
 * behavior comes from BaseActivity and the layout.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_textbook.R;

public class TextBookActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
