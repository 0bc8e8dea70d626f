/*
 * Home activity whose only work is handing activity_home to BaseActivity as its layout; initData
 * ignores the saved state and does nothing.
 */
package com.pelnotro.better.module_home.view;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_home.R;

public class HomeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
