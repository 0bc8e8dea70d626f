/*
 * Shows a forget-password dialog that collects a phone, an SMS code and a new password entered
 * twice, and sends the reset through CodePresenter. onCreateView inflates the layout and calls
 * bindViews, which looks up every view and only then attaches the text watchers and throttled
 * click handlers. The send button starts a 60-second countdown and asks the presenter for a code.
 * The submit button checks all fields in a fixed order and calls presenter.submitReset. Replies
 * arrive in onSmsCodeReceived and onPasswordReset, and a true reset result shows a success toast
 * dialog and notifies the optional ForgetPasswordResultListener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码弹窗
 */
public class ForgetPasswordFragment extends BaseDialogFragment<ResetPasswordContract.ResetPasswordView, CodePresenter> implements ResetPasswordContract.ResetPasswordView {
    private ClearEditText phoneEdit;
    boolean smsSendEnabled = true;
    ClearEditText smsCodeEdit;
    RoundTextView sendSmsButton;
    EditText passwordEdit;
    private ImageView passwordEyeIcon;
    EditText confirmPasswordEdit;
    private ImageView confirmEyeIcon;
    TextView submitButton;
    /**
     * Annotation data for the user/getSmsCode call with request type 3; the resetPwd field below
     * has the same form and adds response type 2.
     */
    @MethodName(path = "user", requestType = 3, url = "getSmsCode")
    String getSmsCodeUrl;
    @MethodName(path = "user", requestType = 3, responseType = 2, url = "resetPwd")
    String resetPwdUrl;
    private String phone;
    private String smsCode;
    private String password;
    private String confirmPassword;
    private Dialog dialog;
    //计时器
    private CountdownTimer countDownTimer;
    //倒计时时长
    private static final int COUNTDOWN_MILLIS = 60 * 1000;
    /**
     * Starts true, so the first tap on the eye icon shows the password as plain text; each tap
     * then flips it.
     */
    private boolean passwordVisible = true;
    /**
     * Kept apart from passwordVisible so the confirm field toggles on its own, with its own icon.
     */
    private boolean confirmPasswordVisible = true;
    private ToastDialog toastDialog;
    /**
     * Stays null unless setResultListener is called; onPasswordReset checks for null before
     * calling it.
     */
    private ForgetPasswordResultListener resultListener;

    /**
     * Sets an empty argument Bundle, so getArguments in onCreate returns a Bundle rather than null
     * for instances built here.
     */
    public static ForgetPasswordFragment newInstance() {
        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        Bundle bundle = new Bundle();
        forgetPasswordFragment.setArguments(bundle);
        return forgetPasswordFragment;
    }

    /**
     * Both watchers are created when the fields are initialised and are given this fragment. The
     * phone field has its own watcher, while the SMS code field and both password fields share
     * passwordWatcher, so one instance reacts to edits in any of those three.
     */
    private TextWatcher phoneWatcher = new ForgetPasswordPhoneWatcher(this);
    private TextWatcher passwordWatcher = new ForgetPasswordFormWatcher(this);

    /**
     * 开始计时
     */
    private void startCountDown() {
        // The button is disabled and greyed before the timer starts, which blocks further send
        // taps for as long as it stays disabled.
        sendSmsButton.setEnabled(false);
        sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
        // Every send builds a new timer of COUNTDOWN_MILLIS (60000 ms) with a 1000 ms interval,
        // and its listener receives this fragment.
        countDownTimer = new CountdownTimer();
        countDownTimer.setMillisInFuture(COUNTDOWN_MILLIS);
        countDownTimer.setCountdownInterval(1000);
        countDownTimer.setCountdownListener(new SmsCountdownListener(this));
        countDownTimer.start();
    }

    /**
     * Runs from bindViews once every view field is assigned; attaching watchers before that would
     * reach null fields.
     */
    private void bindInputWatchers() {
        phoneEdit.addTextChangedListener(phoneWatcher);
        smsCodeEdit.addTextChangedListener(passwordWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        confirmPasswordEdit.addTextChangedListener(passwordWatcher);
        setupClickListeners();
    }

    /**
     * 按钮点击事件
     */
    @SuppressLint("CheckResult")
    private void setupClickListeners() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // toggles visibility once, not twice.
        RxView.clicks(passwordEyeIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // When the flag is true the open-eye icon is loaded and the text is shown
                    // plainly; otherwise the closed-eye icon and dot masking come back.
                    if (passwordVisible) {
                        GlideHelper.loadResourceOriginal(R.drawable.login_open_eye_icon, passwordEyeIcon);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        GlideHelper.loadResourceOriginal(R.drawable.login_close_eye_icon, passwordEyeIcon);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    passwordVisible = !passwordVisible;
                    passwordEdit.postInvalidate();
                    // After the transformation method is swapped, the cursor is placed at the end
                    // of the text.
                    Editable text = passwordEdit.getText();
                    if (text instanceof Spannable) {
                        Selection.setSelection(text, text.length());
                    }
                });
        // The same toggle as the password field, applied to the confirm field with its own flag
        // and icon.
        RxView.clicks(confirmEyeIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (confirmPasswordVisible) {
                        GlideHelper.loadResourceOriginal(R.drawable.login_open_eye_icon, confirmEyeIcon);
                        confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        GlideHelper.loadResourceOriginal(R.drawable.login_close_eye_icon, confirmEyeIcon);
                        confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    confirmPasswordVisible = !confirmPasswordVisible;
                    confirmPasswordEdit.postInvalidate();
                    Editable text = confirmPasswordEdit.getText();
                    if (text instanceof Spannable) {
                        Selection.setSelection(text, text.length());
                    }
                });
        // The phone is checked before anything is sent. An empty value shows the not-empty toast,
        // a value that fails RegexUtils.isMobile shows the format toast, and only a value that
        // passes both starts the countdown and the request.
        RxView.clicks(sendSmsButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The value is trimmed, so a phone typed with spaces around it is checked and
                    // sent without them.
                    phone = phoneEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.phone_not_empty_text));
                        return;
                    }
                    if (!RegexUtils.isMobile(phone)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.phone_format_error_text));
                        return;
                    }
                    // The countdown starts before the request is made and does not wait for the
                    // server reply.
                    startCountDown();
                    requestSmsCode(phone);
                });
        // All four fields are read again on each tap and checked in a fixed order: phone empty,
        // phone format, code empty, password empty, password length, confirm. The first failure
        // shows one toast and stops, and resetPassword runs only when every check passes.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    password = passwordEdit.getText().toString().trim();
                    confirmPassword = confirmPasswordEdit.getText().toString().trim();
                    phone = phoneEdit.getText().toString().trim();
                    smsCode = smsCodeEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.phone_not_empty_text));
                        return;
                    }
                    if (!RegexUtils.isMobile(phone)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.phone_format_error_text));
                        return;
                    }
                    if (StringUtils.isEmpty(smsCode)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.sms_code_not_empty_text));
                        return;
                    }
                    if (StringUtils.isEmpty(password)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.password_not_empty_text));
                        return;
                    }

                    // Length is counted after trimming: "abc12" (5 characters) stops here, while "
                    // abc123 " trims to 6 characters and passes.
                    if (password.length() < 6) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.password_at_least_six_text));
                        return;
                    }
                    // An empty confirm field and a mismatch get the same message; equals is
                    // case-sensitive, so "Abc123" against "abc123" fails.
                    if (StringUtils.isEmpty(confirmPassword) || !confirmPassword.equals(password)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.twice_input_password_inconsistent_text));
                        return;
                    }
                    resetPassword(phone, smsCode, password);
                });
    }

    /**
     * This is called only when the reset result is true.
     */
    private void showSuccessDialog() {
        // Shown through the activity's fragment manager, so the toast is hosted by the activity
        // rather than nested inside this dialog fragment.
        toastDialog = ToastDialog.createWithTimer("修改成功", R.drawable.oral_calculation_correct_icon, 2);
        toastDialog.show(getActivity().getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog gets the layout through setContentView, while the views wired in bindViews
        // come from the separate inflation in onCreateView.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_forget_password);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both sizes are fractions of the screen, cut down by the int cast: on a 1920 x 1080
        // screen the width is 1920 x 0.65 = 1248 and the height is 1080 x 0.93 = 1004.4, which
        // becomes 1004.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.93);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it instead
        // of this dialog taking them.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setAttributes(lp);
        // Returning true for KEYCODE_BACK consumes the back key, so back cannot close the dialog;
        // every other key goes to default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is null if send was never tapped; cancelling it here stops further ticks once
        // the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    public ForgetPasswordResultListener getResultListener() {
        return resultListener;
    }

    @Override
    public void onPasswordReset(Object result) {
        // A null result is taken as a wrong SMS code and shows that toast.
        if (result == null) {
            ToastUtils.showShort(context, context.getResources().getString(R.string.error_sms_code_text));
            return;
        }
        // Otherwise the result must be a Boolean. False shows nothing here, while true shows the
        // success dialog and, if a listener was set, calls its onSuccess.
        boolean resetStatus = (boolean) result;
        if (resetStatus) {
            showSuccessDialog();
        }
        if (resetStatus && resultListener != null) {
            resultListener.onSuccess();
        }
    }

    /**
     * Every view is looked up before bindInputWatchers runs, because the watchers and click
     * handlers use these fields.
     */
    private void bindViews(View view) {
        phoneEdit = view.findViewById(R.id.main_forget_phone_cet);
        smsCodeEdit = view.findViewById(R.id.main_forget_password_sms_code_cet);
        sendSmsButton = view.findViewById(R.id.main_forget_password_sms_code_btn);
        passwordEdit = view.findViewById(R.id.main_forget_password_cet);
        passwordEyeIcon = view.findViewById(R.id.main_forget_password_eye_img);
        confirmPasswordEdit = view.findViewById(R.id.main_forget_password_again_cet);
        confirmEyeIcon = view.findViewById(R.id.main_forget_password_again_eye_img);
        submitButton = view.findViewById(R.id.main_forget_password_btn);
        bindInputWatchers();
    }

    @Override
    protected CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public void onSmsCodeReceived(DataBean data) {
        ToastUtils.showShort(context, context.getResources().getString(R.string.sms_code_send_success_text));
    }

    private void requestSmsCode(String phone) {
        // The request body key is "mobile", the same key that resetPassword uses.
        Map<String, String> data = new HashMap<>();
        data.put("mobile", phone);
        presenter.sendSmsCode(data);
    }

    private void resetPassword(String phone, String smsCode, String password) {
        // The keys are mobile, smscode and pwd; the password sent is the trimmed value that passed
        // every check.
        Map<String, String> data = new HashMap<>();
        data.put("mobile", phone);
        data.put("smscode", smsCode);
        data.put("pwd", password);
        presenter.submitReset(data);
    }

    public void setResultListener(ForgetPasswordResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 重置密码成功
     */
    public interface ForgetPasswordResultListener {
        void onSuccess();
    }
}
