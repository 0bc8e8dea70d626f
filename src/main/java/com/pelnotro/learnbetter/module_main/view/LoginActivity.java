/*
 * Runs the sign-in and sign-up flow as a chain of dialog fragments, shown one at a time over this
 * activity. The loginType intent extra picks the first one. Each step's listener dismisses itself
 * and opens the next: setting password, learning code, name and gender, grade, learning version,
 * then parent binding. Password login leads to register and forgot password, and forgot password
 * returns to it. Every step sets the back button, skip button and bottom bar visibility for
 * itself. Saved fragment state is dropped on save and on restore, so a recreated activity starts
 * again from the intent.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.event.model.ProtocolCheckEvent;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.socket.WebSocketManager;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.fragment.BindParentFragment;
import com.pelnotro.learnbetter.module_main.fragment.ForgetPasswordFragment;
import com.pelnotro.learnbetter.module_main.fragment.LearningCodeFragment;
import com.pelnotro.learnbetter.module_main.fragment.PasswordLoginFragment;
import com.pelnotro.learnbetter.module_main.fragment.PrivacyAgreementFragment;
import com.pelnotro.learnbetter.module_main.fragment.RegisterFragment;
import com.pelnotro.learnbetter.module_main.fragment.RegisterNameGenderFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectGradeFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectLearningVersionFragment;
import com.pelnotro.learnbetter.module_main.fragment.SettingPasswordFragment;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity<AuthContracts.AuthViewContract,AuthPresenter> implements AuthContracts.AuthViewContract {
    @MethodName(path = "user", responseType = 2, url = "checkAccountAuth")
    String accountAuthMethod;
    /**
     * Fragment manager tags, one per step; REGISTER_FRAGMENT_TAG is used by both the register page
     * and the privacy agreement.
     */
    private static final String BIND_PARENT_TAG = "bindParentFragment";
    private static final String LEARNING_CODE_TAG = "learningCodeFragment";
    private static final String PASSWORD_LOGIN_TAG = "passwordLogin";
    private static final String SETTING_PASSWORD_TAG = "settingPassword";
    private static final String SELECT_LEARNING_VERSION_TAG = "selectLearningVersion";
    /**
     * Bundle key that onCreate and onSaveInstanceState remove while shouldDiscardFragmentState
     * returns true.
     */
    private static final String FRAGMENTS_STATE_KEY = "android:support:fragments";
    /**注册 隐私协议*/
    private static final String REGISTER_FRAGMENT_TAG = "registerFragment";
    private boolean initialized = false;
    private static final String REGISTER_NAME_GENDER_TAG = "registerNameGenderFragment";
    private static final String FORGET_PASSWORD_TAG = "forgetPassword";
    private static final String SELECT_GRADE_TAG = "selectGradle";
    /**
     * Position passed to PrivacyAgreementFragment.newInstanceAt: the service protocol link uses
     * MODE_DEFAULT and the privacy policy link uses MODE_ALTERNATE.
     */
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALTERNATE = 1;
    /**
     * Read from the loginType extra in handleIntent; -1, which is also used when the extra is
     * missing, opens the register page.
     */
    private int loginType = -1;
    /**
     * Read from the isFinished extra, default false. When true, skip only shows a toast, and a
     * finished learning code opens /app/MainActivity instead of the name and gender step.
     */
    boolean isFinished = false;
    //对用户是否同意隐私条例的监听
    public boolean agreeToPolicy = true;
    private ImageView backButton;
    private CheckBox agreeCheckBox;
    private TextView serviceProtocolView;
    private TextView privacyPolicyView;
    private TextView skipButton;
    private View bottomLayout;
    /**
     * Dismissed by the back button when not null.
     */
    private ForgetPasswordFragment forgetPasswordFragment;

    RegisterFragment registerFragment;
    private SelectGradeFragment selectGradeFragment;
    private RegisterNameGenderFragment registerNameGenderFragment;
    private SettingPasswordFragment settingPasswordFragment;
    private LearningCodeFragment learningCodeFragment;
    /**
     * Set only in showLearningCode. Once true, the back button sets the app up again, rebuilds the
     * HTTP headers and shows the register page instead of password login.
     */
    private  boolean learningCodePageActive= false;
    private SelectLearningVersionFragment selectLearningVersionFragment;
    private BindParentFragment bindParentFragment;
    private int pendingType;
    PrivacyAgreementFragment privacyAgreementFragment;
    PasswordLoginFragment passwordLoginFragment;

    /**
     * Picks the first page from loginType: 1 is setting password, 2 learning code, 3 name and
     * gender, 4 grade, and -1 register. Any other value shows no page. For example, loginType 2
     * shows the learning code page with back and skip visible.
     */
    private void handleIntent() {
        // setFlags replaces the whole flag set of the skip text's paint, leaving only the
        // underline flag.
        skipButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginType = getIntent().getIntExtra("loginType", -1);
        isFinished = getIntent().getBooleanExtra("isFinished",false);
        if (loginType == 1) {
            showSettingPassword();
        } else if (loginType == 2) {
            showLearningCode();
        } else if(loginType ==3){ //昵称
            showRegisterNameGender();
        } else if(loginType ==4){ //年级
            showSelectGrade();
        }else if(loginType ==-1){ //重置密码、注册、登录
            showRegister();
        }
    }
    /**
     * Returns true, so both onCreate and onSaveInstanceState strip the fragment state; a subclass
     * can override it to keep that state.
     */
    protected boolean shouldDiscardFragmentState() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops the saved fragments before super can restore them, so no old dialogs come back on
        // recreation and handleIntent shows a single fresh page. shouldDiscardFragmentState always
        // returns true here.
        if (savedInstanceState != null && shouldDiscardFragmentState()) {
            savedInstanceState.remove(FRAGMENTS_STATE_KEY);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        // Closing an open socket first means every resume, including a return from another screen,
        // starts a new connection to the socket URL currently in UserPrefs.
        if (WebSocketManager.getInstance().isConnected()) {
            WebSocketManager.getInstance().close();
        }
        // A fresh connection takes the sign-in that the sign-in pages send on it.
        WebSocketManager.getInstance().connect(UserPrefs.getInstance().getSocketUrl(), new SignInSocketCallback());
        super.onResume();
    }

    /**
     * Each click stream uses throttleFirst with one second: the first tap acts and further taps
     * within that second are dropped, so a double tap opens a dialog only once.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Both links open the same agreement fragment, each at its own position.
        RxView.clicks(serviceProtocolView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showPrivacyAgreement(MODE_DEFAULT));

        RxView.clicks(privacyPolicyView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showPrivacyAgreement(MODE_ALTERNATE));

        // Skip is visible only on the learning code step. With isFinished false, it has the same
        // effect as finishing the code: the learning code dialog is dismissed and name and gender
        // follows.
        RxView.clicks(skipButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(s ->{
            if (isFinished){
                ToastUtils.showShort(context,"您还没有学习权限、请输入学习卡激活码");
            }else {
                if (learningCodeFragment != null){
                    learningCodeFragment.dismiss();
                }
                showRegisterNameGender();
            }
        } );

        // Updates the flag that the next register or password login page is built with.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agreeToPolicy = isChecked;
            // Also broadcast as ProtocolCheckEvent, so subscribers follow the page checkbox.
            EventBusHolder.getBus().post(new ProtocolCheckEvent(agreeToPolicy));
        });

        // Back first closes a forgot password dialog if one was opened, then chooses the next page
        // by learningCodePageActive.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (forgetPasswordFragment != null) {
                forgetPasswordFragment.dismiss();
            }
            if (learningCodePageActive){
                if (learningCodeFragment != null){
                    learningCodeFragment.dismiss();
                }
                AppInitializer.init(context);
                HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(context));
                showRegister();
            }else {
                showPasswordLogin();
            }
        });
    }

    /**
     * Sends an empty parameter map; the 4 is only the initial capacity. The result reaches
     * onAuthSuccess, which does nothing, or showMessage on error.
     */
    private void submitLogin() {
        presenter.requestLogin(new HashMap(4));
    }

    /**
     * Last step of the chain: back, bottom bar and skip are all hidden, and no listener is set
     * here.
     */
    private void showBindParent() {
        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        bindParentFragment = BindParentFragment.newInstance();
        Dialog dialog = bindParentFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            bindParentFragment.show(getSupportFragmentManager(), BIND_PARENT_TAG);
        }
    }
    /**
     * 忘记密码
     */
    final void showForgetPassword() {
        backButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        forgetPasswordFragment = ForgetPasswordFragment.newInstance();
        Dialog dialog = forgetPasswordFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            forgetPasswordFragment.show(getSupportFragmentManager(), FORGET_PASSWORD_TAG);
        }

        // The lambda reads the field when it runs, so it dismisses whichever forgot password
        // fragment the field holds at that time.
        forgetPasswordFragment.setResultListener(() -> {
            forgetPasswordFragment.dismiss();
            showPasswordLogin();
        });

    }
    /**
     * 填写学习卡激活码
     */
    final void showLearningCode() {
        learningCodePageActive = true;
        backButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);

        learningCodeFragment = LearningCodeFragment.newInstance();
        Dialog dialog = learningCodeFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            learningCodeFragment.show(getSupportFragmentManager(), LEARNING_CODE_TAG);
        }

        learningCodeFragment.setResultListener(() -> {
            if (isFinished){
                ARouter.getInstance().build("/app/MainActivity").navigation();
            }else {
                learningCodeFragment.dismiss();
                showRegisterNameGender();
            }
        });
    }

    /**
     * 登录
     */
    final void showPasswordLogin() {
        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.GONE);

        passwordLoginFragment = PasswordLoginFragment.newInstanceChecked(agreeToPolicy);
        Dialog dialog = passwordLoginFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            passwordLoginFragment.show(getSupportFragmentManager(), PASSWORD_LOGIN_TAG);
        }
        passwordLoginFragment.setCallback(new PasswordLoginFragment.PasswordLoginListener() {
            @Override
            public void onForgetPasswordClick() {
                passwordLoginFragment.dismiss();
                showForgetPassword();
            }

            @Override
            public void onVerified(int type, boolean isAuth) {
                // Same routing as after an SMS login.
                passwordLoginFragment.dismiss();
                new LoginRegisterListener(LoginActivity.this).onRegisterCheck(type, isAuth);
            }

            @Override
            public void onSmsLoginClick() {
                passwordLoginFragment.dismiss();
                showRegister();
            }
        });
    }
    /**
     * 注册、登陆界面
     */
    final void showRegister() {
        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.GONE);

        registerFragment = RegisterFragment.newInstance(agreeToPolicy);
        Dialog dialog = registerFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            registerFragment.show(getSupportFragmentManager(), REGISTER_FRAGMENT_TAG);
        }
        registerFragment.setListener(new LoginRegisterListener(this));
    }
    /**
     *  姓名、性别
     */
    final void showRegisterNameGender() {
        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);

        registerNameGenderFragment = RegisterNameGenderFragment.newInstance();
        Dialog dialog = registerNameGenderFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            registerNameGenderFragment.show(getSupportFragmentManager(), REGISTER_NAME_GENDER_TAG);
        }
        registerNameGenderFragment.setListener(() -> {
            registerNameGenderFragment.dismiss();
            showSelectGrade();
        });
    }
    /**
     * 年级
     */
    final  void showSelectGrade() {
        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        selectGradeFragment = SelectGradeFragment.newInstance();
        Dialog dialog = selectGradeFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            selectGradeFragment.show(getSupportFragmentManager(), SELECT_GRADE_TAG);
        }
        selectGradeFragment.setListener(gradeCode -> {
            selectGradeFragment.dismiss();
            showSelectLearningVersion(gradeCode);
        });
    }
    /**
     * 设置密码
     */
    final void showSettingPassword() {
        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        settingPasswordFragment = SettingPasswordFragment.newInstance();
        Dialog dialog = settingPasswordFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            settingPasswordFragment.show(getSupportFragmentManager(), SETTING_PASSWORD_TAG);
        }
        settingPasswordFragment.setListener(() -> {
            settingPasswordFragment.dismiss();
            showLearningCode();
        });
    }
    /**
     * Must run before handleIntent and bindClickListeners, which both use these view fields.
     */
    private void findView() {
        skipButton = (TextView) findViewById(R.id.main_login_skip);
        bottomLayout = findViewById(R.id.main_login_bottom_cl);
        serviceProtocolView = (TextView) findViewById(R.id.main_login_service_protocol);
        privacyPolicyView = (TextView) findViewById(R.id.main_login_privacy_policy);
        backButton = (ImageView) findViewById(R.id.main_forget_password_back);
        agreeCheckBox = (CheckBox) findViewById(R.id.main_login_check_box);

    }

    /**
     * Left empty: after a successful account check, the only change on this screen is that loading
     * is hidden.
     */
    @Override
    public void onAuthSuccess(Object data) {

    }

    /***
     * 隐私协议
     * @param position
     */
    private void showPrivacyAgreement(int position) {
        // While the fragment is open further calls do nothing; closing it clears the field
        // (LoginPrivacyListener). It is shown under REGISTER_FRAGMENT_TAG.
        if (privacyAgreementFragment == null) {
            privacyAgreementFragment = PrivacyAgreementFragment.newInstanceAt(position);
            privacyAgreementFragment.show(getSupportFragmentManager(), REGISTER_FRAGMENT_TAG);
            privacyAgreementFragment.setListener(new LoginPrivacyListener(this));
        }
    }
    /**
     * The grade from the grade step goes into the fragment; once a version is chosen, the dialog
     * is dismissed and parent binding follows.
     */
    private void showSelectLearningVersion(int grade) {

        backButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        selectLearningVersionFragment = SelectLearningVersionFragment.newInstanceWithGrade(grade);
        Dialog dialog = selectLearningVersionFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            selectLearningVersionFragment.show(getSupportFragmentManager(), SELECT_LEARNING_VERSION_TAG);
        }
        selectLearningVersionFragment.setListener(() -> {
            selectLearningVersionFragment.dismiss();
            showBindParent();
        });

    }

    /**
     * Runs after super, which fills outState, so the removal applies to what super wrote.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && shouldDiscardFragmentState()) {
            outState.remove(FRAGMENTS_STATE_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    /**
     * Sets a transparent status bar with dark icons and moves main_login_include below it; 0.2F is
     * the status bar alpha given with the dark font flag.
     */
    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.main_login_include).statusBarColor(R.color.transparent).navigationBarEnable(false).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    /**
     * Order matters: views are found first, then the first page is shown from the intent, then the
     * click listeners are bound.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        handleIntent();
        bindClickListeners();
    }
}
