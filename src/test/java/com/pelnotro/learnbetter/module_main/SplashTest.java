package com.pelnotro.learnbetter.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;

import com.cybevia.android.lib_common.service.DownloadService;
import com.pelnotro.learnbetter.R;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.dialog.UpdateVersionDialog;
import com.pelnotro.learnbetter.module_main.fragment.LearningCodeFragment;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;
import com.pelnotro.learnbetter.module_main.view.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SplashTest {
    @After
    public void leave() {
        Flow.leave();
    }

    @Test
    public void newerServerVersionShowsForcedUpdate() throws Exception {
        StubServer server = AppHost.server();
        server.setServerVersion("9.0.0", true);
        try {
            SplashActivity splash = Flow.splash();
            assertTrue(Screens.texts(Flow.page(splash, UpdateVersionDialog.class)).containsAll(Arrays.asList("V9.0.0", "去升级")));
            UpdateVersionDialog dialog = (UpdateVersionDialog) splash.getSupportFragmentManager().findFragmentByTag("showUpdateVersion");
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.getDialog().isShowing());

            // Upgrading downloads the package through DownloadService and installs it through the FileProvider.
            Application app = RuntimeEnvironment.getApplication();
            IBinder binder = Robolectric.buildService(DownloadService.class).create().get().onBind(new Intent());
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), binder);
            dialog.getDialog().findViewById(R.id.update_version_sure).performClick();
            assertTrue(Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
            Intent install = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        } finally {
            server.setServerVersion("1.0.0", false);
        }
    }

    @Test
    public void signedInWithoutAccessOpensLearningCard() throws Exception {
        Flow.signedIn(AppHost.server().signIn("13800000000"));
        AppHost.server().setAccountAuth(false);
        Intent next = Flow.next(Flow.splash());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("loginType", -1));
        Flow.page(Flow.start(LoginActivity.class, next), LearningCodeFragment.class);
    }
}
