/*
 * Reads and writes user and connection settings through SharedPreferencesHelper, using one table
 * per concern. "userInfo" holds profile, token and progress, "url" holds server addresses, and
 * "webSocket" holds the socket type. Each accessor builds a new helper on
 * BaseApplication.getContext(), so nothing is cached here and every read sees the latest stored
 * value. Each getter passes a default, which is returned when the key is missing, for example
 * after AppInitializer clears the tables.
 */
package com.cybevia.android.lib_common.app;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

public class UserPrefs {
    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile UserPrefs instance;

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    public void setCheckProtocol(boolean checked) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo").put("isCheckProtocol", checked);
    }

    public boolean isCheckProtocol() {
        // Defaults to true, so a fresh or cleared install reports the protocol as checked.
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo").get("isCheckProtocol", true);
    }

    public int getOralCurrentPosition() {
        // Returns 0 when no position has been stored.
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo").get("oralCurrentPosition", 0);
    }

    public void setNickName(String name) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .put("nickName", name);
    }

    public void setToken(String token) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .put("token", token);
    }

    public String getLastStudyChapterId() {
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .get("lastStudyChapterId", "");
    }

    public String getNickName() {
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .get("nickName", "");
    }

    public String getToken() {
        // Returns an empty string, not null, when no token is stored.
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .get("token", "");
    }

    public int getWebSocketType() {
        // Returns -1 when the type was never set. This table survives
        // AppInitializer.initPreferences.
        return new SharedPreferencesHelper(BaseApplication.getContext(), "webSocket").get("webSocketType", -1);
    }

    public String getBaseUrl() {
        // Returns the stored value, or this built-in default when the "url" table has no BaseUrl
        // entry.
        return new SharedPreferencesHelper(BaseApplication.getContext(), "url").get("BaseUrl", "https://pad.api.example/api/");
    }

    /** Address of the sign-in WebSocket, beside BaseUrl in the "url" table. */
    public String getSocketUrl() {
        return new SharedPreferencesHelper(BaseApplication.getContext(), "url").get("SocketUrl", "wss://pad.api.example/websocket");
    }

    public void setHeadImg(String head) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .put("headImg", head);
    }

    public void setLastStudyChapterId(String id) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .put("lastStudyChapterId", id);
    }

    public int getGradeId() {
        // The key is spelled "gradleId" in both this getter and setGradeId. Both must keep the
        // same spelling, or stored grades read back as -1.
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .get("gradleId", -1);
    }

    public String getHeadImg() {
        return new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .get("headImg", "");
    }

    public void setBaseUrl(String url) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "url").put("BaseUrl", url);
    }

    public void setGradeId(int id) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo").put("gradleId", id);
    }

    public void setWebSocketType(int type) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "webSocket")
                .put("webSocketType", type);
    }

    public void setOralCurrentPosition(int pos) {
        new SharedPreferencesHelper(BaseApplication.getContext(), "userInfo")
                .put("oralCurrentPosition", pos);
    }

    private UserPrefs() {
    }

}
