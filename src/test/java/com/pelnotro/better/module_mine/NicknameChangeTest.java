package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.pelnotro.better.module_mine.view.MineActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On the profile tab an emptied nickname cannot be saved; a new one is sent to the server and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class NicknameChangeTest {
    @Rule
    public final MineStubServerRule stub = new MineStubServerRule();

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        TextView nickname = activity.findViewById(R.id.mine_nickname_rcl_tv);
        assertTrue(Screens.idleUntil(() -> "小明".contentEquals(nickname.getText())));

        activity.findViewById(R.id.mine_nickname_rcl).performClick();
        Dialog dialog = MineStubServerRule.dialogWith(R.id.edt_popup_nickname);
        EditText input = dialog.findViewById(R.id.edt_popup_nickname);
        Button save = dialog.findViewById(R.id.btn_popup_nickname);
        assertEquals("小明", input.getText().toString());

        input.setText("");
        assertFalse(save.isClickable());
        tap(save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("小明", nickname.getText().toString());
        assertFalse(sent("nickname="));

        input.setText("小红");
        tap(save);
        assertTrue(Screens.idleUntil(() -> sent("nickname=小红")));
        assertFalse(dialog.isShowing());
        assertEquals("小红", nickname.getText().toString());
    }

    private boolean sent(String param) {
        for (String line : stub.server.log()) {
            if (line.contains("user/updateUserInfo") && line.contains(param)) {
                return true;
            }
        }
        return false;
    }

    /** A finger down and up on the view, as the touch screen sends it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
