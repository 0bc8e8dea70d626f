package com.pelnotro.learnbetter.module_main;

import static com.pelnotro.learnbetter.module_main.Flow.click;
import static com.pelnotro.learnbetter.module_main.Flow.page;
import static com.pelnotro.learnbetter.module_main.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.dialog.LoginOutDialogFragment;
import com.cybevia.android.lib_common.utils.DateUtils;
import com.google.gson.JsonParser;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.fragment.BindParentFragment;
import com.pelnotro.learnbetter.module_main.fragment.LearningCodeFragment;
import com.pelnotro.learnbetter.module_main.fragment.RegisterNameGenderFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectGradeFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectLearningVersionFragment;
import com.pelnotro.learnbetter.module_main.fragment.SettingPasswordFragment;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;
import com.pelnotro.learnbetter.module_main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/**
 * Signed in elsewhere: from the app's start, a new user signs in by SMS code on the login screen,
 * which sends the sign-in on the app's WebSocket, and goes on to the main screen; when the account
 * signs in again on another connection, the dialog over the main screen tells when, ends the
 * session, and OK opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class LoginOutDialogFragmentTest {
    private WebSocket second;

    @After
    public void leave() throws Exception {
        if (second != null) {
            second.close(1000, "done");
        }
        AppHost.server().setAccountAuth(false);
        Flow.leave();
    }

    @Test
    public void secondSignInShowsTimeClearsSessionAndOkOpensLogin() throws Exception {
        StubServer server = AppHost.server();
        String mobile = Flow.newMobile();
        LoginActivity login = Flow.login();
        Flow.smsSignIn(login, server, mobile);
        assertTrue(Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.endsWith("socket: sign-in of " + mobile + " (loginType 0)"))));

        // The new account's shortest way through the sign-up pages to the main screen.
        View password = page(login, SettingPasswordFragment.class);
        type(password, R.id.main_setting_password_cet, "secret1");
        type(password, R.id.main_setting_password_again_cet, "secret1");
        click(password, R.id.main_setting_password_btn);
        page(login, LearningCodeFragment.class);
        server.setAccountAuth(true);
        assertTrue(login.findViewById(R.id.main_login_skip).performClick());
        View profile = page(login, RegisterNameGenderFragment.class);
        type(profile, R.id.register_name_cet, "小明");
        click(profile, R.id.register_name_gender_bottom_btn);
        click(page(login, SelectGradeFragment.class), R.id.main_select_grade_btn);
        View versions = page(login, SelectLearningVersionFragment.class);
        assertTrue(Screens.idleUntil(() -> ((TextView) versions.findViewById(R.id.select_learning_version_english_value)).length() > 0));
        click(versions, R.id.select_learning_version_btn);
        click(page(login, BindParentFragment.class), R.id.main_bind_parent_bottom_btn);
        Intent next = Flow.next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        FragmentManager fragments = Flow.start(MainActivity.class, next).getSupportFragmentManager();

        second = new OkHttpClient().newWebSocket(new Request.Builder().url(server.socketUrl()).build(), new WebSocketListener() {
        });
        second.send("{\"type\":1,\"token\":\"" + server.signIn(mobile) + "\",\"loginType\":0}");
        assertTrue(Screens.idleUntil(() -> fragments.findFragmentByTag("loginOut") instanceof LoginOutDialogFragment
                && ((LoginOutDialogFragment) fragments.findFragmentByTag("loginOut")).getDialog() != null));
        Dialog dialog = ((LoginOutDialogFragment) fragments.findFragmentByTag("loginOut")).getDialog();
        String told = server.log().stream().filter(l -> l.contains("told the earlier connection")).reduce((a, b) -> b).get();
        long time = JsonParser.parseString(told.substring(told.indexOf('{'))).getAsJsonObject().get("time").getAsLong();
        String content = ((TextView) dialog.findViewById(R.id.login_out_dialog_content)).getText().toString();
        assertTrue(content, content.startsWith("你的账号于" + DateUtils.formatTime(time, "yyyy-MM-dd HH:mm") + "在其他地方登陆"));

        dialog.findViewById(R.id.login_out_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserPrefs.getInstance().getToken());
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
