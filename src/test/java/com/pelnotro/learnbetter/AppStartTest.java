package com.pelnotro.learnbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cybevia.android.lib_common.window.FloatWindowManager;
import com.cybevia.android.lib_common.window.WindowShowService;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.PadSystem;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;
import com.pelnotro.learnbetter.module_main.view.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;


/**
 * Starts the app as Android does: its Application, then the launcher activity, against the stub
 * server on this machine, on the pad's system services (stand-in). Also the README's start command: it prints each screen's texts and
 * writes its picture to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AppStartTest {
    @Before
    public void pointAtStubServer() throws Exception {
        AppHost.server();
        // the pad's own system services, which the app asks for its device code and serial
        PadSystem.install("PAD-0001", "SN0001");
    }

    @Test
    public void launcherAsksPermissionsThenOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("the permission step comes first", request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        Screens.show(splash);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen

        // The debug window the splash starts (a debuggable build), once overlays are allowed: its icon, and the panel it opens.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WindowShowService.class.getName(), started.getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<WindowShowService> window = Robolectric.buildService(WindowShowService.class, started).create().startCommand(0, 1);
        View icon = ReflectionHelpers.getField(FloatWindowManager.getInstance(), "floatView");
        Screens.show("WindowShowService", icon);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.show("WindowShowService-panel", ReflectionHelpers.getField(FloatWindowManager.getInstance(), "clickView"));

        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        assertTrue(Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, next).setup();
        LoginActivity login = controller.get();
        Screens.idleUntil(() -> login.getSupportFragmentManager().getFragments().size() > 0);
        Screens.show(login);
        controller.pause().stop().destroy();
        window.destroy();
    }
}
