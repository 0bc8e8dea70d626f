// Stand-in for StarrySky's com.lzx.starrysky.notification.NotificationConfig (StarrySky music
// library, not served): the screen a tap on the playback notification opens.
package com.lzx.starrysky.notification;

public class NotificationConfig {
    private final String targetClass;

    NotificationConfig(Builder builder) {
        this.targetClass = builder.targetClass;
    }

    public String getTargetClass() { return targetClass; }

    public static class Builder {
        private String targetClass;

        public Builder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
