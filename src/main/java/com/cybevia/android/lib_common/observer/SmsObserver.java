package com.cybevia.android.lib_common.observer;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信库：收到含验证码的新短信时取出验证码，并向 handler 发送 what == 1
 */
public class SmsObserver extends ContentObserver {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Activity activity;
    private final Handler handler;
    private String smsCode;

    public SmsObserver(Activity activity, Handler handler) {
        super(handler);
        this.activity = activity;
        this.handler = handler;
    }

    /** The code of the latest message that held one. */
    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try (Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc")) {
            if (cursor != null && cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                if (matcher.find()) {
                    smsCode = matcher.group();
                    handler.sendEmptyMessage(1);
                }
            }
        } catch (SecurityException e) {
            // Without the SMS permission the code is typed by hand.
        }
    }
}
