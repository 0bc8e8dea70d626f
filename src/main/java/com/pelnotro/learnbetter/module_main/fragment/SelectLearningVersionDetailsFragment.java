/*
 * Shows the versions of one course in a grid and reports the one the user picks. The parent posts
 * the version list to the shared SelectLearningVersionLiveData and opens this dialog with a course
 * id and a starting position. onChanged stores the list and calls setupVersions, which builds the
 * adapter, highlights the starting position and records its id and name. Item taps update
 * currentPosition and the recorded id and name. Confirm reports that choice, and cancel reports
 * the version at the opening position, both through VersionSelectListener.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.adapter.SelectLearningVersionDetailsAdapter;
import com.pelnotro.learnbetter.module_main.livedata.SelectLearningVersionLiveData;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectLearningVersionDetailsFragment extends BaseDialogFragment implements Observer<List<CourseVersionSDtoListBean>> {
    private Dialog dialog;

    /**
     * Argument keys. A fragment made by newInstance has neither key, so onCreate falls back to
     * course -1 and position 0.
     */
    private static final String KEY_COURSE_ID = "courseId";
    private static final String KEY_POSITION = "position";
    private TextView titleView, cancelButton, sureButton;
    private RecyclerView recyclerView;

    private int courseId;
    /**
     * currentPosition starts as the position the dialog opened with, but every item tap overwrites
     * it. It tracks the current choice, while openingPosition keeps the opening position.
     */
    private int currentPosition;
    private int openingPosition;
    private List<CourseVersionSDtoListBean> courseVersionSDtoListBeans;
    private SelectLearningVersionDetailsAdapter selectLearningVersionDetailsAdapter;
    private VersionSelectListener listener;

    /**
     * Id and name of the highlighted item. They are set from currentPosition once the list arrives
     * and updated on each item tap.
     */
    private int selectedVersionId;
    private String selectedVersionName;

    public static SelectLearningVersionDetailsFragment newInstance() {
        SelectLearningVersionDetailsFragment fragment = new SelectLearningVersionDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        // Course ids 1, 2 and 3 get a fixed title. Any other id, including the -1 default, leaves
        // the title empty.
        String title = "";
        if (courseId == 1) {
            title = "语文";
        } else if (courseId == 2) {
            title = "数学";
        } else if (courseId == 3) {
            title = "英语";
        }
        titleView.setText(title);

        // Copied before any tap can change currentPosition, so cancel can later report the opening
        // choice.
        openingPosition = currentPosition;

        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // 取消：返回打开弹窗时选中的版本
        RxView.clicks(cancelButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Cancel reports the version at the opening position together with that
                    // position, so the parent's stored state ends up as before. It needs the list
                    // to have arrived through onChanged. An empty list only closes the dialog.
                    if (courseVersionSDtoListBeans.isEmpty()) {
                        // With an empty list, cancel only closes the dialog. Otherwise the dialog
                        // stays open unless the listener closes it, as
                        // SelectLearningVersionFragment's listener does.
                        dismiss();
                    } else if (listener != null) {
                        listener.onVersionSelected(courseVersionSDtoListBeans.get(openingPosition).getCourseVersionId(),
                                courseVersionSDtoListBeans.get(openingPosition).getCourseVersionName(),
                                courseId, openingPosition);
                    }
                });
        // 确定：返回当前选中的版本
        RxView.clicks(sureButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Confirm reports the tapped version, and currentPosition here already holds
                    // the tapped position.
                    if (listener != null) {
                        listener.onVersionSelected(selectedVersionId,
                                selectedVersionName,
                                courseId, currentPosition);
                    }
                });
    }


    /**
     * The position indexes the list the parent posts to SelectLearningVersionLiveData for the same
     * course.
     */
    public static SelectLearningVersionDetailsFragment newInstanceWithPosition(int courseId, int position) {
        SelectLearningVersionDetailsFragment fragment = new SelectLearningVersionDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_COURSE_ID, courseId);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupVersions(List<CourseVersionSDtoListBean> courseVersionSDtoListBeans) {
        selectLearningVersionDetailsAdapter = new SelectLearningVersionDetailsAdapter
                (R.layout.item_select_learning_version_details, courseVersionSDtoListBeans);
        // The column count follows the list size. One item gets a vertical list, two get a
        // two-column grid, and every other size, including zero, gets a three-column grid.
        if (courseVersionSDtoListBeans != null && courseVersionSDtoListBeans.size() == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Each branch attaches a new LinearSnapHelper, and setupVersions runs again on every
            // non-null list delivery.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(selectLearningVersionDetailsAdapter);
        } else if (courseVersionSDtoListBeans != null && courseVersionSDtoListBeans.size() == 2) {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(context, 2));
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(selectLearningVersionDetailsAdapter);
        } else {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(context, 3));
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(selectLearningVersionDetailsAdapter);
        }
        // currentPosition must be a valid index into this list. The parent passes 0 or a position
        // it got back earlier for the same course.
        if (!courseVersionSDtoListBeans.isEmpty()) {
            selectedVersionId = courseVersionSDtoListBeans.get(currentPosition).getCourseVersionId();
            selectedVersionName = courseVersionSDtoListBeans.get(currentPosition).getCourseVersionName();
        }
        // The adapter is told to highlight currentPosition even when the list is empty.
        selectLearningVersionDetailsAdapter.setSelectedPosition(currentPosition);
        selectLearningVersionDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the item view with this id change the choice. The id and name are read
            // from the adapter's own data at the tapped position.
            if (view.getId() == R.id.item_select_learning_version_details_cl) {
                currentPosition = position;
                List<CourseVersionSDtoListBean> data = adapter.getData();
                selectedVersionId = data.get(position).getCourseVersionId();
                selectedVersionName = data.get(position).getCourseVersionName();
                selectLearningVersionDetailsAdapter.setSelectedPosition(position);
            }
        });
    }


    @Override
    public void onChanged(List<CourseVersionSDtoListBean> courseVersionSDtoListBeans) {
        // The field is kept even when it is null, and cancel reads it directly. The adapter is
        // built only for a non-null list.
        this.courseVersionSDtoListBeans = courseVersionSDtoListBeans;
        if (courseVersionSDtoListBeans != null) {
            setupVersions(courseVersionSDtoListBeans);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without the keys, these defaults give an empty title and a preselection at index 0.
            courseId = getArguments().getInt(KEY_COURSE_ID, -1);
            currentPosition = getArguments().getInt(KEY_POSITION, 0);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_learning_version_detials);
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
        View view = inflater.inflate(R.layout.fragment_select_learning_version_detials, container, false);
        bindViews(view);
        return view;
    }

    public VersionSelectListener getListener() {
        return listener;
    }

    private void bindViews(View view) {
        // With this fragment as owner, delivery waits until it is at least started. That is after
        // init has found the views, so setupVersions always has recyclerView, and the latest
        // posted list is delivered even if it was posted before observing.
        SelectLearningVersionLiveData.getInstance().observe(this, this);
        titleView = view.findViewById(R.id.select_learning_version_details_title);
        recyclerView = view.findViewById(R.id.select_learning_version_details_rv);
        cancelButton = view.findViewById(R.id.select_learning_version_details_cancel_btn);
        sureButton = view.findViewById(R.id.select_learning_version_details_sure_btn);

        init();
    }

    public void setListener(VersionSelectListener listener) {
        this.listener = listener;
    }

    public interface VersionSelectListener {
        /**
         * Position is returned with the id and name so the caller can reopen the dialog on the
         * same item.
         */
        void onVersionSelected(int versionId,String versionName, int courseId, int position);
    }
}
