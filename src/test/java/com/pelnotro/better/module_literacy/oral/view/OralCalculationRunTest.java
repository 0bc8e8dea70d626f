package com.pelnotro.better.module_literacy.oral.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.pelnotro.better.module_literacy.LiteracyHost;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

import stubserver.StubServer;

/**
 * A run of the first arithmetic level against the stub server, the sheet's page played by calling
 * its bridge as padMath.html does: a right answer, a wrong one, one left empty until its time is
 * up, two more right ones, then the end of the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OralCalculationRunTest {

    @Test
    public void rightWrongAndEmptyAnswersEndInTheStoredResult() throws Exception {
        OralCalculationDetailsActivity sheet = sheet(8101, 81);
        assertEquals(5, sheet.dataList.size());
        Object page = bridge(sheet);

        call(page, "JSConfirmData", true);
        call(page, "JSCorrectData", "{\"id\":810100,\"text\":\"7\"}");
        idle(2);
        call(page, "getTitleData", 2);
        call(page, "JSConfirmData", true);
        call(page, "JSErrorData", "{\"id\":810101,\"text\":\"5\"}");
        idle(2);
        call(page, "getTitleData", 3);
        call(page, "JSConfirmData", false);
        idle(18);
        assertEquals(3, sheet.questionDetailsList.size());
        assertEquals("", sheet.questionDetailsList.get(2).getUserAnswer());
        call(page, "getTitleData", 4);
        call(page, "JSCorrectData", "{\"id\":810103,\"text\":\"8\"}");
        idle(2);
        call(page, "getTitleData", 5);
        call(page, "JSCorrectData", "{\"id\":810104,\"text\":\"8\"}");
        idle(2);
        call(page, "getCompleteData", "[]");

        assertTrue(Screens.idleUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null));
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(OralCalculationResultActivity.class.getName(), next.getComponent().getClassName());
        OralCalculationResultActivity result = Robolectric.buildActivity(OralCalculationResultActivity.class, next).setup().get();
        WebView answers = result.findViewById(R.id.oral_calculation_result_web);
        assertTrue(Screens.idleUntil(() -> "file:///android_asset/web/oral/padFinish.html".equals(shadowOf(answers).getLastLoadedUrl())));
        assertTrue(Screens.texts(result.getWindow().getDecorView()).toString(),
                Screens.texts(result.getWindow().getDecorView()).contains("+3"));
    }

    /** 比大小 "3○5": a real touch on the less-than key types the answer that the page and the stub compare with. */
    @Test
    public void lessThanKeyAnswersAComparisonRight() throws Exception {
        OralCalculationDetailsActivity sheet = sheet(8201, 82);
        Object page = bridge(sheet);
        assertEquals("3○5", sheet.dataList.get(0).getStem());
        Screens.touchCentre(sheet, sheet.findViewById(R.id.oral_calculation_detail_less_than));
        idle(1);
        WebView web = sheet.findViewById(R.id.oral_calculation_details_web);
        assertEquals("javascript:inputAnswer(1,'" + sheet.dataList.get(0).getAnswer() + "')", shadowOf(web).getLastEvaluatedJavascript());

        call(page, "JSConfirmData", true);
        call(page, "JSCorrectData", "{\"id\":820100,\"text\":\"＜\"}");
        idle(2);
        call(page, "getCompleteData", "[]");
        assertTrue(Screens.idleUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null));
        OralCalculationResultActivity result = Robolectric.buildActivity(OralCalculationResultActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().get();
        assertTrue(Screens.idleUntil(() -> Screens.texts(result.getWindow().getDecorView()).contains("+1")));
    }

    /** The sheet of one level, loaded from the stub server with its timer started. */
    private static OralCalculationDetailsActivity sheet(int levelId, int unitId) throws Exception {
        StubServer server = LiteracyHost.signedIn();
        CatalogDetailsListBean level = new CatalogDetailsListBean();
        level.setId(levelId);
        level.setUnitId(unitId);
        OralDataBean chosen = new OralDataBean();
        chosen.setGradeId(1);
        chosen.setPosition(0);
        chosen.setCatalogDetailsListBeans(Collections.singletonList(level));
        OralLiveData.getInstance().setValue(chosen);

        OralCalculationDetailsActivity sheet = Robolectric.buildActivity(OralCalculationDetailsActivity.class).setup().get();
        WebView web = sheet.findViewById(R.id.oral_calculation_details_web);
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals("file:///android_asset/web/oral/padMath.html", shadowOf(web).getLastLoadedUrl());
        idle(5);
        return sheet;
    }

    private static Object bridge(OralCalculationDetailsActivity sheet) {
        return shadowOf((WebView) sheet.findViewById(R.id.oral_calculation_details_web)).getJavascriptInterface("ZjxPadAndroidWebView");
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Calls a bridge method with one argument, as the page's script does. */
    private static void call(Object bridge, String name, Object arg) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.invoke(bridge, arg);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }
}
