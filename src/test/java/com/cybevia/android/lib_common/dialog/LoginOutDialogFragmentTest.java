package com.cybevia.android.lib_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Signed in elsewhere: the dialog tells when, ends the session, and OK opens the login page. */
@RunWith(RobolectricTestRunner.class)
public class LoginOutDialogFragmentTest {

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
    public void showsTimeClearsSessionAndOkOpensLogin() throws Exception {
        AppHost.server(); // also has the router navigate from this test's Application
        UserPrefs.getInstance().setToken("old-token");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Calendar at = Calendar.getInstance();
        at.set(2026, Calendar.DECEMBER, 15, 9, 30);

        LoginOutDialogFragment.newInstanceWithTime(at.getTimeInMillis()).show(host.getSupportFragmentManager(), "loginOut");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.login_out_dialog_content);
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("你的账号于2026-12-15 09:30在其他地方登陆"));

        dialog.findViewById(R.id.login_out_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserPrefs.getInstance().getToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
