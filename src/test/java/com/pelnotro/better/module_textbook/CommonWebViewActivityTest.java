package com.pelnotro.better.module_textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.pelnotro.better.module_textbook.view.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void activityLinkLoadsWithToken() {
        UserPrefs.getInstance().setToken("token-9");
        String url = "http://app.example/activity?id=3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("activityUrl", url);
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.common_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(Page.cookieParams(url).contains("\"token\":\"token-9\""));
    }
}
