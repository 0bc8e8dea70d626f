// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IjkPlayerManager (the ijk backend,
// not served): only its log level setting.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
