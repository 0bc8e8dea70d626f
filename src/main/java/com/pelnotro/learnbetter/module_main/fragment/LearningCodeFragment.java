/*
 * Shows a learning-code activation dialog. The user types a code, and submit checks that it is not
 * empty and sends it as studyCard through ActivateAuthPresenterImpl. A true result reported to
 * onActivateSuccess notifies the optional LearningCodeResultListener. bindViews looks up the views
 * before any watcher or click handler is attached, and both buy views open a ShowQRCodeFragment.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LearningCodeFragment extends BaseDialogFragment<ActivateAuthContract.ActivateAuthView, ActivateAuthPresenterImpl> implements ActivateAuthContract.ActivateAuthView {

    ClearEditText codeEdit;
    TextView submitButton;
    private TextView buyButton;
    private TextView buyFlagView;
    private Dialog dialog;
    private LearningCodeResultListener resultListener;
    /**
     * Annotation data for the user/activateUsersAuth call with request type 3 and response type 2.
     */
    @MethodName(path = "user", requestType = 3, responseType = 2, url = "activateUsersAuth")
    String activateAuthUrl;

    /**
     * Sets an empty Bundle, so getArguments in onCreate is not null for instances built here.
     */
    public static LearningCodeFragment newInstance() {
        LearningCodeFragment learningCodeFragment = new LearningCodeFragment();
        Bundle bundle = new Bundle();
        learningCodeFragment.setArguments(bundle);
        return learningCodeFragment;
    }

    private void initListeners() {
        bindClickListeners();
    }


    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // LearningCodeTextWatcher receives this fragment and is attached only after bindViews has
        // assigned codeEdit.
        codeEdit.addTextChangedListener(new LearningCodeTextWatcher(this));
        // Each click stream keeps only the first tap per second. Submit trims the code, stops with
        // a toast if it is empty, and otherwise calls activateAuth with the trimmed value.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            String studyCard = codeEdit.getText().toString().trim();
            if (StringUtils.isEmpty(studyCard)) {
                ToastUtils.showShort(context, context.getResources().getString(R.string.learning_code_not_empty_text));
                return;
            }
            activateAuth(studyCard);
        });
        // Both buy views lead to the same QR code dialog, so tapping either one behaves the same.
        RxView.clicks(buyFlagView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            showQrCodeDialog();
        });
        RxView.clicks(buyButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            showQrCodeDialog();
        });
    }

    private void showQrCodeDialog() {
        ShowQRCodeFragment showQRCodeFragment = ShowQRCodeFragment.newInstance();
        // A new instance is created on each tap and shown through the activity's fragment manager
        // under the tag showQrCode.
        showQRCodeFragment.show(activity.getSupportFragmentManager(), "showQrCode");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_learning_code);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 0.65 of the screen width and the height 0.8 of the screen height,
        // truncated: a 1920 x 1080 screen gives 1248 x 864.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        // Touches outside the window pass through to the windows behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setAttributes(lp);
        // The back key is consumed, so it cannot dismiss this dialog; other keys go to default
        // handling.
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
        View view = inflater.inflate(R.layout.fragment_learning_code, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivateSuccess(Object result) {
        // Expects a non-null Boolean. False, or no listener set, leads to nothing here, so a
        // failed activation gets no reaction from this method.
        boolean activateStatus = (boolean) result;
        if (activateStatus && resultListener != null) {
            resultListener.onSuccess();
        }
    }

    public LearningCodeResultListener getResultListener() {
        return this.resultListener;
    }

    private void bindViews(View view) {
        codeEdit = view.findViewById(R.id.main_learning_code_cet);
        submitButton = view.findViewById(R.id.main_learning_code_bottom_btn);
        buyButton = view.findViewById(R.id.learning_code_buy);
        buyFlagView = view.findViewById(R.id.learning_code_buy_flag);
        initListeners();
    }

    @Override
    protected ActivateAuthPresenterImpl createPresenter() {
        return new ActivateAuthPresenterImpl();
    }

    private void activateAuth(String studyCard) {
        // Initial capacity 4 for the single studyCard entry.
        Map<String, String> param = new HashMap<>(4);
        param.put("studyCard", studyCard);
        presenter.requestActivateAuth(param);
    }

    public void setResultListener(LearningCodeResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 激活学习码回调
     */
    public interface LearningCodeResultListener {
        void onSuccess();
    }
}
