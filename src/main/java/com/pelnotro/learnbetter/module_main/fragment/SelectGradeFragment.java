/*
 * Shows a grade picker dialog whose wheel lists the grade names from GradeEnum, and saves the
 * grade id when the user confirms. onCreateView inflates the layout and bindViews looks up the
 * wheel and button before init, because filling the wheel and attaching listeners both need those
 * views. On confirm, gradeId is written to the user database and to UserPrefs before
 * GradeSelectListener is told, so both stores hold the value by the time the listener runs. The
 * back key cannot close the dialog.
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
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.AppContext;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.GradeListBean;
import com.cybevia.android.lib_common.bean.UserBean;
import com.cybevia.android.lib_common.enmus.GradeEnum;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.widget.WheelView;
import com.pelnotro.learnbetter.module_main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectGradeFragment extends BaseDialogFragment {
    private TextView confirmButton;
    private WheelView gradeWheel;
    private Dialog dialog;

    private ArrayList<String> gradeNames;
    /**
     * Value sent on confirm. It starts at 5 while the wheel starts at index 4, and the only thing
     * registered for wheel changes is the WheelSelectListener given this fragment.
     */
    int gradeId = 5;

    public static SelectGradeFragment newInstance() {
        Bundle args = new Bundle();
        SelectGradeFragment fragment = new SelectGradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        loadGrades();
        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // throttleFirst passes the first tap and drops any others within one second, so a quick
        // double tap inserts only one UserBean.
        RxView.clicks(confirmButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // A fresh UserBean carrying only the grade id is inserted. The dialog is not
                    // dismissed here.
                    UserBean userBean = new UserBean();
                    userBean.setGradeId(gradeId);
                    AppContext.getInstance().getDatabase().getUserDao().insert(userBean);
                    UserPrefs.getInstance().setGradeId(gradeId);
                    if (listener != null) {
                        listener.onGradeSelected(gradeId);
                    }
                });
        gradeWheel.setOnSelectListener(new WheelSelectListener(this));

    }

    private void loadGrades() {
        gradeNames = new ArrayList<>();
        List<GradeListBean> gradeListBeans = GradeEnum.getList();
        for (int i = 0; i < gradeListBeans.size(); i++){
            gradeNames.add(gradeListBeans.get(i).getGradeName());
        }
        gradeWheel.setData(gradeNames);
        gradeWheel.setDefault(4);
        gradeWheel.setEnable(true);
    }

    private GradeSelectListener listener;

    public interface GradeSelectListener {
        void onGradeSelected(int gradeId);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is sized to 65% of screen width and 80% of height. For example, 1920x1080
        // gives 1248x864, with the int cast dropping any fraction.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_grade);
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
        View view = inflater.inflate(R.layout.fragment_select_grade, container, false);
        // bindViews ends by calling init, so the wheel is filled and listeners are attached each
        // time the view is created.
        bindViews(view);
        return view;
    }

    public GradeSelectListener getListener() {
        return listener;
    }

    private void bindViews(View view) {
        gradeWheel = view.findViewById(R.id.main_select_grade_wv);
        confirmButton = view.findViewById(R.id.main_select_grade_btn);

        init();
    }

    public void setListener(GradeSelectListener listener) {
        this.listener = listener;
    }
}
