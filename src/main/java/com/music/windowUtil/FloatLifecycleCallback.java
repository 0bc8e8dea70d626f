/*
 * Declares the three app-state notifications the floating window reacts to.
 */
package com.music.windowUtil;

/**
 * 悬浮窗生命周期回调接口
 */
interface FloatLifecycleCallback {
    void onAppForeground();
    
    void onAppBackground();
    
    void onAppDismissed();
}
