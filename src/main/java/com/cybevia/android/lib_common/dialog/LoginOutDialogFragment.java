/*
 * Shows a notice that the account was logged in elsewhere at a given time, with one button that
 * opens the login screen. The time comes from the fragment arguments, and the dialog window is
 * sized from the screen and consumes every key. onCreateView re-runs app and network setup before
 * binding the text and the button.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.network.request.RequestManager;
import com.cybevia.android.lib_common.utils.DateUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

public class LoginOutDialogFragment extends BaseDialogFragment {
    private static final String ARG_TIME = "time";
    private long time;
    private TextView contentView;
    private TextView sureView;
    private Dialog dialog;

    public LoginOutDialogFragment() {
        // Required empty public constructor
    }

    public static LoginOutDialogFragment newInstance() {
        LoginOutDialogFragment loginOutDialogFragment = new LoginOutDialogFragment();
        Bundle args = new Bundle();
        loginOutDialogFragment.setArguments(args);
        return loginOutDialogFragment;
    }

    public static LoginOutDialogFragment newInstanceWithTime(long time) {
        LoginOutDialogFragment fragment = new LoginOutDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TIME, time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without ARG_TIME, as with newInstance, time is -1; with no arguments bundle at all
            // it stays 0.
            time = getArguments().getLong(ARG_TIME,-1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialog = new Dialog( this.context, R.style.MyDialogStyle);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.login_out_dialog_layout);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is 70% of screen width and 80% of screen height, so a 1080 by 1920 screen
        // gives 756 by 1536 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        this.dialog.getWindow().setAttributes(lp);
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 消费所有按键，对话框无法通过按键关闭
                return true;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.login_out_dialog_layout, container, false);
        // DialogFragment places the view returned here into the dialog, so the text and button
        // bound in initViews are the visible ones.
        initViews(view);
        return view;
    }
    private void initViews(View view) {
        this.contentView = view.findViewById(R.id.login_out_dialog_content);
        this.sureView = view.findViewById(R.id.login_out_dialog_sure);
        //强行初始化
        AppInitializer.init(context);
        // This network setup runs after AppInitializer.init and before bindContent makes the
        // button respond.
        RequestManager.getInstance().reset();
        HttpManager.getConfig().addHeaders(HttpHeaders2.buildHeaders(this.context));
        this.bindContent();
    }

    @SuppressLint("CheckResult")
    private void bindContent() {
        this.contentView.setText("你的账号于" + DateUtils.formatTime(this.time, "yyyy-MM-dd HH:mm") + "在其他地方登陆。如非本人操作，则密码信息可能已泄露，请重新登录修改密码。");
        // throttleFirst passes the first tap and drops any further taps in the next second, so a
        // double tap navigates once. The subscription is not kept, hence the CheckResult
        // suppression.
        RxView.clicks(this.sureView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    ARouter.getInstance().
                            build("/main/LoginActivity").
                            navigation();
                    // The dialog is closed through the field set in onCreateDialog, after the
                    // login route is requested.
                    dialog.dismiss();
                });
    }


}
