// Stand-in for StarrySky's com.lzx.starrysky.notification.NotificationConfig (StarrySky music
// library, not served): the screen a tap on the playback notification opens, and what its
// previous/next buttons send.
package com.lzx.starrysky.notification;

import android.app.PendingIntent;

public class NotificationConfig {
    private final String targetClass;
    private final PendingIntent nextIntent;
    private final PendingIntent preIntent;

    NotificationConfig(Builder builder) {
        this.targetClass = builder.targetClass;
        this.nextIntent = builder.nextIntent;
        this.preIntent = builder.preIntent;
    }

    public String getTargetClass() { return targetClass; }
    public PendingIntent getNextIntent() { return nextIntent; }
    public PendingIntent getPreIntent() { return preIntent; }

    public static class Builder {
        private String targetClass;
        private PendingIntent nextIntent;
        private PendingIntent preIntent;

        public Builder setNextIntent(PendingIntent nextIntent) {
            this.nextIntent = nextIntent;
            return this;
        }

        public Builder setPreIntent(PendingIntent preIntent) {
            this.preIntent = preIntent;
            return this;
        }

        public Builder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
