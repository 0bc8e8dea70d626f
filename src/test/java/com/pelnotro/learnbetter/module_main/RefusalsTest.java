package com.pelnotro.learnbetter.module_main;

import static com.pelnotro.learnbetter.module_main.Flow.click;
import static com.pelnotro.learnbetter.module_main.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.fragment.RegisterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class RefusalsTest {
    @After
    public void leave() {
        Flow.leave();
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        AppHost.server();
        View register = Flow.page(Flow.login(), RegisterFragment.class);
        click(register, R.id.main_register_dialog_sms_code_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        StubServer server = AppHost.server();
        String mobile = Flow.newMobile();
        View register = Flow.page(Flow.login(), RegisterFragment.class);
        type(register, R.id.main_register_dialog_phone_cet, mobile);
        click(register, R.id.main_register_dialog_sms_code_btn);
        assertTrue(Screens.idleUntil(() -> server.lastSmsCode(mobile) != null));
        type(register, R.id.main_register_dialog_sms_code_cet, server.lastSmsCode(mobile).equals("111111") ? "222222" : "111111");
        click(register, R.id.main_register_dialog_login_btn);
        assertTrue(Screens.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(register.findViewById(R.id.main_register_dialog_sms_code_btn).isEnabled());
    }
}
