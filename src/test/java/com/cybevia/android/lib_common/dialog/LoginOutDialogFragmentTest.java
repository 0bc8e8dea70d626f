package com.cybevia.android.lib_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.socket.WebSocketManager;
import com.cybevia.android.lib_common.utils.DateUtils;
import com.google.gson.JsonParser;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;
import com.pelnotro.learnbetter.module_main.view.MainActivity;
import com.pelnotro.learnbetter.module_main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/**
 * Signed in elsewhere: started signed in, the app signs in on the server's WebSocket; when the
 * account signs in again on another connection, the dialog over the main screen tells when, ends
 * the session, and OK opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class LoginOutDialogFragmentTest {

    @Test
    public void secondSignInShowsTimeClearsSessionAndOkOpensLogin() throws Exception {
        StubServer server = AppHost.server();
        server.setAccountAuth(true);
        AppHost.signedIn(server.signIn("13800000000"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ActivityController<MainActivity> main = null;
        WebSocket second = null;
        try {
            assertTrue(Screens.idleUntil(() -> WebSocketManager.getInstance().isConnected()
                    && shadowOf(splash.get()).peekNextStartedActivity() != null));
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            main = Robolectric.buildActivity(MainActivity.class, next).setup();
            FragmentManager fragments = main.get().getSupportFragmentManager();
            assertTrue(Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.endsWith("socket: sign-in of 13800000000 (loginType 1)"))));

            second = new OkHttpClient().newWebSocket(new Request.Builder().url(server.socketUrl()).build(), new WebSocketListener() {
            });
            second.send("{\"type\":1,\"token\":\"" + server.signIn("13800000000") + "\",\"loginType\":0}");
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
            Intent login = shadowOf(app).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertFalse(dialog.isShowing());
        } finally {
            if (second != null) {
                second.close(1000, "done");
            }
            if (main != null) {
                main.pause().stop().destroy();
            }
            splash.pause().stop().destroy();
            server.setAccountAuth(false);
            MusicStatusLiveData.getInstance().clearValue();
        }
    }
}
