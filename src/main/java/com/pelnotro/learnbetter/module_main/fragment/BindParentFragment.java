/*
 * Shows a dialog with a QR code for binding a parent account and a button that leaves for the main
 * screen. Creating the view requests a ticket from TicketPresenter at once. onTicketLoaded sets
 * the subtitle by status, loads the QR image for the ticket, hides the mask and starts a 15-second
 * countdown. Tapping the mask requests a fresh ticket; the bottom button dismisses the dialog and
 * opens MainActivity through ARouter; the back key is consumed. The timer is released before each
 * new countdown, on leaving, and in onDestroy.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindParentFragment extends BaseDialogFragment<TicketContract.TicketView, TicketPresenter> implements TicketContract.TicketView {

    /**
     * startCountDown turns this into 15 * 1000 = 15000 ms, with a 1000 ms step.
     */
    private static final int COUNTDOWN_SECONDS = 15;

    ConstraintLayout qrMaskLayout;

    //二维码
    private ImageView qrCodeImage;



    @MethodName(path = "user", url = "getTicket")
    String ticketUrl;

    private TextView subtitleView;
    private TextView bottomButton;

    private CountdownTimer countDownTimer;

    private Dialog dialog;

    private void navigateToMain() {
        // The timer is cancelled as part of leaving, so no further ticks reach the countdown
        // listener once the dialog is gone.
        dismiss();
        releaseTimer();
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }

    /**
     * Does nothing when no timer exists, so it can be called from every exit path and before each
     * new countdown.
     */
    final void releaseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void setupViews() {
        requestQrCode();
        bindClickListeners();
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {

        RxView.clicks(bottomButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> navigateToMain());

        RxView.clicks(qrMaskLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> requestQrCode());

    }

    private void startCountDown() {
        // Any earlier countdown is cancelled first, so a refreshed QR code restarts the count
        // instead of running two timers at once.
        releaseTimer();
        countDownTimer = new CountdownTimer();
        countDownTimer.setMillisInFuture(COUNTDOWN_SECONDS * 1000L);
        countDownTimer.setCountDownInterval(1000L); // 步进频率 每*毫秒执行一次回调
        countDownTimer.setTimerListener(new BindParentCountdownListener(this));
        countDownTimer.start();
    }

    private void requestQrCode() {
        // The request map is sent empty; the capacity of 4 only presizes it. The reply comes back
        // through onTicketLoaded.
        Map<String, String> params = new HashMap<>(4);
        presenter.requestTicket(params);
    }

    public static BindParentFragment newInstance() {
        BindParentFragment fragment = new BindParentFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onTicketLoaded(DataBean data) {
        String ticket = data.getTicket();
        // status is cast to String, so the server must send it as text; a string other than "1" or
        // "2" leaves the subtitle as it is, and a null status throws on equals.
        String status = (String) data.getStatus();
        if(status.equals("1")){
            subtitleView.setText(context.getResources().getString(R.string.bind_parent_only_learning_text));
        }else if(status.equals("2")){
            subtitleView.setText(context.getResources().getString(R.string.bind_parent_learning_bind_text));
        }
        // The image is loaded from the WeChat showqrcode address with the ticket appended; the
        // mask is hidden and the countdown started right after the load begins.
        GlideHelper.loadImage("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + ticket, qrCodeImage);
        qrMaskLayout.setVisibility(View.GONE);
        startCountDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_bind_parent);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is sized to 65% of the screen width and 80% of its height; for example, a
        // 1920x1200 screen gives 1248x960.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(params);
        // Returning true for back consumes both the key down and key up, so the back key never
        // closes this dialog.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_parent, container, false);
        // Binding the views also fires a ticket request, so each freshly created view triggers one
        // request.
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it cannot keep ticking after the fragment is destroyed.
        releaseTimer();
    }

    private void bindViews(View view) {

        qrCodeImage = (ImageView) view.findViewById(R.id.main_bind_parent_qr_code_img);
        qrMaskLayout = (ConstraintLayout) view.findViewById(R.id.main_bind_parent_qr_mask_cl);
        subtitleView = (TextView) view.findViewById(R.id.main_bind_parent_subtitle_tv);
        bottomButton = (TextView) view.findViewById(R.id.main_bind_parent_bottom_btn);

        setupViews();
    }

    @Override
    protected TicketPresenter createPresenter() {
        return new TicketPresenter();
    }
}
