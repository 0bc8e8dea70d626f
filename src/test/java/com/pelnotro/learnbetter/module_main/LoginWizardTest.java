package com.pelnotro.learnbetter.module_main;

import static com.pelnotro.learnbetter.module_main.Flow.click;
import static com.pelnotro.learnbetter.module_main.Flow.page;
import static com.pelnotro.learnbetter.module_main.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.fragment.BindParentFragment;
import com.pelnotro.learnbetter.module_main.fragment.LearningCodeFragment;
import com.pelnotro.learnbetter.module_main.fragment.RegisterNameGenderFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectGradeFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectLearningVersionFragment;
import com.pelnotro.learnbetter.module_main.fragment.SettingPasswordFragment;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class LoginWizardTest {
    @After
    public void leave() {
        Flow.leave();
    }

    @Test
    public void newUserSignsUpThroughEveryPageToMain() throws Exception {
        StubServer server = AppHost.server();
        server.setAccountAuth(false);
        String mobile = Flow.newMobile();
        LoginActivity login = Flow.login();

        Flow.smsSignIn(login, server, mobile);

        View password = page(login, SettingPasswordFragment.class);
        type(password, R.id.main_setting_password_cet, "secret1");
        type(password, R.id.main_setting_password_again_cet, "secret1");
        click(password, R.id.main_setting_password_btn);

        View card = page(login, LearningCodeFragment.class);
        type(card, R.id.main_learning_code_cet, "CARD-0001");
        click(card, R.id.main_learning_code_bottom_btn);
        assertTrue(Screens.idleUntil(() -> "学习卡无效".equals(ShadowToast.getTextOfLatestToast())));

        server.setAccountAuth(true);
        assertTrue(login.findViewById(R.id.main_login_skip).performClick());
        View profile = page(login, RegisterNameGenderFragment.class);
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.register_name_gender_head_img_cl);
        Flow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(Screens.idleUntil(() -> profile.findViewById(R.id.register_name_gender_default_img).getVisibility() == View.GONE));
        type(profile, R.id.register_name_cet, "小红");
        click(profile, R.id.register_name_gender_girl_text);
        click(profile, R.id.register_name_gender_bottom_btn);

        click(page(login, SelectGradeFragment.class), R.id.main_select_grade_btn);
        View versions = page(login, SelectLearningVersionFragment.class);
        assertTrue(Screens.idleUntil(() -> ((TextView) versions.findViewById(R.id.select_learning_version_english_value)).length() > 0));
        click(versions, R.id.select_learning_version_btn);
        View bind = page(login, BindParentFragment.class);
        ImageView qrCode = bind.findViewById(R.id.main_bind_parent_qr_code_img);
        assertTrue(Screens.idleUntil(() -> qrCode.getDrawable() != null));
        click(bind, R.id.main_bind_parent_bottom_btn);

        assertEquals("小红", Flow.mainHeaderNickname(login));
    }
}
