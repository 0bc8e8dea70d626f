/*
 * Shows a dialog where the user types a new password twice and sends it through
 * PasswordResetPresenterImpl. bindViews finds the fields, attaches a text watcher to each edit and
 * then binds click handlers. Each eye button toggles its field between plain and masked text.
 * Confirm checks the trimmed inputs and, if they pass, sends the password under "pwd".
 * onSetPasswordSuccess calls PasswordChangeListener when the result is true.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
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
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SettingPasswordFragment
        extends BaseDialogFragment<PasswordResetContract.PasswordResetView, PasswordResetPresenterImpl>
        implements PasswordResetContract.PasswordResetView {
    @MethodName(path = "user", url = "setUsersPwd", responseType = 2, requestType = 3)
    String setPasswordRequest;
    private Dialog dialog;
    private TextView titleView;
    TextView confirmButton;
    private ImageView eyeButton, confirmEyeButton;
    EditText passwordEdit, confirmPasswordEdit;
    private PasswordChangeListener listener;
    private String password, confirmPassword;
    /**
     * Each flag starts true and means the next tap reveals the text. The first tap shows the
     * open-eye icon and plain text, then sets the flag to false.
     */
    private boolean passwordVisible = true;
    private boolean confirmVisible = true;
    /**
     * Built at field initialisation with this fragment, and attached to the two edits in
     * bindViews.
     */
    private TextWatcher passwordWatcher = new SettingPasswordFirstWatcher(this);
    private TextWatcher confirmWatcher = new ConfirmPasswordTextWatcher(this);


    public static SettingPasswordFragment newInstance() {
        SettingPasswordFragment fragment = new SettingPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        RxView.clicks(eyeButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (passwordVisible) {
                        GlideHelper.loadResourceOriginal(R.drawable.login_open_eye_icon, eyeButton);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        GlideHelper.loadResourceOriginal(R.drawable.login_close_eye_icon, eyeButton);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    passwordVisible = !passwordVisible;
                    // Changing the transformation redraws the text, so the cursor is moved back to
                    // the end afterwards.
                    passwordEdit.postInvalidate();
                    // 切换后将EditText光标置于末尾
                    CharSequence charSequence = passwordEdit.getText();
                    // An EditText's text is normally Editable, which is Spannable, so the cursor
                    // move applies. Other text is left alone.
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                });
        RxView.clicks(confirmEyeButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (confirmVisible) {
                        GlideHelper.loadResourceOriginal(R.drawable.login_open_eye_icon, confirmEyeButton);
                        confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        GlideHelper.loadResourceOriginal(R.drawable.login_close_eye_icon, confirmEyeButton);
                        confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    confirmVisible = !confirmVisible;
                    confirmPasswordEdit.postInvalidate();
                    // 切换后将EditText光标置于末尾
                    CharSequence charSequence = confirmPasswordEdit.getText();
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                });
        RxView.clicks(confirmButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Both inputs are trimmed, so "  abc123 " passes as the six-character "abc123"
                    // and is sent without the spaces.
                    password = passwordEdit.getText().toString().trim();
                    confirmPassword = confirmPasswordEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(password)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.password_not_empty_text));
                        return;
                    }
                    // The checks stop at the first failure, each with a toast: empty, then shorter
                    // than 6, so "abc12" is rejected, then a missing or different confirmation.
                    if (password.length() < 6) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.password_at_least_six_text));
                        return;
                    }
                    if (StringUtils.isEmpty(confirmPassword) || !confirmPassword.equals(password)) {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.twice_input_password_inconsistent_text));
                        return;
                    }
                    submitPassword(password);
                });
    }

    @Override
    public void onSetPasswordSuccess(Object data) {
        // Expects a Boolean result. Only true calls onSuccess, and this dialog does not dismiss
        // itself here.
        Boolean isSuccess = (Boolean) data;
        if (isSuccess) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_setting_password);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.80);
        window.setAttributes(lp);
        // 拦截返回键，弹窗不能被返回键关闭
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_password, container, false);
        bindViews(view);
        return view;
    }

    public PasswordChangeListener getListener() {
        return listener;
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.main_setting_password_title);
        passwordEdit = view.findViewById(R.id.main_setting_password_cet);
        eyeButton = view.findViewById(R.id.main_setting_password_eye_img);
        confirmPasswordEdit = view.findViewById(R.id.main_setting_password_again_cet);
        confirmEyeButton = view.findViewById(R.id.main_setting_password_again_eye_img);
        confirmButton = view.findViewById(R.id.main_setting_password_btn);
        // The watchers are attached before init so they see every edit from the start.
        passwordEdit.addTextChangedListener(passwordWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmWatcher);

        init();
    }

    @Override
    protected PasswordResetPresenterImpl createPresenter() {
        return new PasswordResetPresenterImpl();
    }


    private void submitPassword(String password) {
        // The single field goes to requestSetPassword, and the reply comes back through
        // onSetPasswordSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("pwd", password);
        presenter.requestSetPassword(map);
    }

    public void setListener(PasswordChangeListener listener) {
        this.listener = listener;
    }

    public interface PasswordChangeListener {
        void onSuccess();
    }
}
