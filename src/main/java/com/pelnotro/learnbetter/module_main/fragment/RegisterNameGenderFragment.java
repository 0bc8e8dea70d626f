/*
 * Shows a profile dialog where a new user picks a gender, enters a nickname and can set an avatar.
 * Gender starts as boy (1) and two buttons toggle it. Submit sends the gender and the trimmed
 * nickname to the presenter, and onUserInfoSaved notifies the listener. Tapping the avatar checks
 * camera and storage permissions, going through CameraStoragePermissions and the annotated
 * handlers when any is missing, then offers camera or gallery. The chosen image's path goes out
 * through saveHeadImg; onHeadImgSaved shows the result and may enable submit.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.NormalSelectionDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.AppInfoUtil;
import com.cybevia.android.lib_common.utils.ImageUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.PermissionRequest;

/**
 * Marks the class for PermissionsDispatcher, which handles the methods below annotated with
 * NeedsPermission, OnShowRationale, OnNeverAskAgain and OnPermissionDenied.
 */
@RuntimePermissions
public class RegisterNameGenderFragment extends BaseDialogFragment<UserInfoContract.UserInfoView, UserInfoPresenter> implements UserInfoContract.UserInfoView {
    private Dialog dialog;
    private RoundConstraintLayout headImgLayout;
    private ImageView defaultHeadImg;
    private ImageView headImg;
    private RoundConstraintLayout nameLayout;
    private ClearEditText nameInput;
    private RoundTextView boyButton;
    private ImageView boyImg;
    private RoundTextView girlButton;
    private ImageView girlImg;
    private TextView submitButton;
    private OnProfileCompleteListener listener;
    /**
     * 1 for boy and 0 for girl. The default of 0 is overwritten by initialize, which selects boy.
     */
    private int gender = 0;
    private String nickname;
    /**
     * Both permission dialogs are built when first needed and reused after that.
     */
    NormalChangeBtnAlertDialog rationaleDialog;
    NormalChangeBtnAlertDialog deniedDialog;
    /**
     * Endpoint metadata for the two user requests; the numeric types are kept as declared.
     */
    @MethodName(path = "user", url = "modifyUserInfo", requestType = 3, responseType = 2)
    String modifyUserInfoUrl;
    @MethodName(path = "user", url = "modifyHeadImg", requestType = 2)
    String modifyHeadImgUrl;
    private boolean headImgUploaded = false;

    NormalSelectionDialog photoSelectionDialog;
    /**
     * Request codes that onActivityResult switches on; any other code is ignored there.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_PICK_IMAGE = 2;


    /**
     * Arguments are attached but empty, and nothing is read back from them.
     */
    public static RegisterNameGenderFragment newInstance() {
        RegisterNameGenderFragment fragment = new RegisterNameGenderFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Same 65% by 80% size as the SMS dialog, but without top gravity, the offset or the
        // not-touch-modal flag.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_register_name_gender);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(params);
        // Consumes the back key, so the dialog cannot be dismissed that way.
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_name_gender, container, false);
        bindViews(view);
        return view;
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to CameraStoragePermissions is what lets the annotated grant,
        // denial and never-ask methods run after the system prompt. The lint suppression covers
        // this hand-written forwarding.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraStoragePermissions.handlePermissionResult(this,requestCode,grantResults);
    }

    private void bindViews(View view) {
        headImgLayout = view.findViewById(R.id.register_name_gender_head_img_cl);
        defaultHeadImg = view.findViewById(R.id.register_name_gender_default_img);
        headImg = view.findViewById(R.id.register_name_gender_head_img);
        nameLayout = view.findViewById(R.id.register_name_cl);
        nameInput = view.findViewById(R.id.register_name_cet);
        boyButton = view.findViewById(R.id.register_name_gender_boy_text);
        boyImg = view.findViewById(R.id.register_name_gender_boy_img);
        girlButton = view.findViewById(R.id.register_name_gender_girl_text);
        girlImg = view.findViewById(R.id.register_name_gender_girl_img);
        submitButton = view.findViewById(R.id.register_name_gender_bottom_btn);
        // initialize needs every field looked up above, so it runs only after all the lookups.
        initialize();
    }

    private void initialize() {
        bindClickListeners();
        // Selects boy at start, which sets gender to 1 along with the matching icons and colours.
        updateGenderSelection(true);
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(boyButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            updateGenderSelection(true);
        });

        RxView.clicks(girlButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            updateGenderSelection(false);
        });

        // The trimmed nickname is required; an empty one shows a toast and sends nothing. The
        // gender sent is whatever the last toggle set, with no check on the avatar.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            nickname = nameInput.getText().toString().trim();
            if (StringUtils.isEmpty(nickname)) {
                ToastUtils.showShort(context,"姓名不能为空");
                return;
            }
            submitGenderAndNickname(gender, nickname);
        });

        RxView.clicks(headImgLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Camera and both storage permissions are tested here. If all are granted, the picker
            // opens directly. Otherwise the dispatcher requests all three permissions listed on
            // showHeadImgPicker.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                CameraStoragePermissions.requestCameraStorage(this);
            }else {
                showHeadImgPicker();
            }
        });
        // The watcher receives this fragment, which gives it access to package-visible members
        // such as setSubmitEnabled.
        nameInput.addTextChangedListener(new NameTextWatcher(this));
    }

    private boolean isPickingPhoto;
    /**
     * Reached once all three permissions are granted, either straight from the click or through
     * the permission helper. Builds a new selection dialog on each call.
     */
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showHeadImgPicker() {
        isPickingPhoto = true;
        ArrayList<String> photoList = new ArrayList<>();
        photoList.add("拍照");
        // Take photo is always the first item. Choose from album is added second only when the
        // named package is not installed, so the list has one or two items.
        if (!AppInfoUtil.isAppInstalled(context,"com.milalio.ai.settings")){
            photoList.add("从相册选择");
        }
        photoSelectionDialog = new NormalSelectionDialog.Builder(context)
                .setTitleVisible(false)
                .setItemHeight(50)
                .setWidthRatio(0.9F)
                .setItemColorRes(R.color.color_333333)
                .setTitleSize(context.getResources().getDimensionPixelOffset(R.dimen.sp_20))
                .setItemListener(new PhotoSourceSelectListener(this))
                .setCancelText(getString(R.string.cancel))
                .setCancelable(true)
                .build();
        photoSelectionDialog.setItems(photoList);
        photoSelectionDialog.show();
    }

    /**
     * The rationale dialog and its listener are built on the first call using that call's request,
     * and later calls only show it again.
     */
    @OnShowRationale({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(PermissionRequest request) {
        if (rationaleDialog == null) {
            rationaleDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7F)
                    .setTitleStyle(false)
                    .setContent((CharSequence) "拒绝将无法修改头像")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("允许")
                    .setListener(new PermissionRationaleListener(this,request))
                    .build();
        }
        rationaleDialog.show();
    }

    /**
     * Runs when the user has chosen never to be asked again. Built once and reused, with its right
     * button wired to PermissionSettingsListener.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionDeniedDialog() {
        if (deniedDialog == null) {
            deniedDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7F)
                    .setTitleStyle(false)
                    .setContent((CharSequence) "拒绝将无法使用")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("立即开启")
                    .setListener(new PermissionSettingsListener(this))
                    .build();
        }
        deniedDialog.show();
    }

    /**
     * A plain denial only shows a toast. The next avatar tap checks and asks again.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionDeniedToast() {
        ToastUtils.showShort(context,"拒绝将无法修改头像");
    }

    /**
     * Without EXTRA_OUTPUT, the camera app returns only a small thumbnail Bitmap under the "data"
     * extra, which onActivityResult reads.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Asks for one image from external media. The result is a content URI, which onActivityResult
     * resolves to a file path.
     */
    public void openGallery()
    {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than the two constants, do
        // nothing.
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Log.d(tag, "onActivityResult: " + bitmap);
                    // Every capture passes the same name "id" to saveBitmap. Only when saving
                    // reports success is the storage path plus photo/id.png uploaded; for example,
                    // a base of /base/ gives /base/photo/id.png.
                    ImageUtils.ensureStorageDir();
                    String name = "id";
                    boolean isSavedSuccess = ImageUtils.saveBitmap(bitmap, name);
                    if (isSavedSuccess) {
                        ImageUtils.ensureStorageDir();
                        updateUserField("headImg", ImageUtils.getStoragePath()+"photo/id.png");
                    }
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageUri = data.getData();
                    Log.d(tag, "onActivityResult: " + selectedImageUri);
                    // Queries only the DATA column. The upload runs only when the cursor exists,
                    // has a first row and that column holds a non-null path. The finally block
                    // closes the cursor even if reading throws.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = this.context.getContentResolver().query(selectedImageUri, projection, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(projection[0]);
                                String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                                if (picturePath != null) {
                                    updateUserField("headImg", picturePath);
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets gender (true gives 1, false gives 0) and swaps the selected and normal icon, border and
     * text colours between the two buttons, so only one looks chosen.
     */
    private void updateGenderSelection(boolean isBoySelected) {
        if (isBoySelected) {
            gender = 1;
            boyImg.setImageResource(R.drawable.main_boy_select_icon);
            boyButton.getDelegate().setBorderColor(context.getResources().getColor(R.color.color_ff073C50));
            boyButton.setTextColor(context.getResources().getColor(R.color.color_ff073C50));

            girlImg.setImageResource(R.drawable.main_girl_normal_icon);
            girlButton.getDelegate().setBorderColor(context.getResources().getColor(R.color.color_FFAAC0CB));
            girlButton.setTextColor(context.getResources().getColor(R.color.color_30073C50));
        } else {
            gender = 0;
            boyImg.setImageResource(R.drawable.main_boy_normal_icon);
            boyButton.getDelegate().setBorderColor(context.getResources().getColor(R.color.color_FFAAC0CB));
            boyButton.setTextColor(context.getResources().getColor(R.color.color_30073C50));

            girlImg.setImageResource(R.drawable.main_girl_select_icon);
            girlButton.getDelegate().setBorderColor(context.getResources().getColor(R.color.color_ff073C50));
            girlButton.setTextColor(context.getResources().getColor(R.color.color_ff073C50));
        }
    }

    /**
     * Keeps the enabled state and the background in step: the pressed drawable when enabled, the
     * gray one when disabled.
     */
    void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            submitButton.setEnabled(true);
            submitButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    // 更新个人信息和用户信息
    private void updateUserField(String key, String value) {
        // Sends one key-value pair through saveHeadImg. Both callers here pass the key headImg
        // with a local file path.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        presenter.saveHeadImg(params);
    }

    private void submitGenderAndNickname(int gender, String nickname) {
        // Gender is sent as the string "1" or "0".
        Map<String, String> params = new HashMap<>();
        params.put("gender", String.valueOf(gender));
        params.put("nickname", nickname);
        presenter.saveUserInfo(params);
    }

    /**
     * Loads the returned head image URL into the circular view, hides the placeholder and sets
     * headImgUploaded. Submit is enabled only if a non-empty nickname is already typed; otherwise
     * its state is left as it was.
     */
    @Override
    public void onHeadImgSaved(DataBean data) {
        GlideHelper.loadCircleDefaultHeader(context,data.getHeadImg(),headImg);
        defaultHeadImg.setVisibility(View.GONE);
        headImgUploaded = true;
        if (!StringUtils.isEmpty(nameInput.getText().toString().trim())) {
            setSubmitEnabled(true);
        }
        Logger.info(tag,"上传成功");
    }

    @Override
    public void onUserInfoSaved(Object data) {
        // If no listener is set, the save result is dropped.
        if (listener != null){
            listener.onProfileSaved();
        }
    }

    /**
     * Host callback that onUserInfoSaved fires after the gender and nickname save comes back.
     */
    public interface OnProfileCompleteListener {
        void onProfileSaved();
    }

    public OnProfileCompleteListener getListener() {
        return listener;
    }

    public void setListener(OnProfileCompleteListener listener) {
        this.listener = listener;
    }
}
