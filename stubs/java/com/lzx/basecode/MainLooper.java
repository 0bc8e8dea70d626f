// Stand-in for StarrySky's com.lzx.basecode.MainLooper (a Handler on the main looper, from the
// StarrySky music library, not served).
package com.lzx.basecode;

import android.os.Handler;
import android.os.Looper;

public class MainLooper extends Handler {
    public static final Companion Companion = new Companion();
    private static MainLooper instance;

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    public static final class Companion {
        private Companion() {
        }

        public MainLooper getInstance() {
            synchronized (MainLooper.class) {
                if (instance == null) {
                    instance = new MainLooper();
                }
                return instance;
            }
        }
    }
}
