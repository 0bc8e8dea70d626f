package com.pelnotro.learnbetter.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.dialog.UpdateVersionDialog;
import com.pelnotro.learnbetter.module_main.fragment.LearningCodeFragment;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;
import com.pelnotro.learnbetter.module_main.view.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
