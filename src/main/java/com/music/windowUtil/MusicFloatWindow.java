/*
 * Shows a draggable overlay with the current track's cover, title, progress and play, previous,
 * next and close buttons, as one instance per process. show first checks overlay permission and
 * opens vendor-specific or standard settings screens when it is missing. With permission, it
 * inflates the layout, adds it hidden to the WindowManager, syncs the UI with the player and
 * registers app-lifecycle hooks. The separate listener classes share state through package-private
 * fields such as floatView, layoutParams, endLayout, countdown and isDragged. A tap expands the
 * end panel with a width animation, a three-second timer collapses it again, and dismiss removes
 * the window.
 */
package com.music.windowUtil;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.playback.PlaybackStage;
import com.music.TimerTaskManager;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.MusicServiceFactory;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.glide.GlideUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.progress.NormalCircleProgressView;
import com.cybevia.android.lib_common.window.rom.HuaweiRomHelper;
import com.cybevia.android.lib_common.window.rom.MeizuRomHelper;
import com.cybevia.android.lib_common.window.rom.MiuiRomHelper;
import com.cybevia.android.lib_common.window.rom.OppoRomHelper;
import com.cybevia.android.lib_common.window.rom.Rom360Helper;
import com.cybevia.android.lib_common.window.rom.RomDetector;
import com.pelnotro.better.lib_middle_audio.R;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 音乐悬浮窗
 **/
public class MusicFloatWindow {

    /**
     * 原生默认的Android 6.0 以上的window权限判断以及申请方式
     */
    private static final String COMMON_ROM = "common_rom";
    /**
     * 小米rom权限申请
     */
    private static final String MIUI = "miui";
    /**
     * 华为rom的权限申请
     */
    private static final String HUAWEI = "huawei";
    /**
     * 魅族rom的权限申请
     */
    private static final String MEIZU = "meizu";
    /**
     * Oppo rom的权限申请
     */
    private static final String OPPO = "oppo";
    /**
     * 360 rom的权限申请
     */
    private static final String ROM_360 = "rom360";
    
    /**
     * Root overlay view. It is null before the first createWindow and after dismiss, and that null
     * is what makes the next createWindow inflate a fresh layout.
     */
    View floatView;
    /**
     * Window position and size. The drag listener and the expand/collapse code write it, and
     * updateLayout pushes it to the WindowManager.
     */
    WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    
    private ImageView closeView;
    private ImageView controllerView;
    private ImageView previousView;
    private ImageView nextView;
    private TextView titleView;
    private ImageView coverView;
    /**
     * Expandable panel holding the controls. Its width animates between 0 and the dp_370
     * dimension, and its visibility tells an expanded window from a collapsed one.
     */
    ConstraintLayout endLayout;
    // 自动收起 Timer
    private CountDownTimer collapseTimer;
    // 自动收起计时
    int countdown;
    NormalCircleProgressView progressView;
    private TimerTaskManager progressTimer;
    
    private Context appContext;
    
    private Handler handler;
    private ResultCallback resultCallback;
    private Disposable disposable;
    
    /**
     * Written only by DragTouchListener and read there on the up event to tell taps from drags.
     */
    boolean isDragged;
    
    private String romName;
    private boolean initialized = false;
    /**
     * Navigator for the current song type, rebuilt on every previous/next action and every icon
     * refresh.
     */
    private com.music.PlaylistNavigator playOrder;
    
    /**
     * Only toggles visibility, so it does nothing before createWindow or after dismiss, when
     * floatView is null.
     */
    public void show() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * INVISIBLE keeps the view attached, so show can bring it back without adding it to the
     * WindowManager again.
     */
    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * The view-level attachment check needs KitKat. Below it this method reports false, so show
     * calls createWindow every time.
     */
    public boolean isAttachedToWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (floatView != null && floatView.isAttachedToWindow()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only an attached view is updated, since WindowManager rejects layout updates for views it
     * does not hold. Callers change layoutParams first and then call this.
     */
    void updateLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (floatView != null && layoutParams != null && floatView.isAttachedToWindow())
                windowManager.updateViewLayout(floatView, layoutParams);
        }
    }
    
    /**
     * Clears the player for the current song type first. It then removes the view synchronously
     * and drops both references, so the next show rebuilds the window from scratch.
     */
    public void dismiss() {
        if (MusicInfoLiveData.getInstance().getValue() != null) {
            new MusicServiceFactory().createService(MusicInfoLiveData.getInstance().getValue().getType()).clearPlayer();
        }
        if (windowManager != null && floatView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (floatView.isAttachedToWindow()) {
                    windowManager.removeViewImmediate(floatView);
                }
            }
            windowManager = null;
            floatView = null;
            if (disposable != null && disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
    
    /**
     * Reached through the WeakHandler message. It initialises AppInitializer with the stored app
     * context before revealing the view.
     */
    private void showWindow() {
        AppInitializer.init(appContext);
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Asks a freshly created navigator for the id before the current songListId and plays it
     * through the service for the same song type. Nothing happens when no song is current or no
     * navigator exists for the type.
     */
    void playPrevious() {
        if (MusicInfoLiveData.getInstance().getValue() == null) {
            return;
        }
        // 当前的模式是当前播放类型的模式 每次进入模式应该重置
        int songType = MusicInfoLiveData.getInstance().getValue().getType();
        playOrder = new MusicServiceFactory().createHelper(songType, appContext);
        if (playOrder == null) {
            return;
        }
        int currentSongId = MusicInfoLiveData.getInstance().getValue().getSongListId();
        new MusicServiceFactory().createService(songType).playById(appContext, playOrder.getPreviousId(currentSongId));
    }
    
    /**
     * Same flow as playPrevious, using getNextId instead.
     */
    void playNext() {
        if (MusicInfoLiveData.getInstance().getValue() == null) {
            return;
        }
        // 当前的模式是当前播放类型的模式 每次进入模式应该重置
        int songType = MusicInfoLiveData.getInstance().getValue().getType();
        playOrder = new MusicServiceFactory().createHelper(songType, appContext);
        if (playOrder == null) {
            return;
        }
        int currentSongId = MusicInfoLiveData.getInstance().getValue().getSongListId();
        new MusicServiceFactory().createService(songType).playById(appContext, playOrder.getNextId(currentSongId));
    }
    
    /**
     * Holds the window only through a weak reference, so the handler does not keep it reachable.
     * Message 0x42 shows the window if it still exists.
     */
    static class WeakHandler extends Handler {
        WeakReference<MusicFloatWindow> ownerRef;
        
        public WeakHandler(MusicFloatWindow owner) {
            ownerRef = new WeakReference<>(owner);
        }
        
        @Override
        public void handleMessage(Message msg) {
            MusicFloatWindow owner = ownerRef.get();
            switch (msg.what) {
                case 0x42:
                    if (null != owner)
                        owner.showWindow();
                    break;
                
            }
        }
    }
    
    
    /**
     * Shows the panel at width 0 and grows it to dp_370, then starts or restarts the auto-collapse
     * timer. DragTouchListener widens the window itself to dp_494 right after calling this.
     */
    void expand(Context context) {
        endLayout.setVisibility(View.VISIBLE);
        int startWidth = 0;
        int endWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_370);
        
        createWidthAnimator(context, endLayout, startWidth, endWidth).start();
        startCollapseTimer(context);
    }
    
    /**
     * Shrinks the given view from dp_370 to 0. CollapseEndListener then hides it and narrows the
     * window to dp_128.
     */
    void animateCollapse(Context context, View view) {
        int startWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_370);
        int endWidth = 0;
        
        ValueAnimator animator = createWidthAnimator(context, view, startWidth, endWidth);
        animator.addListener(new CollapseEndListener(this, view, context));
        animator.start();
    }
    
    /**
     * Uses linear interpolation and the animator's default duration. WidthAnimatorListener applies
     * each frame's value as the view's width.
     */
    private ValueAnimator createWidthAnimator(Context context, View view, int startWidth, int endWidth) {
        ValueAnimator animator = ValueAnimator.ofInt(startWidth, endWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new WidthAnimatorListener(this, view));
        return animator;
    }
    
    /**
     * Cancelling the previous timer makes each expansion restart the full delay instead of
     * collapsing early. A countdown of 3 gives 3 * 1000 = 3000 ms, with a tick every 1000 ms.
     */
    private void startCollapseTimer(Context context) {
        countdown = 3;
        if (collapseTimer != null) {
            collapseTimer.cancel();
        }
        
        collapseTimer = new AutoCollapseTimer(this, countdown * 1000, 1000, context);
        collapseTimer.start();
    }
    
    
    // 更新上一首/下一首按钮状态
    private void updatePlayModeIcons() {
        List<MusicListBean> musicList = AllMusicLiveData.getInstance().getValue();
        MusicListBean musicBean = MusicInfoLiveData.getInstance().getValue();
        // Returns without touching the icons when the list is empty or no song is current.
        if (StringUtils.isEmpty(musicList) || musicBean == null) {
            return;
        }
        int songType = musicBean.getType();
        int currentSongId = musicBean.getSongListId();
        // Mode 100 is also the default when nothing is stored. In that mode both buttons stay
        // enabled whatever the position.
        int mode = new SharedPreferencesHelper(appContext, "music_sp").getInt("play_mode", 100);
        MusicServiceFactory serviceFactory = new MusicServiceFactory();
        playOrder = serviceFactory.createHelper(songType,appContext);
        if (mode == 100) {
            nextView.setClickable(true);
            previousView.setClickable(true);
            previousView.setImageResource(R.drawable.music_alert_previous_icon);
            nextView.setImageResource(R.drawable.music_alert_next_icon);
        } else if (playOrder != null) {
            int previousId = playOrder.getPreviousId(currentSongId);
            int nextId = playOrder.getNextId(currentSongId);
            // Previous is greyed out and made unclickable when the navigator's previous id equals
            // the last list entry's id, e.g. list ids 5, 7, 9 with previous id 9. Next is checked
            // the same way against the first entry.
            if (previousId == musicList.get(musicList.size() - 1).getSongListId()) {
                previousView.setImageResource(R.drawable.music_alert_previous_unclicked_icon);
                previousView.setClickable(false);
            } else {
                previousView.setClickable(true);
                previousView.setImageResource(R.drawable.music_alert_previous_icon);
            }
            if (nextId == musicList.get(0).getSongListId()) {
                nextView.setImageResource(R.drawable.music_alert_next_unclicked_icon);
                nextView.setClickable(false);
            } else {
                nextView.setClickable(true);
                nextView.setImageResource(R.drawable.music_alert_next_icon);
            }
        }
    
    }
    
    /**
     * Must run before showPlaying or showPaused, since both use progressTimer, which is created
     * here once and then reused. The current stage is applied at once so the icons match before
     * the first change event arrives.
     */
    private void initPlaybackListeners() {
        if (progressTimer == null) {
            progressTimer = new TimerTaskManager();
        }
        
        progressTimer.setCallback(new ProgressUpdater(this));
        
        // 判断当前的播放状态
        if (com.lzx.starrysky.StarrySky.playbackState().getValue() != null) {
            PlaybackStage stateInfo = com.lzx.starrysky.StarrySky.playbackState().getValue();
            if (stateInfo.getStage().equals("PLAYING")) {
                showPlaying();
            } else {
                showPaused();
            }
        }
        // 播放状态监听
        com.lzx.starrysky.StarrySky.with().addPlayerEventListener(new PlayStateListener(this), "musicWindow");
    }
    
    /**
     * Starts progress polling and fills in the cover, title and previous/next state from the
     * player's now-playing song. Each view is skipped while it is not bound.
     */
    final void showPlaying() {
        progressTimer.startTimer();
        SongInfo songInfo = com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo();
        if (null != controllerView) {
            controllerView.setImageResource(R.drawable.music_alert_pause_icon);
        }
        
        if (null != coverView) {
            GlideUtils.loadImage(appContext, songInfo.getSongCover(), coverView);
        }
        
        if (null != titleView) {
            titleView.setText(songInfo.getSongName());
        }
        updatePlayModeIcons();
    }
    
    /**
     * Switches to the play icon and stops progress polling, which leaves the bar at its last
     * value.
     */
    final void showPaused() {
        if (null != controllerView) {
            controllerView.setImageResource(R.drawable.music_alert_start_icon);
        }
        progressTimer.stopTimer();
    }
    
    /**
     * Each button gets its own listener class, which forwards the click to this window.
     */
    private void bindClickListeners(Context context) {
        controllerView.setOnClickListener(new PlayPauseClickListener(this));
        
        nextView.setOnClickListener(new NextClickListener(this));
        
        previousView.setOnClickListener(new PreviousClickListener(this));
        
        closeView.setOnClickListener(new CloseClickListener(this));
    }
    
    private void bindDragListener(Context context) {
        floatView.setOnTouchListener(new DragTouchListener(this, context));
    }
    
    /**
     * Holder class whose static field is created when getInstance is first called. With the
     * private constructor, this gives one window per process.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        final private static MusicFloatWindow INSTANCE = new MusicFloatWindow();
    }
    
    private MusicFloatWindow() {
    }
    
    public static MusicFloatWindow getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    /**
     * Opens the system overlay settings screen for this package. FLAG_ACTIVITY_NEW_TASK is needed
     * because the context may not be an Activity. The action constant is read by reflection, so
     * reflective exceptions propagate to the caller.
     */
    public void requestOverlayPermission(Context context) throws NoSuchFieldException, IllegalAccessException {
        Field actionManageOverlayPermissionField = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        
        String value = actionManageOverlayPermissionField.get(null).toString();
        Intent intent = new Intent(value);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
    
    @SuppressLint("CheckResult")
    private void createWindow(final Context context) {
        // Reuses an existing floatView but always rebinds views and listeners and builds fresh
        // layout params, so a repeat call resets the position and width.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (floatView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            floatView = inflater.inflate(R.layout.window_music_alert_layout, null);
        }
        
        coverView = floatView.findViewById(R.id.music_alert_big_cover);
        closeView = floatView.findViewById(R.id.music_alert_big_close);
        controllerView = floatView.findViewById(R.id.music_alert_big_controller);
        nextView = floatView.findViewById(R.id.music_alert_big_next);
        previousView = floatView.findViewById(R.id.music_alert_big_previous);
        titleView = floatView.findViewById(R.id.music_alert_big_title);
        progressView = floatView.findViewById(R.id.music_alert_big_progress);
        endLayout = floatView.findViewById(R.id.music_alert_big_end_layout);
        
        bindDragListener(context);
        bindClickListeners(context);
        
        layoutParams = new WindowManager.LayoutParams();
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        
        // The window never takes key focus, and touches outside it go to the windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        
        layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.dp_128);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Starts near the right edge: on a 1080 px wide display x is 880. Gravity LEFT|TOP makes x
        // and y offsets from the top-left corner.
        layoutParams.x = windowManager.getDefaultDisplay().getWidth() - 200;
        layoutParams.y = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!floatView.isAttachedToWindow()) {
                try {
                    // Failures while adding are swallowed, so setup continues to the listeners
                    // even when the view is not on screen.
                    windowManager.addView(floatView, layoutParams);
                } catch (Exception e) {}
            }
        }
        initPlaybackListeners();
        try {
            // 注意可以过滤自己不想要悬浮播放图标的页面
            Class unShowClass1 = Class.forName("com.music.MusicActivity");
            Class unShowClass2 = Class.forName("com.pelnotro.better.module_literacy.special.view.SpecialAudioDetailActivity");
            Class[] unShowClasses = new Class[]{unShowClass1, unShowClass2};
            new FloatLifecycle(appContext.getApplicationContext(), false, unShowClasses,  new FloatLifecycleHandler(this));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The window starts hidden and becomes visible only through show(), the lifecycle handler
        // or the WeakHandler message.
        hide();
    }

    /**
     * 展示当前播放音频文件信息的悬浮窗
     *
     * @param callback 权限申请结果回调
     */
    public void show(Context context, ResultCallback callback) {
        // With permission, the window is created on first use, or only the playback listeners are
        // registered again when it is already attached. Without permission, the callback is stored
        // for requestPermissionForRom and the request flow starts instead.
        handler = new WeakHandler(this);
        this.appContext =context;
        if (hasOverlayPermission(context)) {
            if (!isAttachedToWindow()) {
                createWindow(context);
            } else {
                initPlaybackListeners();
            }
        } else {
            resultCallback = callback;
            requestRomPermission(context);
        }
    }

    /**
     *  ROM权限适配大全
     * @param context
     */
    private void requestRomPermission(final Context context) {
        // Below M the RomDetector checks run in a fixed order and the first match wins. When none
        // matches, nothing is requested and the callback is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0才用动态权限
            if (RomDetector.isMiuiRom()) {
                requestMiuiPermission(context);
            } else if (RomDetector.isMeizuRom()) {
                requestMeizuPermission(context);
            } else if (RomDetector.isHuaweiRom()) {
                requestHuaweiPermission(context);
            } else if (RomDetector.is360Rom()) {
                requestRom360Permission(context);
            } else if (RomDetector.isOppoRom()) {
                requestOppoPermission(context);
            }
            return;
        }
        requestCommonPermission(context);
    }
    /**
     * ROM厂商权限申请
     * @param context
     */
    private void requestMeizuPermission(Context context) {
        requestPermissionForRom(context, MEIZU);
    }
    private void requestMiuiPermission(Context context) {
        requestPermissionForRom(context, MIUI);
    }
    private void requestHuaweiPermission(Context context) {
        requestPermissionForRom(context, HUAWEI);
    }
    private void requestOppoPermission(Context context) {
        requestPermissionForRom(context, OPPO);
    }
    private void requestRom360Permission(Context context) {
        requestPermissionForRom(context, ROM_360);
    }
    /**
     * Android 6.0以上申请
     * @param context
     */
    private void requestCommonPermission(final Context context) {
        // Even on M and later, the isMeizuRom case uses its vendor helper instead of the standard
        // settings screen.
        if (RomDetector.isMeizuRom()) {
            requestMeizuPermission(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissionForRom(context, COMMON_ROM);
            }
        }
    }
    /**
     * Receives the outcome of a permission request started from show.
     */
    public interface ResultCallback {
        /**
         * @param granted true:权限被允许,false权限没有被允许
         */
        void onResult(boolean granted);
    }
    
    /**
     * ROM权限判断
     * @param context
     * @return
     */
    public boolean hasOverlayPermission(Context context) {
        //如果系统版本低于23，走这里
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M the first matching vendor check decides. With no match, or from M on, the
            // default check is used.
            if (RomDetector.isMiuiRom()) {
                return checkMiuiPermission(context);
            } else if (RomDetector.isMeizuRom()) {
                return checkMeizuPermission(context);
            } else if (RomDetector.isHuaweiRom()) {
                return checkHuaweiPermission(context);
            } else if (RomDetector.is360Rom()) {
                return checkRom360Permission(context);
            } else if (RomDetector.isOppoRom()) {
                return checkOppoPermission(context);
            }
        }
        return checkDefaultOverlayPermission(context);
    }
    /**
     * 请求ROM厂商的window 权限判断
     * @param context
     * @param tag
     */
    private void requestPermissionForRom(Context context, String tag) {
        // Maps the tag to a helper. An unknown tag leaves type at -1, so no case runs and the
        // callback is not called. Each vendor case reports true as soon as its helper returns.
        // Only the standard path can report false, when the reflective request throws.
        int type = -1;
        switch (tag){
            case MIUI:
                type = 3;
                break;
            case HUAWEI:
                type = 1;
                break;
            case MEIZU:
                type = 2;
                break;
            case OPPO:
                type = 4;
                break;
            case ROM_360:
                type = 0;
                break;
            case COMMON_ROM:
                type = 5;
                break;
        }
        switch (type) {
            case 0:
                Rom360Helper.applyPermission(context);
                resultCallback.onResult(true);
                break;
            case 1:
                HuaweiRomHelper.applyPermission(context);
                resultCallback.onResult(true);
                break;
            case 2:
                MeizuRomHelper.applyPermission(context);
                resultCallback.onResult(true);
                break;
            case 3:
                MiuiRomHelper.applyPermission(context);
                resultCallback.onResult(true);
                break;
            case 4:
                OppoRomHelper.applyPermission(context);
                resultCallback.onResult(true);
                break;
            case 5:
                try {
                    requestOverlayPermission(context);
                    resultCallback.onResult(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onResult(false);
                }
                break;
        }
    }
    // ROM权限申请判断
    private boolean checkDefaultOverlayPermission(Context context) {
        // The isMeizuRom case defers to its vendor check. Otherwise the result starts as true, so
        // below M, or when the reflective call throws, the window counts as permitted.
        if (RomDetector.isMeizuRom()) {
            return checkMeizuPermission(context);
        }
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                // Settings.canDrawOverlays is called by reflection, and its boolean result decides
                // the outcome.
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                Log.e("TAG", Log.getStackTraceString(e));
            }
        }
        return result;
    }
    /**
     * Each vendor check delegates straight to the matching helper's checkPermission.
     */
    private boolean checkMiuiPermission(Context context) {
        return MiuiRomHelper.checkPermission(context);
    }
    
    private boolean checkHuaweiPermission(Context context) {
        return HuaweiRomHelper.checkPermission(context);
    }
    
    private boolean checkMeizuPermission(Context context) {
        return MeizuRomHelper.checkPermission(context);
    }

    private boolean checkOppoPermission(Context context) {
        return OppoRomHelper.checkPermission(context);
    }

    private boolean checkRom360Permission(Context context) {
        return Rom360Helper.checkPermission(context);
    }
    
}
