package com.cybevia.android.lib_common.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import stubserver.StubServer;

/** The developer's floating window: a typed-in address becomes the server; the top activity's name is shown. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Test
    public void customAddressSwitchesServerAndTopActivityIsShown() throws Exception {
        StubServer server = AppHost.server();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top.getComponentName();
        shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<WindowShowService> service = Robolectric.buildService(WindowShowService.class).create().startCommand(0, 1);
        FloatWindowManager window = FloatWindowManager.getInstance();
        assertTrue(window.isFloatShowing());

        window.floatView.performClick();
        View panel = window.clickView;
        TextView name = panel.findViewById(R.id.aw_cur_activity_name_tv);
        name.performClick();
        assertEquals(Activity.class.getName(), name.getText().toString());

        String address = "127.0.0.1:" + server.rootUrl().replaceAll(".*:(\\d+)/", "$1");
        ((EditText) panel.findViewById(R.id.aw_environment_custom_et)).setText(address);
        panel.findViewById(R.id.aw_environment_cuntom_bt).performClick();
        assertTrue(Screens.idleUntil(() -> window.floatView.getVisibility() == View.VISIBLE && !panel.isAttachedToWindow()));
        assertEquals("http://" + address + "/zjx/api/", UserPrefs.getInstance().getBaseUrl());
        assertEquals("http://" + address + "/zjx/api/", HttpManager.getConfig().getBaseUrl());
        service.destroy();
    }
}
