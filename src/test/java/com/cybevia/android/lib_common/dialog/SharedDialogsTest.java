package com.cybevia.android.lib_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dialogs other modules show, each with the texts its callers give it. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    @Test
    public void eachDialogShowsItsTexts() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        new LoadDialog(host, host, false, "正在提交", false).show();
        assertShown("正在提交");
        // the screens' loading dialog: the big picture alone
        LoadDialog loading = new LoadDialog(host, true);
        loading.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.findViewById(R.id.load_dialog_text).getVisibility());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.load_dialog_big_gif).getVisibility());

        new NormalNoBtnAlertDialog.Builder(host).setTitle("悬浮窗权限").setTitleVisible(true)
                .setContentText("请开启后再试").setSingleButtonMode(true).setMidText("现在去开启").build().show();
        assertShown("悬浮窗权限", "请开启后再试", "现在去开启");

        NormalSelectionDialog selection = new NormalSelectionDialog.Builder(host).setTitleVisible(false).setCancelText("取消").build();
        selection.setItems(new ArrayList<>(Arrays.asList("拍照", "从相册选择")));
        selection.show();
        assertShown("拍照", "从相册选择", "取消");

        new CustomRemindDialog.Builder(host).setMessageVisible(true).setMessage("视频加载失败").setImageVisible(false).build().show();
        assertShown("视频加载失败");
        new CustomRemindDialog.Builder(host).setTitleVisible(true).setTitle("请先完成上个内容哦").setLogoVisible(false).create().show();
        assertShown("请先完成上个内容哦");

        UpdateProgressDialog progress = new UpdateProgressDialog.Builder(host).setCancelable(false).setWidthRatio(0.8f).build();
        progress.show();
        progress.setProgress(42);
        assertShown("42%");

        LiteracyResultDialog.newInstance().show(host.getSupportFragmentManager(), "result");
        assertShown("知道了", "不再提示");

        boolean[] finished = new boolean[1];
        TimerDialogFragment timer = TimerDialogFragment.newInstance();
        timer.show(host.getSupportFragmentManager(), "timer");
        timer.setListener(() -> finished[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timer.getDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(finished[0]);
    }

    private static void assertShown(String... texts) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), dialog.isShowing() && shown.containsAll(Arrays.asList(texts)));
    }
}
