/*
 * Screen registered with ARouter at /word/WordActivity that shows the word layout and can open the
 * choose-words screen.
 */
package com.pelnotro.better.module_word.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_word.R;

@Route(path = "/word/WordActivity")
public class WordActivity extends BaseActivity {

    /**
     * Has the public void(View) signature that a layout android:onClick attribute requires; starts
     * ChooseWordsActivity with no extras.
     */
    public void chooseClick(View view) {


        startActivity(new Intent(context,ChooseWordsActivity.class));
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_word;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {




    }


}
