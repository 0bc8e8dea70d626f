// Stand-in for StarrySky's com.lzx.starrysky.StarrySkyConfig (start-up settings of the StarrySky
// music library, not served).
package com.lzx.starrysky;

import com.lzx.starrysky.notification.NotificationConfig;

public class StarrySkyConfig {
    final boolean isOpenNotification;
    final NotificationConfig notificationConfig;
    final boolean isOpenCache;
    final String cacheDestFileDir;
    final boolean isUserService;
    final boolean isAutoManagerFocus;
    final AudioFocusChangeListener focusChangeListener;
    final boolean isCreateRefrainPlayer;

    public StarrySkyConfig() {
        this(new Builder());
    }

    StarrySkyConfig(Builder builder) {
        isOpenNotification = builder.isOpenNotification;
        notificationConfig = builder.notificationConfig;
        isOpenCache = builder.isOpenCache;
        cacheDestFileDir = builder.cacheDestFileDir;
        isUserService = builder.isUserService;
        isAutoManagerFocus = builder.isAutoManagerFocus;
        focusChangeListener = builder.focusChangeListener;
        isCreateRefrainPlayer = builder.isCreateRefrainPlayer;
    }

    public boolean isOpenNotification() {
        return isOpenNotification;
    }

    public NotificationConfig notificationConfig() {
        return notificationConfig;
    }

    public boolean isAutoManagerFocus() {
        return isAutoManagerFocus;
    }

    public AudioFocusChangeListener focusChangeListener() {
        return focusChangeListener;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.isOpenNotification = isOpenNotification;
        builder.notificationConfig = notificationConfig;
        builder.isOpenCache = isOpenCache;
        builder.cacheDestFileDir = cacheDestFileDir;
        builder.isUserService = isUserService;
        builder.isAutoManagerFocus = isAutoManagerFocus;
        builder.focusChangeListener = focusChangeListener;
        builder.isCreateRefrainPlayer = isCreateRefrainPlayer;
        return builder;
    }

    public static class Builder {
        boolean isOpenNotification;
        NotificationConfig notificationConfig;
        boolean isOpenCache;
        String cacheDestFileDir;
        boolean isUserService = true;
        boolean isAutoManagerFocus = true;
        AudioFocusChangeListener focusChangeListener;
        boolean isCreateRefrainPlayer;

        public Builder isOpenNotification(boolean isOpenNotification) {
            this.isOpenNotification = isOpenNotification;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder isOpenCache(boolean isOpenCache) {
            this.isOpenCache = isOpenCache;
            return this;
        }

        public Builder setCacheDestFileDir(String cacheDestFileDir) {
            this.cacheDestFileDir = cacheDestFileDir;
            return this;
        }

        public Builder isUserService(boolean isUserService) {
            this.isUserService = isUserService;
            return this;
        }

        public Builder isAutoManagerFocus(boolean isAutoManagerFocus) {
            this.isAutoManagerFocus = isAutoManagerFocus;
            return this;
        }

        public Builder setOnAudioFocusChangeListener(AudioFocusChangeListener listener) {
            this.focusChangeListener = listener;
            return this;
        }

        public Builder isCreateRefrainPlayer(boolean isCreateRefrainPlayer) {
            this.isCreateRefrainPlayer = isCreateRefrainPlayer;
            return this;
        }

        public StarrySkyConfig build() {
            return new StarrySkyConfig(this);
        }
    }
}
