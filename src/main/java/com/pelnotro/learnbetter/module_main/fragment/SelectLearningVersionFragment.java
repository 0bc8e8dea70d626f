/*
 * Lets the user pick one textbook version each for courses 1, 2 and 3 and submits them with the
 * grade id. onCreateView triggers a presenter request, and onDataListLoaded fills each course with
 * its first version as the default. Tapping a course posts its version list to
 * SelectLearningVersionLiveData and opens SelectLearningVersionDetailsFragment at that course's
 * last reported position. The listener then stores the returned id and position and shows the
 * name. Confirm submits only when the grade and all three version ids are set, and a true result
 * from onDataSubmitted calls ConfirmListener.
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
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.SelectLearningVersionLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SelectLearningVersionFragment extends BaseDialogFragment<ListContract.ListView, TextbookPresenter> implements ListContract.ListView {
    private Dialog dialog;
    @MethodName(path = "user", url = "getCourseANdVersion", responseType = 1)
    String courseVersionRequest;
    @MethodName(path = "user", url = "initTextbook", responseType = 2, requestType = 3)
    String initTextbookRequest;
    private static final String KEY_GRADE_ID = "gradeId";
    private TextView chineseValueView, mathValueView, englishValueView, confirmButton;
    private List<DataListBean> dataListBeans;

    /**
     * -1 marks an unset grade or version, and confirm submits only when none of the four is -1.
     */
    private int gradeId = -1;
    private int chineseVersionId = -1;
    private int mathVersionId = -1;
    private int englishVersionId = -1;

    private SelectLearningVersionDetailsFragment selectLearningVersionDetailsFragment;
    private ConfirmListener listener;
    /**
     * Last reported position per course, passed back so the details dialog reopens on the same
     * item. selectedPosition holds the position for the course being opened.
     */
    private int selectedPosition = 0;
    private int chinesePosition = 0;
    private int mathPosition = 0;
    private int englishPosition = 0;
    public static SelectLearningVersionFragment newInstance() {
        SelectLearningVersionFragment fragment = new SelectLearningVersionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        loadVersions();
        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        RxView.clicks(chineseValueView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> selectCourseVersion(1));
        RxView.clicks(mathValueView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> selectCourseVersion(2));
        RxView.clicks(englishValueView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> selectCourseVersion(3));
        RxView.clicks(confirmButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // For example, if the English course comes back with no versions,
                    // englishVersionId stays -1 and confirm does nothing.
                    if (!(chineseVersionId == -1) && !(mathVersionId == -1) && !(englishVersionId == -1) && !(gradeId == -1)) {
                        submitSelection(gradeId, chineseVersionId, mathVersionId, englishVersionId);
                    }
                });
    }

    private void loadVersions() {
        // Results come back in onDataListLoaded. This runs from onCreateView, so the presenter
        // must already exist by then.
        presenter.requestDataList(new HashMap<>(4));
    }

    private void bindViews(View view) {
        chineseValueView = view.findViewById(R.id.select_learning_version_chinese_value);
        mathValueView = view.findViewById(R.id.select_learning_version_math_value);
        englishValueView = view.findViewById(R.id.select_learning_version_english_value);
        confirmButton = view.findViewById(R.id.select_learning_version_btn);
        init();
    }

    public static SelectLearningVersionFragment newInstanceWithGrade(int gradeId) {
        SelectLearningVersionFragment fragment = new SelectLearningVersionFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataListLoaded(List<DataListBean> dataListBeans) {
        this.dataListBeans = dataListBeans;
        // Each course's first version becomes its default. Courses with no versions, and course
        // ids other than 1, 2 and 3, are skipped.
        for (int i = 0; i < dataListBeans.size(); i++) {
            if (dataListBeans.get(i).getCourseVersionSDtoList().isEmpty()) {
                continue;
            }
            // If two entries share a course id, the later entry's first version overwrites the
            // earlier default.
            if (dataListBeans.get(i).getCourseId() == 1) {
                CourseVersionSDtoListBean version = dataListBeans.get(i).getCourseVersionSDtoList().get(0);
                chineseValueView.setText(version.getCourseVersionName());
                chineseVersionId = version.getCourseVersionId();
            } else if (dataListBeans.get(i).getCourseId() == 2) {

                CourseVersionSDtoListBean version = dataListBeans.get(i).getCourseVersionSDtoList().get(0);
                mathValueView.setText(version.getCourseVersionName());
                mathVersionId = version.getCourseVersionId();
            } else if (dataListBeans.get(i).getCourseId() == 3) {
                CourseVersionSDtoListBean version = dataListBeans.get(i).getCourseVersionSDtoList().get(0);
                englishValueView.setText(version.getCourseVersionName());
                englishVersionId = version.getCourseVersionId();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A fragment from newInstance has no grade argument, so gradeId stays -1 and confirm
            // never submits.
            gradeId = getArguments().getInt(KEY_GRADE_ID, -1);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_learning_version);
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
        View view = inflater.inflate(R.layout.fragment_select_learning_version, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recently opened details dialog is tracked, because each open replaces the
        // field.
        if (selectLearningVersionDetailsFragment != null) {
            selectLearningVersionDetailsFragment.dismiss();
        }
    }

    @Override
    public void onDataSubmitted(Object o) {
        // Expects a Boolean result. Only true notifies the listener, and this dialog does not
        // dismiss itself here.
        boolean isSuccess = (boolean) o;
        if (isSuccess) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public ConfirmListener getListener() {
        return listener;
    }


    private void selectCourseVersion(int courseId) {
        // Taps before the version list has loaded are ignored.
        if (dataListBeans == null) {
            return;
        }
        for (int i = 0; i < dataListBeans.size(); i++) {
            if (dataListBeans.get(i).getCourseId() == courseId) {
                if (dataListBeans.get(i).getCourseId() == 1) {
                    selectedPosition = chinesePosition;
                } else if (dataListBeans.get(i).getCourseId() == 2) {
                    selectedPosition = mathPosition;
                } else if (dataListBeans.get(i).getCourseId() == 3) {
                    selectedPosition = englishPosition;
                }
                // The version list reaches the dialog through the shared LiveData, not its
                // arguments. postValue hands the list to the main thread, and the dialog's
                // observer gets the latest value once it is started.
                SelectLearningVersionLiveData.getInstance().postValue(dataListBeans.get(i).getCourseVersionSDtoList());
                showVersionDetails(courseId, selectedPosition);
                // Only the first entry with a matching course id is opened.
                return;
            }
        }
    }


    @Override
    protected TextbookPresenter createPresenter() {
        return new TextbookPresenter();
    }

    // 显示版本详情弹窗
    private void showVersionDetails(int courseId, int position) {
        selectLearningVersionDetailsFragment = SelectLearningVersionDetailsFragment.newInstanceWithPosition(courseId, position);
        // show() commits asynchronously, so the listener set just after it is in place before the
        // dialog's buttons are created.
        selectLearningVersionDetailsFragment.show(activity.getSupportFragmentManager(), "showSelectLearningVersionDetails");

        // 设置版本详情选择监听器
        selectLearningVersionDetailsFragment.setListener((versionId, versionName, selectedCourseId, selectedPosition) -> {
            selectLearningVersionDetailsFragment.dismiss();
            // Cancel reports the opening position and version, so storing them leaves that
            // course's state unchanged. Confirm replaces the course's state with the tapped
            // version.
            if (selectedCourseId == 1) {
                chineseVersionId = versionId;
                chinesePosition = selectedPosition;
                chineseValueView.setText(versionName);
            } else if (selectedCourseId == 2) {
                mathVersionId = versionId;
                mathPosition = selectedPosition;
                mathValueView.setText(versionName);
            } else if (selectedCourseId == 3) {
                englishVersionId = versionId;
                englishPosition = selectedPosition;
                englishValueView.setText(versionName);
            }
        });
    }

    private void submitSelection(int gradeId, int chineseVersionId, int mathVersionId, int englishVersionId) {
        // Every value is sent as a string under the server's field names, and the result returns
        // through onDataSubmitted.
        Map<String, String> map = new HashMap<>();
        map.put("gradeId", String.valueOf(gradeId));
        map.put("chineseCourseVersionId", String.valueOf(chineseVersionId));
        map.put("mathCourseVersionId", String.valueOf(mathVersionId));
        map.put("englishCourseVersionId", String.valueOf(englishVersionId));
        presenter.requestSubmit(map);

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
