package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.widget.WheelView;
import com.pelnotro.better.module_mine.view.MineActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Profile changes on the mine centre's first tab are saved on the server and shown again on reopening. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ProfileChangeTest {
    @Rule
    public final MineStubServerRule stub = new MineStubServerRule();

    @Test
    public void gradeAndGenderAreSavedAndShownAgain() throws Exception {
        ActivityController<MineActivity> first = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = first.get();
        assertTrue(Screens.idleUntil(() -> "三年级上学期".contentEquals(((TextView) mine.findViewById(R.id.mine_grade_rcl_tv)).getText())));
        assertTrue(((CheckBox) mine.findViewById(R.id.check_Man)).isChecked());

        mine.findViewById(R.id.mine_grade_rcl).performClick();
        Dialog picker = MineStubServerRule.dialogWith(R.id.btn_present);
        // The user turns the semester wheel one step on.
        ReflectionHelpers.callInstanceMethod(wheel(picker.getWindow().getDecorView(), 1), "setValueInternal",
                ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        picker.findViewById(R.id.btn_present).performClick();
        mine.findViewById(R.id.check_Woman).performClick();
        assertTrue(Screens.idleUntil(() -> sent("gradeId=6") && sent("gender=0")));
        first.pause().stop().destroy();

        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> "三年级下学期".contentEquals(((TextView) again.findViewById(R.id.mine_grade_rcl_tv)).getText())));
        assertTrue(((CheckBox) again.findViewById(R.id.check_Woman)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.check_Man)).isChecked());
    }

    @Test
    public void birthdayIsSavedOnConfirmOnly() throws Exception {
        ActivityController<MineActivity> first = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = first.get();
        assertTrue(Screens.idleUntil(() -> "2018-05-01".contentEquals(((TextView) mine.findViewById(R.id.mine_birthday_rcl_tv)).getText())));
        mine.findViewById(R.id.mine_birthday_rcl).performClick();
        Dialog picker = MineStubServerRule.dialogWith(R.id.year);
        ((WheelView) picker.findViewById(R.id.year)).setDefault(2016 - 1970);
        picker.findViewById(R.id.btn_present).performClick();
        assertTrue(Screens.idleUntil(() -> sent("birthday=2016-5-1")));
        first.pause().stop().destroy();

        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView birthday = again.findViewById(R.id.mine_birthday_rcl_tv);
        assertTrue(Screens.idleUntil(() -> "2016-5-1".contentEquals(birthday.getText())));
        again.findViewById(R.id.mine_birthday_rcl).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((WheelView) second.findViewById(R.id.year)).setDefault(2015 - 1970);
        second.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.isShowing());
        assertEquals("2016-5-1", birthday.getText().toString());
        assertFalse(sent("birthday=2015"));
    }

    @Test
    public void textbookVersionRowShowsAndStoresItsOwnSubject() throws Exception {
        ActivityController<MineActivity> first = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = first.get();
        assertTrue(Screens.idleUntil(() -> "语文部编版".contentEquals(((TextView) mine.findViewById(R.id.mine_teaching_rcl_Language)).getText())));
        mine.findViewById(R.id.mine_teaching_rcl).performClick();
        Dialog rows = MineStubServerRule.dialogWith(R.id.item_teaching_language_cl);
        rows.findViewById(R.id.item_teaching_language_cl).performClick();
        Dialog versions = MineStubServerRule.dialogWith(R.id.recycler_language);
        assertEquals("语文", ((TextView) versions.findViewById(R.id.tv_language)).getText().toString());
        RecyclerView list = versions.findViewById(R.id.recycler_language);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 2));
        list.getChildAt(1).findViewById(R.id.tv_item).performClick();
        versions.findViewById(R.id.btn_confirm).performClick();
        rows.findViewById(R.id.btn_present).performClick();
        assertTrue(Screens.idleUntil(() -> sent("chineseCourseVersionId=2")));
        first.pause().stop().destroy();

        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> "语文苏教版".contentEquals(((TextView) again.findViewById(R.id.mine_teaching_rcl_Language)).getText())));
        assertEquals("、数学人教版", ((TextView) again.findViewById(R.id.mine_teaching_rcl_math)).getText().toString());
    }

    @Test
    public void phoneNumberOfWrongLengthIsRefused() throws Exception {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.mine_phone_rcl).performClick();
        Dialog popup = MineStubServerRule.dialogWith(R.id.edit_new_phone);
        ((EditText) popup.findViewById(R.id.edit_new_phone)).setText("1390000000");
        popup.findViewById(R.id.btn_verify).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(stub.server.log().toString().contains("user/getSmsCode"));
        assertTrue(popup.findViewById(R.id.btn_verify).isEnabled());
    }

    private boolean sent(String param) {
        return stub.server.log().stream().anyMatch(line -> line.contains("user/updateUserInfo") && line.contains(param));
    }

    /** The picker's wheel at this level, left to right. */
    private static NumberPicker wheel(View root, int level) {
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collect(root, found);
        return found.get(level);
    }

    private static void collect(View view, java.util.List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
