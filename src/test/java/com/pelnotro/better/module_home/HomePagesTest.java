package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.BannerListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.FirstScreenBean;
import com.cybevia.android.lib_common.bean.SecondScreenBean;
import com.cybevia.android.lib_common.bean.SpecialLayoutListBean;
import com.cybevia.android.lib_common.bean.UserMapBean;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.pelnotro.better.module_home.fragment.HomeFragment;
import com.pelnotro.better.module_home.fragment.SecondHomeFragment;
import com.pelnotro.better.module_home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private static FirstScreenBean entry(int jumpResults) {
        FirstScreenBean bean = new FirstScreenBean();
        bean.setJumpType(1);
        bean.setJumpResults(jumpResults);
        bean.setPhotoPath("http://img.example/" + jumpResults + ".png");
        return bean;
    }

    private static SpecialLayoutListBean tile(String name) {
        SpecialLayoutListBean bean = new SpecialLayoutListBean();
        bean.setModuleName(name);
        return bean;
    }

    @Test
    public void homePagesShowTheHomeData() {
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment first = new HomeFragment();
        SecondHomeFragment second = new SecondHomeFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, first).add(android.R.id.content, second).commitNow();

        DataBean data = new DataBean();
        data.setFirstScreen(new ArrayList<>(Arrays.asList(entry(2), entry(3), entry(4), entry(5))));
        data.setBannerList(new ArrayList<>(Arrays.asList(new BannerListBean(), new BannerListBean())));
        UserMapBean user = new UserMapBean();
        user.setGradeId(3);
        user.setClockConfirmStatus("1");
        data.setUserMap(user);
        List<SecondScreenBean> rows = new ArrayList<>();
        for (int type = 1; type <= 7; type++) {
            SecondScreenBean row = new SecondScreenBean();
            row.setPattern(type);
            row.setSpecialLayoutList(Arrays.asList(tile("a" + type), tile("b" + type), tile("c" + type)));
            rows.add(row);
        }
        data.setSecondScreen(rows);
        HomeLiveData.getInstance().setValue(data);
        shadowOf(Looper.getMainLooper()).idle();

        // First and last entries take the two images, the two between them the middle list.
        RecyclerView middle = first.getView().findViewById(R.id.rv_type);
        assertEquals(View.VISIBLE, middle.getVisibility());
        assertEquals(2, middle.getAdapter().getItemCount());

        RecyclerView tiles = second.getView().findViewById(R.id.home_second_rv);
        assertEquals(7, tiles.getAdapter().getItemCount());
        tiles.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 4000, 800);
        assertEquals("a1", ((TextView) tiles.getChildAt(0).findViewById(R.id.item_home_one_block_tv)).getText().toString());
    }
}
