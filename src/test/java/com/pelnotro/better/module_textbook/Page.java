package com.pelnotro.better.module_textbook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/** Plays the web page's side: calls the screen's JS bridge as the page does, reads its cookie. */
final class Page {
    static final String BRIDGE = "ZjxPadAndroidWebView";

    private Page() {
    }

    /** Calls a @JavascriptInterface method of the page's bridge with one string, as page script does. */
    static void call(WebView webView, String method, String arg) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(BRIDGE);
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                m.invoke(bridge, arg);
                return;
            }
        }
        throw new AssertionError("bridge has no " + method);
    }

    /** The JSON of the commonParam cookie the screen set for the page's address (holds the token). */
    static String cookieParams(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        for (String part : cookies.split(";")) {
            String kv = part.trim();
            if (kv.startsWith("commonParam=")) {
                return new String(Base64.decode(kv.substring("commonParam=".length()), Base64.NO_WRAP));
            }
        }
        throw new AssertionError("no commonParam cookie in " + cookies);
    }

    /** The drawable resource the ImageView's image was made from. */
    static int imageRes(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the condition holds (bridge threads post to it), at most 5 s. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
