package com.pelnotro.learnbetter.module_main;

import static com.pelnotro.learnbetter.module_main.Flow.click;
import static com.pelnotro.learnbetter.module_main.Flow.page;
import static com.pelnotro.learnbetter.module_main.Flow.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.module_main.fragment.PasswordLoginFragment;
import com.pelnotro.learnbetter.module_main.fragment.RegisterFragment;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PasswordLoginTest {
    @After
    public void leave() {
        Flow.leave();
    }

    @Test
    public void passwordLoginReachesMain() throws Exception {
        AppHost.server().setAccountAuth(true);
        LoginActivity login = Flow.login();
        click(page(login, RegisterFragment.class), R.id.main_register_dialog_pawd_login_btn);
        View password = page(login, PasswordLoginFragment.class);
        type(password, R.id.main_login_password_phone_cet, "13800000000");
        type(password, R.id.main_login_password_cet, "123456");
        click(password, R.id.main_login_password_btn);
        assertEquals("小明", Flow.mainHeaderNickname(login));
    }
}
