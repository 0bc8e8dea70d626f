package com.pelnotro.learnbetter.module_main.view;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECEIVE_SMS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.dialog.UpdateProgressDialog;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.service.DownloadService;
import com.cybevia.android.lib_common.socket.WebSocketManager;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.AppInfoUtil;
import com.cybevia.android.lib_common.utils.LocationHelper;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.VersionUtils;
import com.cybevia.android.lib_common.window.WindowShowService;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.dialog.UpdateVersionDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Splash entry point. It requests the runtime permissions, checks the app version, then sends the
 * user to login or the main screen. The shared intent carries the chosen target and extras until
 * navigation.
 */
@RuntimePermissions
public class SplashActivity extends BaseActivity<MainContracts.MainView, SplashPresenter> implements MainContracts.MainView {
    /**
     * Created in prepareAndRequestPermissions before any request goes out. Every navigation path
     * calls setClass on it, so it must not be null by then.
     */
    private
    Intent intent;
    private int forceUpdate;
    private String androidVersion;
    private String updateDescription;
    private String updateTime;
    String apkUrl;
    File apkFile;
    @MethodName(isShowProgress = false, url = "checkRegisterStatus", path = "user", responseType = 2)
    String registerStatusCheck;
    @MethodName(isShowProgress = false, url = "checkAccountAuth", responseType = 2, path = "user")
    String accountAuthCheck;
    @MethodName(isShowProgress = false, url = "stat", responseType = 2, path = "padAddr")
    String padStat;
    @MethodName(isShowProgress = false, url = "versionInfo", path = "user", requestType = 3)
    String versionInfoRequest;
    boolean pending;
    private AlertDialog settingsDialog;
    private AlertDialog rejectDialog;
    private AlertDialog rationaleDialog;
    UpdateVersionDialog updateDialog;
    boolean receiverRegistered;
    /**
     * Registered only while offline, in checkNetworkAndStart. receiverRegistered tracks this so
     * onDestroy unregisters it at most once.
     */
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    private ServiceConnection downloadConnection;
    UpdateProgressDialog progressDialog;

    /**
     * Reuses one connection object so that unbindDownloadService unbinds the same instance that
     * was bound.
     */
    private void bindDownloadService() {
        if (downloadConnection == null) {
            downloadConnection = new SplashServiceConnection(this);
        }
        bindService(new Intent(context, DownloadService.class), downloadConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * When online, binds the download service and shows a non-cancelable progress dialog. When
     * offline, it only listens for connectivity changes and shows a toast.
     */
    final void checkNetworkAndStart() {
        if (NetworkUtils.isConnected()) {
            bindDownloadService();
            showProgressDialog();
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkReceiver, filter);
            // onDestroy reads this flag. Unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            receiverRegistered = true;
            ToastUtils.showShort(context, "请检查您的网络状态");
        }
    }

    /**
     * The intent must exist before the permission flow starts, because every later callback ends
     * in navigation through it.
     */
    private void prepareAndRequestPermissions() {
        intent = new Intent();
        PermissionHelper.requestPermissions(this);
    }

    private void requestAccountAuth() {
        Map<String, String> params = new HashMap<>(4);
        presenter.loadOverview(params);
    }

    private void requestRegisterStatus() {
        Map<String, String> params = new HashMap<>(4);
        presenter.sendSilentRequest(params);
    }

    /**
     * appType is 2 when that package is installed and 0 otherwise. It is sent as a JSON body to
     * user/versionInfo.
     */
    final void requestVersionInfo() {
        int appType = 0;
        if (AppInfoUtil.isAppInstalled(context, "com.milalio.ai.settings")) {
            appType = 2;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appType", String.valueOf(appType));
        presenter.commitRecord(params);
    }

    private void showProgressDialog() {
        progressDialog = new UpdateProgressDialog.Builder(context)
                .setCancelable(false).setWidthRatio(0.8f).build();
        progressDialog.show();
    }

    /**
     * On Android P and later there is no transition animation; older versions slide in from the
     * left. The splash always finishes, so back does not return to it.
     */
    private void navigateAndFinish() {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        finish();
    }

    /**
     * With no token, goes straight to login. With a token and a network, asks for the register
     * status first. With a token but no network, it initializes the app and HTTP headers before
     * opening login.
     */
    final void checkLoginAndNavigate() {
        if (StringUtils.isEmpty(UserPrefs.getInstance().getToken())) {
            intent.setClass(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            } else {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            finish();
        } else if (NetworkUtils.isConnected()) {
            requestRegisterStatus();
        } else {
            AppInitializer.init(context);
            HttpManager.getInstance().setHeaders(HttpHeaders2.create(context));
            intent.setClass(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            } else {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            finish();
        }
    }

    /**
     * Unbinds the download service and clears the connection, so a second call does nothing.
     */
    final void unbindDownloadService() {
        if (downloadConnection != null) {
            unbindService(downloadConnection);
            downloadConnection = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.main_splash_include)
                .statusBarColor(R.color.transparent).navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * A null body counts as "no update" and continues to the login check.
     */
    @Override
    public void showDataBean(DataBean dataBean) {
        if (dataBean != null) {
            String currentVersion = AppInfoUtil.getVersionName(context);
            androidVersion = dataBean.getAndroidVersion();
            // When this check passes, the method returns without navigating and the splash stays
            // open.
            if (com.vise.utils.assist.Check.isEmpty(androidVersion)) {
                return;
            }
            // Only a result of exactly -1 shows the update dialog. Any other result continues to
            // the login check.
            int result = VersionUtils.compare(androidVersion, currentVersion);
            // Stored before the branch, so it is set whether or not an update is offered.
            apkUrl = dataBean.getApkUrl();
            if (result == -1) {
                forceUpdate = dataBean.getForceUpdate();
                updateDescription = dataBean.getUpdateDescription();
                updateTime = dataBean.getUpdateTime();
                showUpdateDialog(androidVersion, updateDescription, forceUpdate);
            } else {
                checkLoginAndNavigate();
            }
        } else {
            checkLoginAndNavigate();
        }
    }

    @Override
    public void showProgress(Object object) {
        // The value arrives as a Double from generic JSON parsing. It is unboxed and then
        // truncated, for example 2.0 becomes 2. Any other runtime type throws ClassCastException.
        int type = (int) (double) object;
        // 0 leads on to the account auth check. Any other value opens login with that number as
        // loginType.
        if (type == 0) {
            requestAccountAuth();
        } else {
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("loginType", type);
            navigateAndFinish();
        }
    }

    /**
     * Success of the GPS stat upload is delivered here and changes nothing on screen.
     */
    @Override
    public void showError(Object object) {
    }

    @Override
    public void showResult(Object object) {
        // Throws if the response is not a Boolean. False opens login in activation-code mode
        // (loginType 2, isFinished). True opens MainActivity.
        boolean auth = (boolean) object;
        if (!auth) {
            ToastUtils.showShort(context, "您还没有学习权限、请输入学习卡激活码");
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("loginType", 2);
            intent.putExtra("isFinished", true);
        } else {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("loginAuthType", 1);
        }
        navigateAndFinish();
    }

    /**
     * Below API 24 a file URI is used with NEW_TASK. From API 24 on, exposing a file URI throws,
     * so a FileProvider content URI is used with a read grant. The authority must match the
     * provider declared as package name plus ".fileprovider".
     */
    void installApk(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        String authority = getApplicationContext().getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, authority, file);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    /**
     * Called once the installer has been opened: the progress dialog closes and the download
     * service is unbound.
     */
    void onDownloadFinished() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        unbindDownloadService();
    }

    private void showUpdateDialog(String updateVersion, String updateLog, int force) {
        updateDialog = UpdateVersionDialog.newInstanceWithArgs(updateVersion, updateLog, force);
        updateDialog.show(getSupportFragmentManager(), "showUpdateVersion");
        // The listener is attached after show(), so the dialog is already on screen when it is
        // set.
        updateDialog.setListener(new UpdateVersionListener(this));
    }

    @Override
    public void showMessage(int code, String message) {
        super.showMessage(code, message);
    }

    /**
     * The permission flow starts first. Everything after it, including the version check and
     * navigation, is driven from the permission callbacks.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        prepareAndRequestPermissions();
        MusicStatusLiveData.getInstance().setValue(3);
        MusicStatusLiveData.getInstance().notifyStatus();
        // The sign-in channel opens here, before MainActivity and the sign-in pages send on it;
        // one still open from an earlier start is kept.
        if (!WebSocketManager.getInstance().isConnected()) {
            WebSocketManager.getInstance().connect(UserPrefs.getInstance().getSocketUrl(), new SignInSocketCallback());
        }
        // A debuggable build shows the debug window (server switch, phone info, log upload).
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            startService(new Intent(this, WindowShowService.class));
        }
    }

    /**
     * Runs only once all seven permissions are granted. The version check is always sent; the GPS
     * upload is sent only for a logged-in user.
     */
    @NeedsPermission({
            READ_PHONE_STATE,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            RECEIVE_SMS,
            READ_SMS
    })
    void onPermissionsGranted() {
        requestVersionInfo();
        try {
            boolean isLogin = !StringUtils.isEmpty(UserPrefs.getInstance().getToken());
            if (isLogin) {
                LocationHelper instance = LocationHelper.getInstance(context);
                String locationString = instance.getLocationString(context);
                if (!TextUtils.isEmpty(locationString)) {
                    // Expects "lat,lng", for example "30.5,114.3" gives lat "30.5" and lng
                    // "114.3". A string without a comma throws ArrayIndexOutOfBounds, which the
                    // catch below logs.
                    String[] split = locationString.split(",");
                    String lat = split[0];
                    String lng = split[1];
                    uploadGps(lat, lng);
                }
            }
        } catch (Exception e) {
            Logger.error("Error while upload GPS", e);
        }
    }

    private void uploadGps(String lat, String lng) {
        Map<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        presenter.refreshStatus(map);
    }

    /**
     * Built once and reused on later rationale requests. Agree continues with the system request;
     * reject leads to the denied dialog.
     */
    @OnShowRationale({
            READ_PHONE_STATE,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            RECEIVE_SMS,
            READ_SMS
    })
    void showRationaleDialog(final PermissionRequest request) {
        if (rationaleDialog == null) {
            rationaleDialog = new AlertDialog.Builder(this, R.style.slapsh_dialog)
                    .setTitle(R.string.warmPrompt).setMessage(R.string.readAndWritePermission)
                    .setPositiveButton(R.string.Agree, (dialog, which) -> {
                        rationaleDialog.dismiss();
                        request.proceed();
                    }).setNegativeButton(R.string.reject, (dialog, which) -> {
                        rationaleDialog.dismiss();
                        request.cancel();
                    }).create();
        }
        rationaleDialog.show();
        // Recolors the message text through AlertDialog's private fields. This must run after
        // show(), because the message view is created during the first show. Renamed fields are
        // caught and only logged.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(rationaleDialog);
            //通过反射修改 mMessageView的字体颜色
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextColor(Color.BLACK);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @OnNeverAskAgain({
            READ_PHONE_STATE,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            RECEIVE_SMS,
            READ_SMS
    })
    void showNeverAskAgainDialog() {
        // Permanently denied. "Sure" opens the system permission page, falling back to a toast if
        // that fails. "Cancel" closes the splash. The dialog is not cancelable, so one of the two
        // must be chosen.
        if (settingsDialog == null) {
            settingsDialog = new AlertDialog.Builder(this, R.style.slapsh_dialog)
                    .setPositiveButton(getString(R.string.sure), (dialog, which) -> {
                        dialog.cancel();
                        settingsDialog.dismiss();
                        try {
                            new PermissionPageUtils(context).jumpPermissionPage();
                        } catch (Exception e) {
                            ToastUtils.showLong(context, "前往设置，允许sd卡读取权限和设备信息权限");
                        }
                    }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.cancel();
                        settingsDialog.dismiss();
                        finish();
                    }).setCancelable(false).setMessage(R.string.sdAlert).create();
        }
        // Avoids stacking a second show when the callback fires again while the dialog is open.
        if (settingsDialog != null && !settingsDialog.isShowing()) {
            settingsDialog.show();
        }
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(settingsDialog);
            //通过反射修改 mMessageView的字体颜色
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextColor(Color.BLACK);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @OnPermissionDenied({
            READ_PHONE_STATE,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            RECEIVE_SMS,
            READ_SMS
    })
    void showPermissionDeniedDialog() {
        // Denied, but a rationale is still allowed. Here "sure" closes the splash and "cancel"
        // asks for the permissions again.
        if (rejectDialog == null) {
            rejectDialog = new AlertDialog.Builder(this, R.style.slapsh_dialog)
                    .setPositiveButton(getString(R.string.sure), (dialog, which) -> {
                        rejectDialog.dismiss();
                        finish();
                    }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        rejectDialog.dismiss();
                        PermissionHelper.requestPermissions(this);
                    }).setCancelable(false).setMessage(R.string.RejectionWillNotBeSavedLocally)
                    .create();
        }
        if (rejectDialog != null && !rejectDialog.isShowing()) {
            rejectDialog.show();
        }
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(rejectDialog);
            //通过反射修改 mMessageView的字体颜色
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextColor(Color.BLACK);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialogs are dismissed and the service unbound here, so none of them outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered && networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            receiverRegistered = false;
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        unbindDownloadService();
    }

    /**
     * Forwards the system result so the helper can pick the granted, never-ask-again or denied
     * path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
