package com.cybevia.android.lib_common.bean;

/**
 * A WebSocket message: type 1 sends the login token, type 3 is the heartbeat.
 */
public class WebSocketBean {
    private int type;
    private String token;
    private int loginType;
    private String message;

    public WebSocketBean() {
    }

    public WebSocketBean(int type, String token, int loginType) {
        this.type = type;
        this.token = token;
        this.loginType = loginType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
