/*
 * Password login dialog: a phone and password form whose login click checks the input and the
 * agreement state, then asks the presenter to log in. The steps are chained. The success of
 * requestLogin arrives at onLoginSuccess, which stores the result code and starts the account
 * check. The success of that check arrives at onCheckAccountSuccess, which hands both values to
 * the PasswordLoginListener set through setCallback. The agreement state comes from the fragment
 * arguments at creation and is then kept current by ProtocolCheckEvent, which also recolors the
 * login button. SMS login and forgot-password clicks are only forwarded to the listener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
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
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.model.ProtocolCheckEvent;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PasswordLoginFragment extends BaseDialogFragment<LoginContract.LoginView, RegisterPresenter> implements LoginContract.LoginView {

  /**
   * Argument key for the starting agreement state. newInstanceChecked writes it and onCreate reads
   * it.
   */
  private static final String IS_CHECK_KEY = "isCheck";

  private TextView titleText;
  private RoundConstraintLayout phoneLayout;//手机号布局
  private RoundConstraintLayout passwordLayout;//密码布局
  ClearEditText phoneEdit;
  EditText passwordEdit;
  private ImageView eyeIcon;
  private TextView smsLoginButton;//短信密码登录按钮
  private TextView forgetPasswordButton;//忘记密码按钮
  TextView loginButton;//登录按钮

  /**
   * Whether the agreement box is ticked; the login click is refused while this is false. It is set
   * from the arguments and then updated by onProtocolEvent.
   */
  boolean protocolChecked;
  /**
   * Login result kept from onLoginSuccess until onCheckAccountSuccess, which passes it to the
   * listener as countDown.
   */
  private int resultCode;
  private Dialog dialog;
  //是否可见
  private boolean passwordVisible = true;

  /**
   * Every call site checks this for null, so a fragment with no listener ignores SMS,
   * forgot-password and verification events.
   */
  private PasswordLoginListener callback;
  private String phone, password;

  /**
   * Annotation data for a request with path user and url login, plus request and response type
   * codes; this class never reads the field.
   */
  @MethodName(path = "user", requestType = 3, responseType = 2,
      url = "login")
  String loginUrl;
  @MethodName(path = "user", responseType = 2,
      url = "checkAccountAuth")
  String checkAccountAuthUrl;

  /**
   * The argument bundle is empty, so onCreate reads protocolChecked as false.
   */
  public static PasswordLoginFragment newInstance() {
    PasswordLoginFragment fragment = new PasswordLoginFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initEvents() {
    bindClicks();
  }

  /**
   * Each click stream uses throttleFirst over one second, so taps in the second after the first
   * are dropped; a double tap on login sends one request.
   */
  @SuppressLint("CheckResult")
  private void bindClicks() {
    //是否可见点击事件
    RxView.clicks(eyeIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
      // The branch reads passwordVisible before it flips. While it is true the open eye shows and
      // the text is revealed, and the next click masks it again, so the first click reveals the
      // password.
      if (passwordVisible) {
        GlideHelper.loadResourceOriginal(R.drawable.login_open_eye_icon, eyeIcon);
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      } else {
        GlideHelper.loadResourceOriginal(R.drawable.login_close_eye_icon, eyeIcon);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
      passwordVisible = !passwordVisible;

      // After the transformation changes, the field is redrawn and the cursor is moved to the end,
      // so typing continues after the last character.
      passwordEdit.postInvalidate();
      Editable text = passwordEdit.getText();
      if (text instanceof Spannable) {
        Selection.setSelection((Spannable) text, text.length());
      }
    });
    //登录按钮点击事件
    RxView.clicks(loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
      // Checks run in this order, and the first failure shows its toast and stops: network, empty
      // phone, phone format, empty password, agreement. A request is sent only when all of them
      // pass.
      if (!NetworkUtils.isConnected()) {
        ToastUtils.show(context, context.getResources().getString(R.string.current_network_not_good_text));
        return;
      }

      // Both values are trimmed, so input made only of spaces counts as empty.
      phone = phoneEdit.getText().toString().trim();
      password = passwordEdit.getText().toString().trim();

      if (StringUtils.isEmpty(phone)) {
        ToastUtils.show(context, context.getResources().getString(R.string.phone_not_empty_text));
        return;
      }

      if (!RegexUtils.isMobile(phone)) {
        ToastUtils.show(context, context.getResources().getString(R.string.phone_format_error_text));
        return;
      }

      if (StringUtils.isEmpty(password)) {
        ToastUtils.show(context, context.getResources().getString(R.string.password_not_empty_text));
        return;
      }

      if (!protocolChecked) {
        ToastUtils.show(context, context.getResources().getString(R.string.not_check_protocol_text));
        return;

      }

      login(phone, password);

    });
    //短信登录点击事件
    RxView.clicks(smsLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
      if (callback != null) callback.onSmsLoginClick();
    });
    //忘记密码点击事件
    RxView.clicks(forgetPasswordButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
      if (!NetworkUtils.isConnected()) {
        ToastUtils.show(context, context.getResources().getString(R.string.current_network_not_good_text));
        return;
      }
      if (callback != null) callback.onForgetPasswordClick();
    });
  }

  /**
   * Second step of the login flow, started from onLoginSuccess; the request carries an empty map.
   */
  private void requestData() {
    //检测账号是否授权密码登录
    presenter.requestCheckAccount(new HashMap(4));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getBoolean returns false when the key is absent, as with newInstance.
    if (getArguments() != null) {
      protocolChecked = getArguments().getBoolean(IS_CHECK_KEY);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The window takes 65% of screen width and 80% of its height and sits at the top, offset by
    // dp_20; a 1000 px wide screen gives a 650 px wide dialog.
    dialog = new Dialog(context, R.style.LoadingDialogStyle);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.fragment_login_password);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
    params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
    params.gravity = Gravity.TOP;
    params.y = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
    // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog window to the windows behind it
    // instead of capturing them.
    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    window.setAttributes(params);
    // Returning true for the back key consumes it, so back never closes this dialog; other keys
    // get the default handling.
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
      }
    });
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_login_password, container, false);
    initViews(rootView);
    return rootView;
  }

  public PasswordLoginListener getCallback() {
    return callback;
  }

  private void initViews(View rootView) {
    titleText = rootView.findViewById(R.id.main_login_password_title);
    phoneLayout = rootView.findViewById(R.id.main_login_password_phone_cl);
    phoneEdit = rootView.findViewById(R.id.main_login_password_phone_cet);
    passwordLayout = rootView.findViewById(R.id.main_login_password_cl);
    passwordEdit = rootView.findViewById(R.id.main_login_password_cet);
    eyeIcon = rootView.findViewById(R.id.main_login_password_eye_img);
    smsLoginButton = rootView.findViewById(R.id.main_login_sms_code_login_btn);
    forgetPasswordButton = rootView.findViewById(R.id.main_login_forget_password_btn);
    loginButton = rootView.findViewById(R.id.main_login_password_btn);

    // One watcher serves both fields. textWatcher is a field initializer, so it already exists
    // when this runs.
    phoneEdit.addTextChangedListener(textWatcher);
    passwordEdit.addTextChangedListener(textWatcher);
    initEvents();
  }

  /**
   * Stores the caller's agreement state in the arguments, so protocolChecked matches it from
   * onCreate onward.
   */
  public static PasswordLoginFragment newInstanceChecked(boolean isChecked) {
    PasswordLoginFragment fragment = new PasswordLoginFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_CHECK_KEY, isChecked);
    fragment.setArguments(bundle);
    return fragment;
  }

  private TextWatcher textWatcher = new PasswordLoginWatcher(this);

  @Override
  public void onLoginSuccess(Object o) {
    // The login payload must be a Double. It is truncated to an int, e.g. 1.0 becomes 1.
    // Any other type throws ClassCastException.
    resultCode = (int) ((double) o);
    requestData();
  }

  @Override
  protected RegisterPresenter createPresenter() {
    return new RegisterPresenter();
  }

  /**
   * Sends the form as mobile and password entries; the reply arrives at onLoginSuccess.
   */
  private void login(String phone, String password) {
    Map<String, String> params = new HashMap<>();
    params.put("mobile", phone);
    params.put("password", password);
    presenter.requestLogin(params);
  }

  @Override
  public void onCheckAccountSuccess(Object o) {
    // The check result must be a Boolean, and any other type throws ClassCastException. It reaches
    // the listener as isSmsAuth.
    boolean isSmsAuth = (boolean) o;
    // Passes on the result code stored by onLoginSuccess, since this check only runs after login.
    if (callback != null) callback.onVerified(resultCode, isSmsAuth);
  }

  public void setCallback(PasswordLoginListener callback) {
    this.callback = callback;
  }

  /**
   * 协议勾选变化
   */
  @Subscribe
  public void onProtocolEvent(ProtocolCheckEvent event) {
    // Reads the fields again so the button color matches their contents at the moment the checkbox
    // changes.
    phone = phoneEdit.getText().toString().trim();
    password = passwordEdit.getText().toString().trim();

    protocolChecked = event.isChecked();
    // The button gets the pressed drawable only when the agreement is checked and both trimmed
    // fields are non-empty, and the gray one otherwise. This changes only the look, because the
    // login click runs its own checks.
    if (event != null && event.isChecked() && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(password)) {
      loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
    } else {
      loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
    }
  }

  /**
   * The host implements this. It receives the forgot-password and SMS login clicks, and onVerified
   * with the stored login result and the account check flag.
   */
  public interface PasswordLoginListener {
    void onForgetPasswordClick();

    void onVerified(int countDown, boolean isSmsAuth);

    void onSmsLoginClick();
  }
}
