package com.cybevia.android.lib_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NormalChangeBtnAlertDialogTest {

    @Test
    public void showsItsTextsAndReportsThePositiveButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View[] primary = new View[1];
        NormalChangeBtnAlertDialog alert = new NormalChangeBtnAlertDialog.Builder(activity)
                .setContent("拒绝将无法使用")
                .setNegativeText("取消")
                .setPositiveText("立即开启")
                .setOnButtonClickListener(new DialogButtonClickListener() {
                    @Override
                    public void onPrimaryClick(View view) {
                        primary[0] = view;
                    }

                    @Override
                    public void onSecondaryClick(View view) {
                    }
                })
                .build();

        alert.showDialog();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("拒绝将无法使用", ((TextView) shown.findViewById(R.id.dialog_round_content)).getText().toString());
        assertEquals("取消", ((TextView) shown.findViewById(R.id.dialog_round_leftbtn)).getText().toString());
        TextView positive = shown.findViewById(R.id.dialog_round_rightbtn);
        assertEquals("立即开启", positive.getText().toString());

        positive.performClick();
        assertEquals(positive, primary[0]);

        alert.dismissDialog();
        assertTrue(!shown.isShowing());
    }
}
