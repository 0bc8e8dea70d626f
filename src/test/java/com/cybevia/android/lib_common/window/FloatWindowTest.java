package com.cybevia.android.lib_common.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.network.HttpManager;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import stubserver.StubServer;

/** The developer's floating window, started by the launcher's splash: a typed-in address becomes the server; the top activity's name is shown. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Test
    public void startShowsWindowCustomAddressSwitchesServerAndTopActivityIsShown() throws Exception {
        StubServer server = AppHost.server();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = splash.get().getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ShadowSettings.setCanDrawOverlays(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WindowShowService.class.getName(), started.getComponent().getClassName());
        ServiceController<WindowShowService> service = Robolectric.buildService(WindowShowService.class, started).create().startCommand(0, 1);
        FloatWindowManager window = FloatWindowManager.getInstance();
        assertTrue(window.isFloatShowing());

        window.floatView.performClick();
        View panel = window.clickView;
        TextView name = panel.findViewById(R.id.aw_cur_activity_name_tv);
        name.performClick();
        assertEquals(SplashActivity.class.getName(), name.getText().toString());

        String address = "127.0.0.1:" + server.rootUrl().replaceAll(".*:(\\d+)/", "$1");
        ((EditText) panel.findViewById(R.id.aw_environment_custom_et)).setText(address);
        panel.findViewById(R.id.aw_environment_cuntom_bt).performClick();
        assertTrue(Screens.idleUntil(() -> window.floatView.getVisibility() == View.VISIBLE && !panel.isAttachedToWindow()));
        assertEquals("http://" + address + "/zjx/api/", UserPrefs.getInstance().getBaseUrl());
        assertEquals("http://" + address + "/zjx/api/", HttpManager.getConfig().getBaseUrl());
        service.destroy();
        splash.pause().stop().destroy();
        MusicStatusLiveData.getInstance().clearValue();
    }
}
