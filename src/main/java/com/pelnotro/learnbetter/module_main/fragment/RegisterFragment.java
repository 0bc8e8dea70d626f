/*
 * Shows a phone-and-SMS-code dialog that either logs in an existing account or registers a new
 * one. The send-code button checks the phone, starts a 60-second countdown and asks the presenter
 * for a code. The login button checks the phone, the code and the protocol flag, then asks whether
 * the phone is registered. onCheckRegister then takes one of two paths. Login goes through
 * onSmsCodeLogin and the account-auth check to listener.onRegisterCheck. Registration stores the
 * token, updates socket state and headers, and calls listener.onLoginSuccess. An SMS content
 * observer is active from onCreate until onDestroy.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.model.ProtocolCheckEvent;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.socket.WebSocketManager;
import com.cybevia.android.lib_common.observer.SmsObserver;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.PhoneUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 验证码登录或注册
 */

public class RegisterFragment extends BaseDialogFragment<UserApiContracts.UserView, RegisterPresenter2> implements UserApiContracts.UserView{

    /**
     * Total countdown length in milliseconds. With the 1000 ms interval set in startCountdown,
     * that gives 60 ticks. showMessage with code 2004 is the only place shown here that cancels
     * the countdown early.
     */
    private static final int COUNTDOWN_MILLIS = 60 * 1000;
    /**
     * Argument key that newInstance writes and onCreate reads into protocolChecked.
     */
    private static final String KEY_IS_CHECK = "isCheck";

    private ClearEditText phoneInput;
    ClearEditText smsCodeInput;
    private OnRegisterListener listener;
    RoundTextView sendCodeButton;
    private TextView passwordLoginButton;
    TextView loginButton;
    private Dialog dialog;
    /**
     * Set by onCheckRegister from the registered-check answer. True sends the flow down the SMS
     * login path; false sends it down SMS registration.
     */
    private boolean isLoginMode;
    /**
     * Holds the SMS login result until the account-auth answer arrives, so that both values reach
     * onRegisterCheck together.
     */
    private int resultCode;
    boolean canSend = true;
    /**
     * Written by the click handlers and read later by onCheckRegister, so a newer click made
     * before the answer arrives replaces the values that will be sent.
     */
    private String phone;
    private String smsCode;
    private CountdownTimer countDownTimer;
    /**
     * Passed to the SmsObserver in registerSmsObserver. It is created as a field initializer,
     * before onCreate runs.
     */
    private Handler mHandler = new CountdownHandler(this);
    /**
     * Attached to the two inputs in addTextListeners. Each watcher is created once per fragment
     * instance and given this fragment.
     */
    private TextWatcher phoneTextWatcher = new PhoneInputWatcher(this);
    private TextWatcher smsCodeTextWatcher = new SureButtonWatcher(this);
    /**
     * Starts as true, is replaced in onCreate by the value from newInstance, and afterwards
     * follows each ProtocolCheckEvent. The login click stops while it is false.
     */
    boolean protocolChecked = true;
    /**
     * Each annotated field names one endpoint under the user path. The numeric request and
     * response types are passed to the annotation exactly as declared.
     */
    @MethodName(path = "user"
            , url = "getSmsCode"
            , requestType = 3)
    String getSmsCodeUrl;

    @MethodName(path = "user"
            , url = "checkAccountAuth"
            , responseType = 2)
    String checkAccountAuthUrl;

    @MethodName(path = "user"
            , url = "checkRegister"
            , responseType = 2
            , isShowProgress = false
            , requestType = 3)
    String checkRegisterUrl;

    @MethodName(path = "user"
            , url = "smsCodeLogin"
            , responseType = 2
            , requestType = 3)
    String smsCodeLoginUrl;

    @MethodName(path = "user"
            , url = "smsCodeRegister"
            , requestType = 3)
    String smsCodeRegisterUrl;

    /**
     * Registered on the SMS content URI in onCreate and unregistered in onDestroy.
     */
    SmsObserver smsObserver;

    /**
     * Puts the protocol flag into the arguments Bundle, which Android keeps when it re-creates the
     * fragment, unlike a value passed to a constructor.
     */
    public static RegisterFragment newInstance(boolean isCheck) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_CHECK, isCheck);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected RegisterPresenter2 createPresenter() {
        return new RegisterPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, protocolChecked keeps its default of true.
        if (getArguments() != null) {
            protocolChecked = getArguments().getBoolean(KEY_IS_CHECK);
        }
        // Registered before any view exists, so the observer is active for the whole fragment
        // lifetime until onDestroy unregisters it.
        registerSmsObserver();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a titleless dialog at 65% of screen width and 80% of screen height, pinned to the
        // top with a dp_20 offset. For example, a 1080x1920 screen gives 702x1536 pixels.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_register);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        params.gravity = Gravity.TOP;
        params.y = ScreenUtils.dimensionToPixels(context, context.getResources().getDimension(R.dimen.dp_20));
        // Not-touch-modal passes touches outside the dialog on to the windows behind it instead of
        // blocking them.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setAttributes(params);
        // Returning true for the back key consumes it, so back never dismisses this dialog. All
        // other keys pass through.
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews looks up every child in this returned view, so all view fields are set before
        // any watcher or click handler can fire.
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        phoneInput = view.findViewById(R.id.main_register_dialog_phone_cet);
        smsCodeInput = view.findViewById(R.id.main_register_dialog_sms_code_cet);
        sendCodeButton = view.findViewById(R.id.main_register_dialog_sms_code_btn);
        passwordLoginButton = view.findViewById(R.id.main_register_dialog_pawd_login_btn);
        loginButton = view.findViewById(R.id.main_register_dialog_login_btn);
        addTextListeners();
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // Disabled and greyed before the code request is sent. Within this class, only showMessage
        // with code 2004 re-enables the button.
        sendCodeButton.setEnabled(false);
        sendCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
        countDownTimer = new CountdownTimer();
        countDownTimer.setTotalTime(COUNTDOWN_MILLIS);
        countDownTimer.setInterval(1000);
        countDownTimer.setTimerListener(new CountdownListener(this));
        countDownTimer.start();
    }

    private void addTextListeners() {
        phoneInput.addTextChangedListener(phoneTextWatcher);
        smsCodeInput.addTextChangedListener(smsCodeTextWatcher);
        // Click bindings are added after the watchers, once every view field has been looked up.
        bindClickListeners();
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Each button stream uses throttleFirst of one second, so only the first click in any
        // one-second window reaches its handler. Rapid double taps cannot send duplicate requests.
        RxView.clicks(passwordLoginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (listener != null){
                        listener.onPasswordLoginClick();
                    }
                });

        RxView.clicks(sendCodeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Checks run in this order: network, non-empty phone, phone format. The first
                    // failure shows its toast and returns without starting the countdown.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.current_network_not_good_text));
                        return;
                    }
                    phone = phoneInput.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.phone_not_empty_text));
                        return;
                    }

                    if (!PhoneUtils.isPhoneNumber(phone)) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.phone_format_error_text));
                        return;
                    }
                    // The countdown starts before the request is made, so the button is already
                    // disabled while the code request is in flight.
                    startCountdown();
                    requestSmsCode(phone);
                });

        RxView.clicks(loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Validation runs in this order: network, phone present, phone format, code
                    // present, protocol accepted. Each failure shows a toast and returns without
                    // sending anything.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.current_network_not_good_text));
                        return;
                    }
                    phone = phoneInput.getText().toString().trim();
                    smsCode = smsCodeInput.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.phone_not_empty_text));
                        return;
                    }

                    if (!PhoneUtils.isPhoneNumber(phone)) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.phone_format_error_text));
                        return;
                    }

                    if (StringUtils.isEmpty(smsCode)){
                        ToastUtils.showShort(getActivity(),context.getResources().getString(R.string.sms_code_not_empty_text));
                        return;
                    }

                    if (!protocolChecked) {
                        ToastUtils.showShort(context,context.getResources().getString(R.string.not_check_protocol_text));
                        return;
                    }

                    // onCheckRegister then logs a registered phone in and registers a new one.
                    checkPhoneRegistered(phone, smsCode);
                });
    }

    private void registerSmsObserver() {
        smsObserver = new SmsObserver(getActivity(), mHandler);
        Uri uri = Uri.parse("content://sms");
        activity.getContentResolver().registerContentObserver(uri, true, smsObserver);
    }

    /**
     * 短信验证码请求
     */
    private void requestSmsCode(String phone) {
        // A code request sends only the mobile number.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        presenter.getSmsCodeRequest(params);
    }

    /**
     * 短信登录请求
     */
    private void requestSmsLogin(String phone, String smsCode) {
        // Login, the registered check and registration all send the same mobile and smscode pair.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smscode", smsCode);
        presenter.smsCodeLoginRequest(params);
    }

    private void checkPhoneRegistered(String phone, String smsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smscode", smsCode);
        presenter.checkRegisterRequest(params);
    }

    private void requestSmsRegister(String phone, String smsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smscode", smsCode);
        presenter.smsCodeRegisterRequest(params);
    }

    private void requestAccountAuth() {
        // The map is sent with no entries; its initial capacity of 4 has no effect on what is
        // sent.
        Map<String, String> params = new HashMap<>(4);
        presenter.checkAccountAuthRequest(params);
    }

    public void setListener(OnRegisterListener listener) {
        this.listener = listener;
    }

    public OnRegisterListener getListener(){
        return listener;
    }

    /**
     * Callbacks to the host: switch to password login, the result of the SMS login path, and
     * success of the registration path. The second argument of onRegisterCheck receives the
     * account-auth flag from onCheckAccountAuth.
     */
    public interface OnRegisterListener {
        void onPasswordLoginClick();
        void onRegisterCheck(int resultCode,boolean isLoginMode);
        void onLoginSuccess();
    }

    /**
     * Cancels any running countdown, then unregisters the observer added in onCreate, so each
     * start has a matching stop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (getActivity().getContentResolver() != null) {
            getActivity().getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    @Override
    public void showMessage(int code, String msg) {
        // Base handling runs first. Code 2004 also cancels the countdown, sets it to null so
        // onDestroy skips it, and restores the send-code button's text, colour and enabled state.
        super.showMessage(code, msg);
        if (code == 2004) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(context.getResources().getString(R.string.get_sms_code_text));
            sendCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFFFB525));
        }
    }

    @Override
    public void onSmsCodeLogin(Object data) {
        // The payload must be a boxed Double, or the cast throws; for example, 3.0 becomes
        // resultCode 3. The value is kept for onCheckAccountAuth, and the auth check is sent next.
        resultCode = (int) (double) data;
        requestAccountAuth();

    }

    @Override
    public void onCheckAccountAuth(Object data) {
        // Forwards the stored login result together with this auth flag, which ends the login
        // path.
        boolean isAuth = (boolean) data;
        listener.onRegisterCheck(resultCode, isAuth);
    }

    @Override
    public void onSmsCodeSent(DataBean data) {
        // Shows a toast and nothing more; the click had already started the countdown.
        ToastUtils.showShort(context,context.getResources().getString(R.string.sms_code_send_success_text));
    }

    @Override
    public void onCheckRegister(Object data) {
        isLoginMode = (boolean) data;
        // Uses the phone and code stored by the last click handler rather than re-reading the
        // inputs.
        if (isLoginMode) {
            requestSmsLogin(phone, smsCode);
        } else {
            requestSmsRegister(phone, smsCode);
        }
    }

    @Override
    public void onSmsCodeRegister(DataBean data) {
        // A null payload means no token came back, so an error toast is shown and nothing is
        // stored.
        if (data == null) {
            ToastUtils.showShort(context,context.getResources().getString(R.string.error_sms_code_text));
        } else {
            // Strips whitespace and asterisks from the token before saving it; for example, "ab
            // c*\n" becomes "abc".
            String token = data.getToken().replaceAll("[\\s*\t\n\r]", "");
            UserPrefs.getInstance().setToken(token);
            // With a live socket, type 1 is stored and a WebSocketBean(1, token, 0) is sent as
            // JSON right away. Without one, type 0 is stored and nothing is sent.
            if (WebSocketManager.getInstance().isConnected()) {
                UserPrefs.getInstance().setWebSocketType(1);
                WebSocketManager.getInstance().sendMessage(GsonUtils.getGson().toJson(new WebSocketBean(1, token, 0)));
            } else {
                UserPrefs.getInstance().setWebSocketType(0);
            }
            // Headers are rebuilt after the token is saved and before the listener hears of the
            // success.
            HttpManager.getConfig().resetHeaders(HttpHeaders2.buildHeaders(context));
            listener.onLoginSuccess();
        }

    }

    @Subscribe
    public void onProtocolCheckChanged(ProtocolCheckEvent event) {
        // Reads the current inputs, not the phone and smsCode fields, so the button's look matches
        // what is typed now.
        String currentPhone = phoneInput.getText().toString().trim();
        String currentSmsCode = smsCodeInput.getText().toString().trim();
        protocolChecked = event.isChecked();
        // Uses the pressed background only when the protocol is checked and both inputs are
        // non-empty, and the gray one otherwise. This method changes only the background; the
        // click handler checks protocolChecked again on its own.
        if(event!=null && event.isChecked() && !StringUtils.isEmpty(currentPhone) && !StringUtils.isEmpty(currentSmsCode)){
            loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
        }else {
            loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        }
    }
}
