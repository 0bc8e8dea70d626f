/*
 * Runs a debug overlay that lets the user switch the app's server environment. show checks the
 * overlay permission and either adds a small draggable icon window or opens a ROM-specific or
 * system permission page, reporting back through ShowCallback. Tapping the icon adds a panel
 * window and hides the icon. Panel listeners set serverUrl and schedule ConfigTask, which rebuilds
 * HttpManager and posts message 66 so WindowHandler calls restoreFloatView on the handler's
 * thread. The package fields windowManager, floatView, clickView, layoutParams and serverUrl are
 * read and written directly by the listener classes.
 */
package com.cybevia.android.lib_common.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.AppContext;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.window.rom.RomDetector;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import io.reactivex.disposables.Disposable;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 服务器环境切换框
 */
public class FloatWindowManager {

    private static final String ROM_HUAWEI      = "huawei";
    private static final String ROM_MEIZU       = "meizu";
    private static final String ROM_MIUI        = "miui";
    private static final String ROM_OPPO        = "oppo";
    private static final String ROM_COMMON      = "common_rom";
    private static final String ROM_360 = "rom360";

    /**
     * Assigned in showFloatWindow and cleared by dismiss; the listener classes use it to update
     * and remove both windows.
     */
    WindowManager windowManager;
    Context appContext;
    /**
     * The draggable icon; inflated once and reused until dismiss sets it to null.
     */
    View floatView;
    /**
     * The panel window; inflated on the first showClickPanel and kept across dismiss.
     */
    View clickView;
    /**
     * Rebuilt on each showFloatWindow and then changed in place by dragging and by the snap
     * animation.
     */
    WindowManager.LayoutParams layoutParams;
    /**
     * Only assigned on the no-permission path of show, right before it is needed.
     */
    private ShowCallback resultCallback;
    
    /**
     * Runs on every showFloatWindow; the setters replace any listeners attached earlier.
     */
    private void bindFloatViewListeners(Context context) {
        floatView.setOnClickListener(new ReopenListener(this,context));
        // The touch listener decides whether a release counts as a click, so both listeners work
        // as a pair.
        floatView.setOnTouchListener(new TouchDragListener(this));
    }
    
    /**
     * Created in show on the calling thread, so messages posted by ConfigTask are handled on that
     * thread's looper.
     */
    private Handler handler;

    interface ShowCallback{
        void onPermissionResult(boolean success);
    }

    private boolean hasMeizuPermission(Context context) {
        return com.cybevia.android.lib_common.window.rom.MeizuRomHelper.checkFloatWindowPermission(context);
    }

    /**
     * Each request helper goes through requestPermissionForRom, which also reports to
     * resultCallback.
     */
    private void requestMeizuPermission(Context context) {
        requestPermissionForRom(context, ROM_MEIZU);
    }

    private boolean hasMiuiPermission(Context context) {
        return com.cybevia.android.lib_common.window.rom.MiuiRomHelper.checkFloatWindowPermission(context);
    }

    private void requestMiuiPermission(Context context) {
        requestPermissionForRom(context, ROM_MIUI);
    }

    private void requestOppoPermission(Context context){
        requestPermissionForRom(context, ROM_OPPO);
    }
    private boolean hasOppoPermission(Context context) {
        return com.cybevia.android.lib_common.window.rom.OppoRomHelper.checkFloatWindowPermission(context);
    }

    private boolean has360Permission(Context context) {
        return com.cybevia.android.lib_common.window.rom.Rom360Helper.checkFloatWindowPermission(context);
    }

    private void request360Permission(Context context) {
        requestPermissionForRom(context, ROM_360);
    }

        private static final String API_PATH = "/zjx/api/";

        /**
         * Holder idiom: INSTANCE is built the first time getInstance touches this class, and class
         * initialization ensures it is created only once, even across threads.
         */
        private static class InstanceHolder {
            @SuppressLint("StaticFieldLeak")
            private static final FloatWindowManager INSTANCE = new FloatWindowManager();
        }

        private FloatWindowManager() {
        }

        public static FloatWindowManager getInstance() {
            return InstanceHolder.INSTANCE;
        }

        /**
         * handler and appContext are set before branching, because ConfigTask and restoreFloatView
         * use them later. Without permission, the isShowAlertWindow preference is set to false and
         * the ROM-specific request runs.
         */
        public void show(Context context, ShowCallback callback){
            handler = new WindowHandler(this);
            appContext = context;
            if (hasPermission(context)) {
                showFloatWindow(context);
            } else {
                SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "isShowAlertWindow");
                sharedPreferencesHelper.put("isShowAlertWindow",false);
                
                // Must be assigned before the request, since requestPermissionForRom calls
                // resultCallback without a null check.
                resultCallback = callback;
                requestPermissionByRom(context);
            }
        }
    
    
    
    /**
     * 跳转系统的悬浮窗权限设置页面，action 通过反射从 Settings 中取得
     * @param context 用于启动页面的 Context
     */
    public void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The constant is a static field, hence get(null); if it is absent, NoSuchFieldException
        // propagates to the caller.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        String action = "";
        action = field.get(null).toString();
        Intent intent = new Intent(action);
        // NEW_TASK is required when the context is not an Activity, such as the service that calls
        // show.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI points the settings screen at this app's own entry.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
    
    /**
     * 是否拥有权限
     *
     * @param context  The context
     * @return The result
     */
    public boolean hasPermission(Context context) {
        // Below Android 6.0 the five listed ROMs use their own checks; every other case falls
        // through to checkOverlayPermission. A pre-6.0 device on none of those ROMs therefore gets
        // true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isMiuiRom()) {
                return hasMiuiPermission(context);
            } else if (RomDetector.isMeizuRom()) {
                return hasMeizuPermission(context);
            } else if (RomDetector.isHuaweiRom()) {
                return hasHuaweiPermission(context);
            } else if (RomDetector.is360Rom()) {
                return has360Permission(context);
            }else if (RomDetector.isOppoRom()) {
                return hasOppoPermission(context);
            }
        }
        
        return checkOverlayPermission(context);
    }
    
    /**
     * 尝试解决各类手机的权限问题
     *
     * @param context  The context
     */
    private void requestPermissionByRom(Context context) {
        // Below 6.0 on a ROM not listed here, no request is made and resultCallback is never
        // called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isMiuiRom()) {
                requestMiuiPermission(context);
            } else if (RomDetector.isMeizuRom()) {
                requestMeizuPermission(context);
            } else if (RomDetector.isHuaweiRom()) {
                requestHuaweiPermission(context);
            }else if (RomDetector.is360Rom()) {
                request360Permission(context);
            }else if (RomDetector.isOppoRom()) {
                requestOppoPermission(context);
            }
        } else {
            requestCommonRomPermission(context);
        }
    }
    
    
    /**
     * 魅族系统走魅族的申请方式；6.0 及以上跳转系统设置添加悬浮窗权限
     * @param context The context
     */
    private void requestCommonRomPermission(Context context) {
        // Meizu is tested first, so Meizu devices on 6.0 and later still use their own page; when
        // called from requestPermissionByRom, the SDK test is always true.
        if (RomDetector.isMeizuRom()) {
            requestMeizuPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionForRom(context, ROM_COMMON);
        }
    }
    
    /**
     * 魅族系统走魅族的检测方法；6.0 及以上通过反射调用 Settings.canDrawOverlays 检测
     * @param context The context
     * @return 是否拥有悬浮窗权限
     */
    private boolean checkOverlayPermission(Context context) {
        if (RomDetector.isMeizuRom()) {
            return hasMeizuPermission(context);
        }
        // result starts as true, so below 6.0, or when the reflective call throws, permission is
        // reported as granted.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class[] parameterTypes = {Context.class};
                // canDrawOverlays is static, so invoke is given a null receiver.
                result = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", parameterTypes).invoke(null, context);
            } catch (Exception e) {
                Log.e("TAG", Log.getStackTraceString(e));
            }
        }
        return result;
    }
    
    /**
     * ROM branches report true as soon as applyPermission returns, whether or not the user grants
     * anything. Only the common branch reports false, and only when openOverlaySettings throws. A
     * name matching no case does nothing.
     */
    private void requestPermissionForRom(Context context,String RomName){
        switch (RomName){
            case ROM_OPPO:
                com.cybevia.android.lib_common.window.rom.OppoRomHelper.applyPermission(context);
                resultCallback.onPermissionResult(true);
                break;
            case ROM_MEIZU:
                com.cybevia.android.lib_common.window.rom.MeizuRomHelper.applyPermission(context);
                resultCallback.onPermissionResult(true);
                break;
            case ROM_MIUI:
                com.cybevia.android.lib_common.window.rom.MiuiRomHelper.applyPermission(context);
                resultCallback.onPermissionResult(true);
                break;
            case ROM_HUAWEI:
                com.cybevia.android.lib_common.window.rom.HuaweiRomHelper.applyPermission(context);
                resultCallback.onPermissionResult(true);
                break;
            case ROM_360:
                com.cybevia.android.lib_common.window.rom.Rom360Helper.applyPermission(context);
                resultCallback.onPermissionResult(true);
                break;
            case ROM_COMMON:
                try {
                    openOverlaySettings(context);
                    resultCallback.onPermissionResult(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onPermissionResult(false);
                }
                break;
        }
    }
    
    @SuppressLint("CheckResult")
    private void showFloatWindow(Context context){

        // Fetched again on every show, because dismiss sets windowManager to null.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (floatView == null) {
            // Inflated with a null parent because the view becomes the root of its own window.
            floatView = LayoutInflater.from(context).inflate(R.layout.alert_window_layuot, null);
        }
        
        bindFloatViewListeners(context);

        //设置float窗体的布局信息
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0开始使用这个
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // 8.0以下
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    
        // NOT_TOUCH_MODAL lets touches outside the icon reach the app below, and NOT_FOCUSABLE
        // keeps the icon from taking key input.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = 200;
        layoutParams.height = 200;
        // Puts the 200 px icon flush with the right edge at the top; on a 1080 px wide display, x
        // is 1080 - 200 = 880.
        layoutParams.x = windowManager.getDefaultDisplay().getWidth()- 200;
        layoutParams.y = 0;

        // The attached check stops a repeated show from adding the same view twice; an addView
        // failure is caught and the icon simply does not appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !floatView.isAttachedToWindow()){
            try {
                windowManager.addView(floatView, layoutParams);
            } catch (Exception e) {
            }
        }
    }

    /*点了小图标之后，显示功能列表*/
    final void showClickPanel(Context context) {

        // clickView is reused on later taps, and bindClickPanelViews replaces its listeners each
        // time.
        if (clickView == null) {
            clickView = LayoutInflater.from(context).inflate(R.layout.alert_window_click_layuot, null);
        }

        WindowManager.LayoutParams panelParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0开始使用这个
            panelParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // 8.0以下
            panelParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        panelParams.format = PixelFormat.RGBA_8888;
        // The panel sits vertically centred against the right edge, with its width taken from the
        // dp_200 dimension and its height wrapping its content.
        panelParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Without NOT_FOCUSABLE the panel can take key focus, which typing into the server address
        // field needs.
        panelParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        panelParams.width = context.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        panelParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Uses the windowManager set by showFloatWindow, so the icon must have been shown first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && clickView!= null && !clickView.isAttachedToWindow()){
            windowManager.addView(clickView, panelParams);
        }
    
        // The icon is hidden with GONE rather than removed; BackClickListener and restoreFloatView
        // make it visible again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && floatView!= null && floatView.isAttachedToWindow()){
            floatView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Handles message 66 by restoring the icon. It holds the manager through a WeakReference and
     * drops the message if the reference has been cleared. The no-argument Handler constructor
     * binds it to the current thread's Looper.
     */
    static class WindowHandler extends Handler {
    
        WeakReference<FloatWindowManager> ownerRef;
    
        public WindowHandler(FloatWindowManager owner) {
            super();
            ownerRef = new WeakReference<>(owner);
        }
    
        @Override
        public void handleMessage(Message msg) {
            FloatWindowManager owner = ownerRef.get();
            switch (msg.what) {
                case 66:
                    if (owner != null){
                        owner.restoreFloatView();
                    }
                    break;
                default:  break;
            }
        }
    }
    
    final void updateFloatLayout() {/*更新悬浮view*/
        // Does nothing before show, after dismiss or while the icon is detached, so drag and
        // animation callbacks need no checks of their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && floatView != null && layoutParams != null && floatView.isAttachedToWindow()){
            windowManager.updateViewLayout(floatView, layoutParams);
        }
    }

    private boolean hasHuaweiPermission(Context context) {
        return com.cybevia.android.lib_common.window.rom.HuaweiRomHelper.checkFloatWindowPermission(context);
    }

    private void requestHuaweiPermission(Context context) {
        requestPermissionForRom(context, ROM_HUAWEI);
    }
    
    /**
     * True when either the icon or the panel is attached; below KitKat the result is always false.
     */
    public boolean isFloatShowing(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && floatView != null && floatView.isAttachedToWindow()){
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && clickView != null && clickView.isAttachedToWindow()){
            return true;
        }
        return false;
    }
    
    /**
     * Wires every panel control and must be called after showClickPanel. Each call creates a new
     * single-thread scheduler, which the three environment listeners share.
     */
    final void bindClickPanelViews(Context context) {

        TextView userTv = clickView.findViewById(R.id.aw_user_tv);
        TextView memberTv = clickView.findViewById(R.id.aw_memeber_tv);

        TextView changeNetTv = clickView.findViewById(R.id.aw_change_net_tv);
        ConstraintLayout changeNetLayout = clickView.findViewById(R.id.aw_change_net_cl);
        changeNetTv.setOnClickListener(new ToggleVisibilityListener(this,changeNetLayout));
        
        final String storedBaseUrl = UserPrefs.getInstance().getBaseUrl();

        String  baseUrl = TextUtils.isEmpty(storedBaseUrl) ?
                            AppContext.sharedValue : storedBaseUrl;
    
        if (baseUrl.contains("test")) {
            changeNetTv.setText("切换环境（当前线下）");
        }else if (baseUrl.contains("192")) {
            changeNetTv.setText("切换环境（当前自定义）");
        }else {
            changeNetTv.setText("切换环境（当前线上）");
        }

        ImageView closeIv = clickView.findViewById(R.id.aw_close_iv);
        
        closeIv.setOnClickListener(new CloseListener(this,context));
    
        TextView debugEnvTv = clickView.findViewById(R.id.aw_environment_debug_tv);
        TextView onlineEnvTv = clickView.findViewById(R.id.aw_environment_onLine_tv);
        TextView uploadLogTv = clickView.findViewById(R.id.aw_upload_log_tv);
        TextView phoneInfoTv = clickView.findViewById(R.id.aw_phone_info_tv);
        TextView activityNameTv = clickView.findViewById(R.id.aw_cur_activity_name_tv);
        TextView toMainTv = clickView.findViewById(R.id.aw_to_main_tv);
    
        EditText serverUrlEt = clickView.findViewById(R.id.aw_environment_custom_et);
        /*测试环境 配置服务器的地址*/
        serverUrlEt.setText("192.168.2.156:8000");
        
        Button editServerUrlBt = clickView.findViewById(R.id.aw_environment_cuntom_bt);
    
        userTv.setOnClickListener(new UserClickListener(this));
        memberTv.setOnClickListener(new MemberClickListener(this));
            
        View backIv = clickView.findViewById(R.id.aw_back_iv);
        backIv.setOnClickListener(new BackClickListener(this));
    
        ScheduledExecutorService scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
    
        //切换为测试环境
        debugEnvTv.setOnClickListener(new DebugEnvListener(this, scheduledThreadPool));
    
        //切换为线上环境
        onlineEnvTv.setOnClickListener(new OnlineEnvListener(this, scheduledThreadPool));
    
        //获得焦点
        serverUrlEt.setOnClickListener(new EditTextFocusListener(this,serverUrlEt));
    
        //切换为自定义环境
        editServerUrlBt.setOnClickListener(new ServerUrlListener(this, serverUrlEt, scheduledThreadPool));
        
        uploadLogTv.setOnClickListener(new UploadLogListener(this));
    
        //获取当前顶层（栈顶）的activity名
        activityNameTv.setOnClickListener(new ActivityNameListener(this, context, activityNameTv));
        toMainTv.setOnClickListener(new ToMainListener(this));
        
        //获取手机信息
        phoneInfoTv.setOnClickListener(new PhoneInfoListener(this,phoneInfoTv,context));
    }
    
    /*清除悬浮框*/
    public void dismiss() {
        // Acts only if the icon was shown. It removes both attached windows and nulls
        // windowManager and floatView, so the next show inflates a new icon while clickView is
        // kept.
        if (windowManager != null && floatView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && floatView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(floatView);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && clickView!= null && clickView.isAttachedToWindow()){
                windowManager.removeViewImmediate(clickView);
            }
            windowManager = null;
            floatView = null;
            if (disposable != null && disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }
    
    private Disposable disposable;
    private boolean initialized = false;
    
    /**
     * Reached through WindowHandler after ConfigTask has rebuilt the HTTP client. It reruns
     * AppInitializer with the saved context, shows the icon and removes the panel, returning the
     * overlay to its collapsed state.
     */
    private void restoreFloatView(){
        AppInitializer.init(appContext);
        // The reset clears the "url" table, so the chosen server is stored again after it.
        UserPrefs.getInstance().setBaseUrl(serverUrl);
        if (floatView!= null){
            floatView.setVisibility(View.VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && clickView!= null && clickView.isAttachedToWindow()) {
            windowManager.removeViewImmediate(clickView);
        }
    }
    
    /**
     * Runs on a scheduler thread about one second after an environment button is tapped. It
     * rebuilds HttpManager with the global headers, serverUrl as the base URL, and the Stetho and
     * body-level logging interceptors, then posts message 66. If setup throws, the error is
     * printed, no message is sent and the panel stays open.
     */
    public class ConfigTask extends TimerTask{
        @Override
        public void run() {
            try {
                
                HttpManager.init(appContext);
                HttpManager.getConfig()
                        .setGlobalHeaders(HttpHeaders2.buildHeaders(appContext))// 全局公共头
                        .setBaseUrl(serverUrl)// 设置请求的服务器域名
                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            
                
                // Hands control to the handler's thread, so restoreFloatView touches views there
                // rather than on the scheduler thread.
                handler.sendEmptyMessageAtTime(66, 80L);
            
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    
    /**
     * Chosen base URL. Environment listeners write it before scheduling ConfigTask; ConfigTask and
     * restoreFloatView read it. It is null until one of the listeners runs.
     */
    String serverUrl;
}
