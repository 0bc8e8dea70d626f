package com.pelnotro.learnbetter.module_main;

import static org.junit.Assert.assertEquals;
import com.pelnotro.learnbetter.host.AppHost;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.fragment.RegisterFragment;
import com.pelnotro.learnbetter.module_main.view.LoginActivity;
import com.pelnotro.learnbetter.module_main.view.MainActivity;
import com.pelnotro.learnbetter.module_main.view.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Drives the app's screens as a user would: the splash with its permissions, pages, typing and taps. */
final class Flow {
    private Flow() {
    }

    private static final List<ActivityController<?>> open = new ArrayList<>();

    /** Starts the activity as Android does on this intent; leave() closes it. */
    static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** Closes the activities started, and signs out, so the next test starts as a fresh app. */
    static void leave() {
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        open.clear();
        signedIn("");
        MusicStatusLiveData.getInstance().clearValue();
    }

    /** The token stored as by an earlier sign-in, and the request headers built from it as at app start. */
    static void signedIn(String token) {
        AppHost.signedIn(token);
    }

    /** Starts the launcher's splash and grants the permissions it asks for. */
    static SplashActivity splash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launch);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return splash;
    }

    /** The next activity the given one starts, once it does. */
    static Intent next(Activity from) throws InterruptedException {
        assertTrue(Screens.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the dialog page of this type to show and returns its view. */
    static <T extends DialogFragment> View page(FragmentActivity activity, Class<T> type) throws InterruptedException {
        DialogFragment[] found = new DialogFragment[1];
        assertTrue(type.getSimpleName(), Screens.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = (DialogFragment) f;
                    return true;
                }
            }
            return false;
        }));
        return found[0].getView();
    }

    /** The splash of an app without a token opens LoginActivity; this starts it. */
    static LoginActivity login() throws Exception {
        signedIn("");
        return start(LoginActivity.class, next(splash()));
    }

    /** On the login screen's SMS page: asks for a code for the phone and signs in with the code the server sent. */
    static void smsSignIn(LoginActivity login, StubServer server, String mobile) throws InterruptedException {
        View register = page(login, RegisterFragment.class);
        type(register, R.id.main_register_dialog_phone_cet, mobile);
        click(register, R.id.main_register_dialog_sms_code_btn);
        assertTrue(Screens.idleUntil(() -> server.lastSmsCode(mobile) != null));
        type(register, R.id.main_register_dialog_sms_code_cet, server.lastSmsCode(mobile));
        click(register, R.id.main_register_dialog_login_btn);
    }

    /** Waits for the main screen LoginActivity opens, with the account's avatar loaded in its header, and returns the nickname the header shows. */
    static String mainHeaderNickname(LoginActivity login) throws InterruptedException {
        Intent next = next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, next);
        TextView nickname = main.findViewById(R.id.main_nick_name_tv);
        ImageView avatar = main.findViewById(R.id.main_iv_headimg);
        assertTrue(Screens.idleUntil(() -> nickname.length() > 0 && avatar.getDrawable() instanceof BitmapDrawable));
        return nickname.getText().toString();
    }

    /** A phone number no earlier test used. */
    static String newMobile() {
        return String.format("139%08d", ++mobiles);
    }

    private static int mobiles = (int) (System.currentTimeMillis() % 10_000_000);

    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Taps the view showing this text. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.get(0).performClick());
    }

    static void click(View page, int id) {
        assertTrue(page.findViewById(id).performClick());
    }
}
