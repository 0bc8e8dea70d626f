package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.pelnotro.better.module_mine.view.MineActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/** Each tab of the mine centre shows what the server holds for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MineTabsTest {
    @Rule
    public final MineStubServerRule stub = new MineStubServerRule();

    @Test
    public void tabsShowTheServersData() throws Exception {
        stub.call("behavior/addBehaviorTingKeWen?chapterName=" + java.net.URLEncoder.encode("小蝌蚪找妈妈", "UTF-8"));
        stub.call("mentalArithmetic/mouthQuestionRecord?catalogId=8101&time=30");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        VerticalTabLayout tabs = mine.findViewById(R.id.mine_vertical_tab);
        shows(mine, "小明", "13800000000", "海淀实验小学", "中关村大街1号", "2018-05-01");
        tabs.getTabAt(1).performClick();
        shows(mine, "小蝌蚪找妈妈", "1天");
        tabs.getTabAt(2).performClick();
        shows(mine, "语文跟读", "还没有朗读报告哦～");
        ((TabLayout) mine.findViewById(R.id.mine_appraisal_tab)).getTabAt(2).view.performClick();
        shows(mine, "10以内加法", "0分");
        tabs.getTabAt(3).performClick();
        shows(mine, "家长1", "13900000000");
        tabs.getTabAt(4).performClick();
        assertTrue(Screens.idleUntil(() -> mine.findViewById(R.id.equity_web_view) != null && String.valueOf(
                shadowOf((WebView) mine.findViewById(R.id.equity_web_view)).getLastLoadedUrl()).startsWith(stub.server.rootUrl() + "page/equity")));
    }

    private static void shows(MineActivity mine, String... texts) throws Exception {
        boolean shown = Screens.idleUntil(() -> Arrays.stream(texts).allMatch(
                Screens.texts(mine.getWindow().getDecorView()).toString()::contains));
        Screens.show(mine);
        assertTrue(Arrays.toString(texts), shown);
    }
}
