/*
 * Profile editing screen that binds its rows, turns each throttled tap into a picker or popup, and
 * sends requests through StudyPresenter, whose answers come back through the MineView callbacks
 * that fill the texts and the school and course-version lookup maps. Avatar changes go through
 * camera or gallery intents, gated by runtime permissions, and end in onActivityResult, which
 * stores the path and redraws the image. Addresses come from city.json, parsed into three
 * index-aligned lists for a three-column picker. Helper classes in this package read and write
 * shared fields such as pendingProvince, newMobile and loadingDialog, so views must be bound and
 * the city lists filled before those helpers run.
 */
package com.pelnotro.better.module_mine.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.CourseInfoBean;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.NormalSelectionDialog;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.event.EventDispatcher;
import com.cybevia.android.lib_common.event.message.UserInfoUpdateEvent;
import com.cybevia.android.lib_common.glide.GlideLoader;
import com.cybevia.android.lib_common.glide.transform.GlideCircleTransform;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.PathUtils;
import com.cybevia.android.lib_common.utils.PreferenceStore;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.ArrayBean;
import com.pelnotro.better.module_mine.bean.ArrayBeanX;
import com.pelnotro.better.module_mine.bean.ArrayBeanXX;
import com.pelnotro.better.module_mine.dialog.CorrectDialogHelper;
import com.pelnotro.better.module_mine.data.CityJsonReader;
import com.pelnotro.better.module_mine.data.GradeSemesterData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The generic parameters tie this fragment to MineApiContract.MineView and StudyPresenter, and
 * createPresenter returns a new StudyPresenter; the RuntimePermissions annotation marks it for
 * PermissionsDispatcher, whose annotated methods below handle the camera and storage permission
 * outcomes.
 */
@RuntimePermissions
public class PersonageFragment extends BaseFragment<MineApiContract.MineView, StudyPresenter> implements MineApiContract.MineView {
    TextView schoolText;
    private ConstraintLayout schoolLayout;
    TextView birthdayText;
    private ConstraintLayout birthdayLayout;

    NormalSelectionDialog selectionDialog;
    /**
     * Request codes pair each startActivityForResult call with its branch in onActivityResult: 1
     * for the camera capture and 2 for the gallery chooser.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_PICK_IMAGE = 2;
    private ImageView headImageView;
    private Button photoButton;

    private ConstraintLayout phoneLayout;
    private TextView phoneText;
    TextView siteText;
    private ConstraintLayout siteLayout;
    /**
     * Address parts held until submitPendingAddress sends them; that method resets all three to
     * null after the send.
     */
    String pendingProvince;
    String pendingCity;
    String pendingCounty;
    TextView englishText;
    TextView mathText;
    TextView languageText;
    private ConstraintLayout teachingLayout;
    List<DataListBean> courseList;
    private ConstraintLayout gradeLayout;
    CheckBox manCheckBox;
    CheckBox womanCheckBox;
    ArrayList<String> schoolNames;
    OptionsPickerView addressPicker;
    OptionsPickerView pickerView;
    String pendingValue;
    String pendingValue2;
    String pendingValue3;
    /**
     * Index-aligned city data from loadCityData: cities.get(i) lists the cities of
     * provinces.get(i), and counties.get(i).get(j) lists the counties of that city. These lists
     * are only appended to in this class, never cleared.
     */
    List<String> provinces = new ArrayList<>();
    List<ArrayList<String>> cities = new ArrayList<>();
    List<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
    /**
     * Name-to-id lookups, rebuilt from scratch by showReportList for school names and by
     * showSubjectList for course version names.
     */
    HashMap<String, Integer> schoolIdMap;
    HashMap<String, Integer> courseVersionIdMap;
    boolean ready = true;
    /**
     * Closed by DismissDialogConsumer through its popup consumer's owner reference, and by
     * showSettings.
     */
    Dialog loadingDialog;
    /**
     * Sixty seconds in milliseconds; with the one-second interval set in startCountdown this gives
     * 60 ticks.
     */
    private static final int COUNTDOWN_MILLIS = 60 * 1000;
    /**
     * Set from the mobile input by SmsSubmitConsumer before it submits, then written into
     * phoneText by showSettings.
     */
    String newMobile;
    /**
     * address and schoolAddress are rebuilt as province-city-county strings by showProfile, and
     * originalAddress and originalSchoolAddress receive the same values at that moment.
     */
    String address;
    String schoolAddress;
    private boolean pickingPhoto;
    /**
     * Both permission dialogs are built lazily on first need and reused on every later call.
     */
    NormalChangeBtnAlertDialog rationaleDialog;
    NormalChangeBtnAlertDialog permissionDeniedDialog;
    String englishVersion;
    @MethodName(path = "user", url = "getUserInfo", requestType = 3)
    String userInfoMethod;
    String mathVersion;
    @MethodName(path = "user", url = "updateUserInfo", requestType = 3)
    String updateUserInfoMethod;
    String languageVersion;
    @MethodName(path = "user", url = "modifyHeadImg", requestType = 2)
    String modifyHeadImgMethod;
    int gradeId;
    private ConstraintLayout nicknameLayout;
    TextView nicknameText;
    @MethodName(path = "user", url = "getCourseANdVersion", responseType = 1)
    String courseAndVersionMethod;
    String originalAddress;
    @MethodName(path = "user", url = "schoolList", responseType = 1, requestType = 3)
    String schoolListMethod;
    String originalSchoolAddress;

    @MethodName(path = "user", url = "getSmsCode", requestType = 3)
    String smsCodeMethod;
    /**
     * Grade and semester indexes read from the grade preferences each time showGradePicker opens;
     * both are 0 when nothing has been stored yet.
     */
    private int currentGrade;
    private int currentSemester;
    @MethodName(path = "chapter", url = "clearLastStudyChapterId", responseType = 2, requestType = 3)
    String clearLastStudyChapterMethod;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: no output URI is given to the capture app, so it returns only a small
        // bitmap under the data extra, which is what is read here. A cancelled capture skips both
        // branches.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
            Log.d(tag, "onActivityResult: " + imageBitmap);
            // The bitmap is saved under the name id, and the headImg value stored below is built
            // from the base path plus photo/id.png, so both places must keep the same name.
            boolean saved = PathUtils.getInstance().saveBitmap(imageBitmap, "id");
            if (saved) {
                // Here the update event goes out before the path is stored; the gallery branch
                // does the two steps the other way round.
                postUserInfoUpdateEvent();
                PathUtils.getInstance();
                saveUserField("headImg", PathUtils.getBasePath() + "photo/id.png");
                // The avatar is drawn from the in-memory bitmap rather than from the saved file.
                Glide.with(context).load(imageBitmap).transform(new GlideCircleTransform(context, R.dimen.dp_1, context.getResources().getColor(R.color.color_F1F1F1))).into(headImageView);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            // Gallery branch: a cancelled pick leaves the avatar and the stored path unchanged.
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImageUri = data.getData();
                Log.d(tag, "onActivityResult: " + selectedImageUri);
                // 获取图片的实际路径
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                String picturePath = null;
                // The DATA column is queried on the returned URI; a null cursor, an empty result
                // or a missing column leaves picturePath null, and the finally block closes the
                // cursor even if reading throws.
                Cursor cursor = context.getContentResolver()
                        .query(selectedImageUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // A null or empty path ends the flow quietly: nothing is saved, no event is posted
                // and no image is loaded.
                if (picturePath != null && !picturePath.isEmpty()) {
                    saveUserField("headImg", picturePath);
                    postUserInfoUpdateEvent();
                    GlideLoader.loadAvatar(context, picturePath, headImageView);
                }

            }
        }

    }


    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to CameraPermissionHelper with this fragment; the SuppressLint above
        // silences the PermissionsDispatcher lint check that expects its own delegation call
        // inside this method.
        CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);

    }

    /**
     * Submits the first province, its first city and that city's first county, that is
     * provinces[0], cities[0][0] and counties[0][0][0]. It needs loadCityData to have added at
     * least one entry at each level; with empty lists get(0) throws IndexOutOfBoundsException.
     */
    final void submitDefaultAddress() {
        Map<String, String> submitMap = new HashMap<>();
        submitMap.put("provinces", provinces.get(0));
        submitMap.put("city", cities.get(0).get(0));
        submitMap.put("county", counties.get(0).get(0).get(0));
        presenter.postStudyRecord(submitMap);
    }

    /**
     * Sends the pending parts as they stand, so null values go into the map if none were set, and
     * then clears them so a second call cannot resend the same choice.
     */
    final void submitPendingAddress() {
        Map<String, String> submitMap = new HashMap<>();
        submitMap.put("provinces", pendingProvince);
        submitMap.put("city", pendingCity);
        submitMap.put("county", pendingCounty);
        presenter.postStudyRecord(submitMap);
        pendingProvince = null;
        pendingCity = null;
        pendingCounty = null;
    }

    /**
     * Looks up every row and text view and then attaches the click and gender listeners; those
     * listeners use these fields, so the lookups must come first. Called from initViews.
     */
    private void bindViews() {
        //headimage
        headImageView = findView(R.id.iv_print);
        photoButton = findView(R.id.btn_photo);
        siteLayout = findView(R.id.mine_site_rcl);
        siteText = findView(R.id.mine_site_rcl_tv);

        teachingLayout = findView(R.id.mine_teaching_rcl);
        englishText = findView(R.id.mine_teaching_rcl_english);
        mathText = findView(R.id.mine_teaching_rcl_math);
        languageText = findView(R.id.mine_teaching_rcl_Language);
        gradeLayout = findView(R.id.mine_grade_rcl);
        gradeText = findView(R.id.mine_grade_rcl_tv);

        //学校
        schoolLayout = findView(R.id.mine_school_rcl);
        schoolText = findView(R.id.mine_school_rcl_tv);

        //生日
        birthdayLayout = findView(R.id.mine_birthday_rcl);
        birthdayText = findView(R.id.mine_birthday_rcl_tv);

        //手机
        phoneLayout = findView(R.id.mine_phone_rcl);
        phoneText = findView(R.id.mine_phone_rcl_tv);

        nicknameLayout = findView(R.id.mine_nickname_rcl);
        nicknameText = findView(R.id.mine_nickname_rcl_tv);
        bindClickListeners();
        bindGenderListeners();

    }

    /**
     * Issues two presenter requests with empty parameter maps; their results arrive later through
     * the MineView callbacks, not as return values.
     */
    private void loadUserInfo() {
        presenter.postLogout(new HashMap<>());
        presenter.postReport(new HashMap<>());
    }


    /**
     * Reads city.json through CityJsonReader and fills the three aligned lists. For a province i
     * with two cities, cities.get(i) gets two names and counties.get(i) gets two county lists,
     * keeping the levels aligned for the linked picker. Calling it twice appends a second copy of
     * every province.
     */
    final void loadCityData() {
        String json = new CityJsonReader().readJson(context, "city.json");;
        List<ArrayBeanXX.DictBeanXX> defaultData = parseCityJson(json);

        for (int i = 0; i < defaultData.size(); i++) {//遍历省份
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Province names always come from element 1 of the string list, with no code check.
            provinces.add(defaultData.get(i).getString().get(1));//添加省份

            List<ArrayBeanX.DictBeanX> cityList = defaultData.get(i).getArray().getDict();//该省的城市列表
                for (int j = 0; j < cityList.size(); j++) {//遍历该省份的所有城市
                    // For cities and counties, when element 0 is a code according to
                    // CityJsonReader.isCode the name is taken from element 1; otherwise element 0
                    // is already the name.
                    if(CityJsonReader.isCode(cityList.get(j).getString().get(0))){
                        city_AreaList.add(cityList.get(j).getString().get(1));
                    }else{
                        city_AreaList.add(cityList.get(j).getString().get(0));
                    }
                    ArrayList<String> city_area = new ArrayList<>();
                    List<ArrayBean.DictBean> areaList = cityList.get(j).getArray().getDict();
                    for (int d = 0; d < areaList.size(); d++) {//遍历该城市的所有地区
                        if(CityJsonReader.isCode(areaList.get(d).getString().get(0))){
                            city_area.add(areaList.get(d).getString().get(1));
                        }else{
                            city_area.add(areaList.get(d).getString().get(0));
                        }
                    }
                    province_AreaList.add(city_area);//添加该城市所有地区数据
                }
            /**
             * 添加城市数据
             */
            cities.add(city_AreaList);
            /**
             * 添加地区数据
             */
            counties.add(province_AreaList);


        }

    }
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens only one dialog. The returned Disposables are not kept, which is
        // what the CheckResult suppression covers.
        RxView.clicks(photoButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CameraPermissionConsumer(this));
        RxView.clicks(siteLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new RegionDialogConsumer(this));
        RxView.clicks(teachingLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new TeachingPopupListener(this));
        RxView.clicks(gradeLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PersonageRefreshListener(this));
        RxView.clicks(schoolLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SchoolPickerClickHandler(this));
        RxView.clicks(birthdayLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new BirthdayDialogClickHandler(this));
        RxView.clicks(phoneLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ShowPhonePopupConsumer(this));
        RxView.clicks(nicknameLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NicknamePopupConsumer(this));
    }

    private void bindGenderListeners() {
        // Called at the end of bindViews. showProfile sets both boxes with setChecked, which fires
        // these listeners whenever a box's state actually changes.
        manCheckBox = findView(R.id.check_Man);
        womanCheckBox = findView(R.id.check_Woman);
        manCheckBox.setOnCheckedChangeListener(new GenderMaleCheckedListener(this));
        womanCheckBox.setOnCheckedChangeListener(new GenderFemaleCheckedListener(this));
    }


    final void postUserInfoUpdateEvent() {
        // Posts a UserInfoUpdateEvent through the shared EventDispatcher; both avatar branches of
        // onActivityResult call it.
        EventDispatcher.getInstance().post(new UserInfoUpdateEvent(1));
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionDenied() {
        ToastUtils.show(context, "拒绝将无法修改头像");
    }

    public void openCamera() {
        // No EXTRA_OUTPUT is set, so the result comes back as a bitmap in the data extra, handled
        // by the REQUEST_IMAGE_CAPTURE branch.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

    }

    public void openGallery() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");

        Intent pickImageIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // A chooser with ACTION_GET_CONTENT as its main intent and ACTION_PICK on the external
        // image store as an extra initial intent, so apps serving either action are listed; the
        // result returns under REQUEST_PICK_IMAGE.
        Intent chooserIntent = Intent.createChooser(getContentIntent,
                "Select Image");
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                new Intent[] { pickImageIntent });

        startActivityForResult(chooserIntent,REQUEST_PICK_IMAGE );
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {

        // Built once with GoSettingDialogListener on its buttons; later never-ask-again results
        // only show it again.
        if(permissionDeniedDialog==null){
            permissionDeniedDialog=new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7f)
                    .setTitleStyle(false)
                    .setContent("拒绝将无法使用")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("立即开启")
                    .setContentSize(36)
                    .setSingleSize(36)
                    .setListener(new GoSettingDialogListener(this))
                    .build();
        }
        permissionDeniedDialog.show();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhotoChooser() {
        pickingPhoto = true;
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        // The gallery entry is added only when the named package is absent, so the list holds one
        // or two items and item 0 is always the camera entry.
        if(!AppUtils.isAppInstalled(context, "com.milalio.ai.settings")){
            dataList.add("从相册选择");
        }
        // A new dialog is built on every call and replaces the previous one in selectionDialog.
        selectionDialog = new NormalSelectionDialog.Builder(context)
                .setTitleVisible(false)//是否显示item上方文字
                .setItemHeight(50)
                .setWidthRatio((float) 0.9)
                .setItemColorRes(R.color.color_333333)
                .setTitleSize(context.getResources().getDimensionPixelOffset(R.dimen.sp_20))
                .setItemListener(new ActionDialogClickListener(this))
                .setCancelText(getString(R.string.cancel))
                .setCancelable(true)
                .build();
        selectionDialog.setItems(dataList);
        selectionDialog.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personage;
    }

    public boolean containsEmoji(String source) {
        // Compiles the pattern on every call and returns true at the first match anywhere in
        // source: a surrogate pair with high half D83C or D83D and low half from DC00 to DFFF, or
        // one char from U+2600 to U+27FF. The case flags have no effect on these ranges, and a
        // null source throws from matcher.
        Pattern p = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(source);
        if (m.find()) {
            return true;
        }
        return false;
    }

    void submitField(String key, String value) {
        // Wraps one key and value in a map for postSubjectRecord.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put(key, value);
        presenter.postSubjectRecord(fieldMap);

    }

    void submitMap(Map map) {
        // Passes the caller's map, such as SmsSubmitConsumer's mobile and code fields, straight to
        // postSignIn.
        presenter.postSignIn(map);
    }

    @Override
    protected void loadData() {
        super.loadData();
        Thread rerun = new Thread(new ReloadRunnable(this));
        rerun.run();
        loadUserInfo();
    }
    private void submitAddress(String province,String city,String county) {
        // Same map shape as submitPendingAddress; showProfile uses it to send back the school
        // address it has just received.
        Map<String, String> addressMap = new HashMap<>();
        addressMap.put("provinces",province);
        addressMap.put("city",city);
        addressMap.put("county",county);
        presenter.postStudyRecord(addressMap);

    }
    /**
     * Declared here but bound in bindViews together with the other grade-row views.
     */
    TextView gradeText;

    void startCountdown(Button verifyButton) {
        // Each call starts a fresh timer, so calling again while one runs leaves two timers, each
        // given the same button. 60000 ms at 1000 ms steps yields 60 ticks to CountdownListener.
        CountdownTimer countDown = new CountdownTimer();
        countDown.setTotalTime(COUNTDOWN_MILLIS);
        countDown.setInterval(1000);
        countDown.setListener(new CountdownListener(this, verifyButton));
        countDown.start();
    }

    @Override
    public void showMessage(int result, String msg) {
        super.showMessage(result, msg);
        // Concatenating with an empty string turns a null msg into the text null instead of
        // throwing; the toast lasts 2000 ms.
        ToastUtils.showFor(context, "" + msg, 2000);
    }

    @Override
    public void showProfile(DataBean data) {
        // Fills every row from one DataBean. The course list must hold at least three entries,
        // read by position: 0 to languageText, 1 to mathText and 2 to englishText; fewer entries
        // throw IndexOutOfBoundsException.
        phoneText.setText(data.getMobile());
        siteText.setText(data.getAddress());
        List<CourseInfoBean> courseInfoList = data.getCourseInfo();
        languageText.setText( courseInfoList.get(0).getCourseName() + courseInfoList.get(0).getCourseVersionName());
        // The leading 、 on the second and third entries joins the three texts as one list: course
        // A with version 1 shows as A1, the next as 、B2.
        mathText.setText("、" + courseInfoList.get(1).getCourseName() + courseInfoList.get(1).getCourseVersionName());
        englishText.setText("、" + courseInfoList.get(2).getCourseName() + courseInfoList.get(2).getCourseVersionName());
        languageVersion  = courseInfoList.get(0).getCourseVersionName();
        mathVersion  = courseInfoList.get(1).getCourseVersionName();
        englishVersion  = courseInfoList.get(2).getCourseVersionName();
        nicknameText.setText(data.getNickname());
        birthdayText.setText(data.getBirthday());
        schoolText.setText(data.getSchoolName());
        // Gender 0 checks the woman box; any other value, including an empty string, checks the
        // man box, and a null gender throws.
        if (data.getGender().equals("0")) {
            manCheckBox.setChecked(false);
            womanCheckBox.setChecked(true);
        } else {
            manCheckBox.setChecked(true);
            womanCheckBox.setChecked(false);
        }
        // Built as province-city-county: province P, city C and county X give P-C-X, which is also
        // kept in originalAddress.
        address = data.getProvinces() + "-" + data.getCity() + "-" + data.getCounty();
        originalAddress = address;
        // School address handling runs only when the school province is non-null, and it then also
        // resubmits those three parts through submitAddress on every profile load.
        if (data.getSchoolProvices() != null) {
            schoolAddress = data.getSchoolProvices() + "-" + data.getSchoolCity() + "-" + data.getSchoolCounty();
            originalSchoolAddress = schoolAddress;
            submitAddress(data.getSchoolProvices(), data.getSchoolCity(), data.getSchoolCounty());
        }

        GlideLoader.loadAvatar(context, data.getHeadImg(), headImageView);
        gradeId = data.getGradeId();
        gradeText.setText( GradeEnum.getEnum(gradeId).getGradeName());
       PreferenceStore grade=new PreferenceStore(context,"grade");
       // getCurrentGradeAndSemester returns a pair whose [0] and [1] are stored as currentGrade
       // and semester in the grade preferences; showGradePicker reads them back as its starting
       // wheel positions.
       grade.putInt("currentGrade",GradeEnum.getCurrentGradeAndSemester(gradeId)[0]);
       grade.putInt("semester",GradeEnum.getCurrentGradeAndSemester(gradeId)[1]);
    }

    public void showGradePicker(TextView chooseValue) {

        // Reads the stored grade and semester indexes, 0 if never stored, and opens a two-column
        // picker starting there, with GradePickerListener2 as its final-select listener.
        PreferenceStore grade=new PreferenceStore(context,"grade");
        currentGrade =grade.getInt("currentGrade",0);
        currentSemester =grade.getInt("semester",0);
        // pickerView is shared with showSchoolPicker, so each call replaces the previously built
        // picker.
        pickerView =new OptionsPickerBuilder(context,new GradePickerListener2(this))

                .setLayoutRes(R.layout.popup_grade,new GradePickerBinder(this,chooseValue))
                .setOptionsSelectChangeListener(new GradePickerListener( this))

                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(Color.parseColor("#27C1FB"))
                .setLineSpacingMultiplier(100.0F)
                .setTextColorCenter(Color.parseColor("#073C50"))
                .setTextColorOut(Color.parseColor("#AAC0CB"))
                .setItemVisibleCount(3)
                .setContentTextSize(25)
                .setSelectOptions(currentGrade, currentSemester)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(GradeSemesterData.getGrades(),GradeSemesterData.getSemesters());
        pickerView.show();

    }
    public void showSchoolPicker(TextView chooseValue, Button submit, TextView errorText) {
        // Lists schoolNames, which only showReportList fills, so until that response arrives the
        // list is still null; the picker starts on the first school.
        pickerView =new OptionsPickerBuilder(context, new PickerNoopListener(this))

                .setLayoutRes(R.layout.popup_choose_school,new PickerCustomViewBinder(this,chooseValue,errorText,submit))
                .setOptionsSelectChangeListener(new OptionSelectListener(this))
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(Color.parseColor("#27C1FB"))
                .setLineSpacingMultiplier(100.0F)
                .setTextColorCenter(Color.parseColor("#073C50"))
                .setTextColorOut(Color.parseColor("#AAC0CB"))
                .setItemVisibleCount(3)
                .setContentTextSize(25)
                .setSelectOptions(0)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(schoolNames);
        pickerView.show();

    }

    public void showAddressPicker(TextView chooseValue, Boolean isDefaultView, TextView nextText, Button submit, TextView errorText, TextView hideText) {
        // Three linked columns over the lists from loadCityData, starting at the first province,
        // city and county; the lists must be non-empty and index-aligned for the linkage to hold.
        addressPicker =new OptionsPickerBuilder(context,new NoopPickerListener(this))

                .setLayoutRes(R.layout.popup_select_address,new AddressPickerLayout(this,chooseValue,isDefaultView,errorText,hideText,submit, nextText))
                .setOptionsSelectChangeListener(new AreaPickerListener(this))
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(Color.parseColor("#27C1FB"))
                .setLineSpacingMultiplier(100.0F)
                .setTextColorCenter(Color.parseColor("#073C50"))
                .setTextColorOut(Color.parseColor("#AAC0CB"))
                .setItemVisibleCount(3)
                .setContentTextSize(25)
                .setSelectOptions(0,0,0)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        addressPicker.setPicker(provinces,cities,counties);
        addressPicker.show();

    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(PermissionRequest request) {
        // Built only on the first call, so PermissionDialogListener keeps the PermissionRequest
        // from that first call while later calls show the same dialog.
        if(rationaleDialog==null){
            rationaleDialog=new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7f)
                    .setTitleStyle(false)
                    .setContent("拒绝将无法修改头像")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("允许")
                    .setContentSize(36)
                    .setSingleSize(36)
                    .setListener(new PermissionDialogListener(this,request))
                    .build();
        }
        rationaleDialog.show();
    }


    @Override
    public void showResult(Object data) {

    }

    /**
     * Every profile change answers here. loadingDialog exists only once the phone popup has been
     * opened; newMobile is shown only while that dialog is still open.
     */
    @Override
    public void showSettings(DataBean data) {

    // The correct dialog appears after every profile-change response, phone change or not.
    CorrectDialogHelper.showCorrectDialog(context);
   if (loadingDialog != null && loadingDialog.isShowing()) {
   // Dismissal comes before the text update, so a later response finds the dialog closed and
   // leaves phoneText alone.
   loadingDialog.dismiss();
    phoneText.setText(newMobile);
     }
    }

    final void requestSmsCode(String mobile) {

        Map<String, String> submitMap = new HashMap<>();
        // Sends only the mobile number, through postProfile.
        submitMap.put("mobile", mobile);

        presenter.postProfile(submitMap);
    }
    final void updateUserField(String key, String value){

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put(key,value);
        presenter.postSignIn(fieldMap);
    }

       public List<ArrayBeanXX.DictBeanXX> parseCityJson(String json) {
          List<ArrayBeanXX.DictBeanXX> array = new ArrayList<>();
          try {
              // Parses with fastjson into the plist, then array, then dict structure, using
              // JsonBaseBeanType as the target type. Any exception, including malformed JSON or a
              // missing level, is printed and leaves the empty list, so loadCityData then adds
              // nothing.
              array = JSON.parseObject(json, new JsonBaseBeanType(this)).getPlist().getArray().getDict();
          } catch (Exception e) {
              e.printStackTrace();
          }
          return array;
      }

      @Override
      public void showUserInfo(DataBean data) {
          // The toast text reports that the verification code was sent.
          ToastUtils.showFor(context, "发送验证码成功", 2000);

      }
      @Override
      public void showStudyInfo(DataBean data) {
        LogUtils.log(tag,"上传成功");

      }

    @Override
    public void showSubjectList(List<DataListBean> list) {
        // Keeps the list and rebuilds the version-name-to-id map across every course. Names are
        // the keys, so when courses 0 and 2 share a version name the map keeps course 2's id.
        courseList=list;
        courseVersionIdMap=new HashMap<>();
        for(int i=0;i<list.size();i++){
            List<CourseVersionSDtoListBean> courseVersion=list.get(i).getCourseVersionSDtoList();
            for(int j=0;j<courseVersion.size();j++){
                courseVersionIdMap.put(courseVersion.get(j).getCourseVersionName(),courseVersion.get(j).getCourseVersionId());
            }
        }
    }

      @Override
      public void showReportList(List<DataListBean> dataListBeanList) {
          // Keeps school names in response order for the picker and maps each name to its id; a
          // repeated name appears twice in schoolNames but keeps only its last id in schoolIdMap.
          schoolNames=new ArrayList<>();
          schoolIdMap=new HashMap<>();
          for(int i=0;i<dataListBeanList.size();i++){
            String name=dataListBeanList.get(i).getSchool_name();
           schoolNames.add(name);
           schoolIdMap.put(dataListBeanList.get(i).getSchool_name(),dataListBeanList.get(i).getId());
          }
      }




      private void saveUserField( String key,String value) {
            // Single-pair request through postFeedback; both avatar branches use it to store
            // headImg.
            Map<String, String> fieldMap = new HashMap<>();
            fieldMap.put(key,value);
            presenter.postFeedback(fieldMap);

      }
      @Override
      protected StudyPresenter createPresenter() {
          return new StudyPresenter();
      }

      @Override
      protected void initViews(Bundle bundle) {
          super.initViews(bundle);
          bindViews();
      }
}
