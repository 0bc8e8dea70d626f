/*
 * Runs a timed oral-arithmetic quiz: an OralLiveData emission picks the catalog entry, the
 * presenter is asked for its questions, and the returned list is rendered by a local HTML page
 * inside the web view. Taps on the native keypad build an answer in one of four input buffers
 * selected by inputType and push it to the page through inputAnswer. A 15-second countdown and a
 * one-second interval timer start when the loading dialog finishes, pause on back or onPause, and
 * are cancelled after each answer and on destroy. handleJsAnswer appends each judged answer to
 * questionDetailsList, onCompleteData submits that list with totalTime, and a successful submit
 * opens the result screen.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.progress.OralProgressView;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.contract2.QuestionContract;
import com.pelnotro.better.module_literacy.presenter2.LiteracyPresenter;
import com.pelnotro.better.module_literacy.oral.bean.JsDataBean;
import com.pelnotro.better.module_literacy.oral.bean.OralCalculationKeyBoardBean;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.bean.QuestionDetailsBean;
import com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * 口算详情
 */
public class OralCalculationDetailsActivity extends BaseActivity<QuestionContract.QuestionViewContract, LiteracyPresenter>
        implements QuestionContract.QuestionViewContract, Observer<OralDataBean> {

  /**
   * Length of one countdown in milliseconds; it also becomes the progress view's maximum, so
   * progress and countdown share the same millisecond scale.
   */
  private static final int COUNTDOWN_MS = 15000;
  private OralDataBean oralData;
  private Button backButton;//返回键
  TextView timeText;//时间
  private ImageView timeImage;//闹钟
  private X5WebView webView;//webView
  private ToastDialog toastDialog;
  private Intent intent;
  /**
   * Elapsed quiz time; it is written to the "oralCalculation" preferences on back, on pause and
   * from the back button, and is sent as the "time" parameter on submit.
   */
  int totalTime = 0;
  /**
   * -1 marks an id that has not been read yet; loadQuestionList runs only when catalogId, unitId
   * and gradeId all differ from -1.
   */
  private int catalogId = -1;
  private int unitId = -1;
  private int gradeId = -1;
  /**
   * Set once onCompleteData starts submitting the collected answers.
   */
  boolean completed = false;

  // 键盘
  private View keyboardLayout;//键盘
  private TextView key1Button;//键盘数字1
  private TextView key2Button;//键盘数字2
  private TextView key3Button;//键盘数字3
  private TextView key4Button;//键盘数字4
  private TextView key5Button;//键盘数字5
  private TextView key6Button;//键盘数字6
  private TextView key7Button;//键盘数字7
  private TextView key8Button;//键盘数字8
  private TextView key9Button;//键盘数字9
  private TextView key0Button;//键盘数字0
  private TextView lessThanButton;//键盘小于
  private TextView moreThanButton;//键盘大于
  private TextView equalButton;//键盘等于
  private TextView percentButton;//键盘百分号
  private TextView addButton;//键盘加号
  private TextView minusButton;//键盘减号
  private TextView correctButton;//键盘对勾
  private TextView errorButton;//键盘错误号
  private TextView clearButton;//键盘清除
  private TextView pointButton;//键盘小数点
  private ConstraintLayout numeratorKeyboard;//键盘分子分母
  private TextView numeratorText;//分子
  private View numeratorLine;//分子分母间的线
  private TextView denominatorText;//分母
  /**
   * One-based position of the current question; code reads dataList.get(currentIndex - 1), so it
   * must stay between 1 and the list size.
   */
  int currentIndex = 1;    //当前索引
  boolean needNextQuestion = false;//是否需要下一题
  boolean showScore = false;//是否展示分数
  /**
   * Selects which buffer keypad input goes to and is sent as the first argument of inputAnswer: 1
   * edits inputText directly, 2 numeratorInput, 3 denominatorInput, 4 percentInput.
   * setScoreVisible switches it between 1 and 3.
   */
  int inputType = 1;
  String inputText = "";
  String numeratorInput = "";
  String denominatorInput = "";
  String percentInput = "";
  /**
   * Set when the back dialog is shown or the activity pauses, and cleared in onResume.
   */
  boolean paused = false;
  TextView progressText;//进度文字
  OralProgressView progressView; //模拟进度条
  List<DataListBean> dataList;
  /**
   * Lets onResume skip the exit dialog on the first resume that follows creation.
   */
  private boolean firstResume = true;
  /**
   * Snapshot of totalTime taken when an answer is judged, before the interval timer stops.
   */
  int lastTotalTime = 0;
  Disposable intervalDisposable;
  CountdownTimer countdownTimer;
  List<QuestionDetailsBean> questionDetailsList;
  OralCalculationDialog backDialog;//退出弹框
  private TimerDialogFragment timerDialog;

  /**
   * Cancels the countdown and drops the reference, so later pauseCountdown and releaseCountdown
   * calls do nothing until startCountdown builds a new timer.
   */
  final void releaseCountdown() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
  }

  @Override
  protected void onDestroy() {
    // Teardown order: both timers stop first so their callbacks cannot touch views being released,
    // then the exit dialog is dismissed, then the web view is emptied and destroyed.
    super.onDestroy();
    releaseCountdown();
    stopIntervalTimer();
    if (backDialog != null && backDialog.isVisible()) {
      backDialog.dismiss();
    }

    if (webView != null) {
      webView.stopLoading();
      // Script is switched off before destroy, so the page can no longer run JavaScript while the
      // view is taken apart.
      webView.getSettings().setJavaScriptEnabled(false);
      webView.clearHistory();
      webView.clearView();
      webView.removeAllViews();
      webView.destroy();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back handling only applies when online. Offline, the event goes to super and the default
    // back behaviour runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (NetworkUtils.isConnected()) {
        pauseCountdown();
        if (intervalDisposable != null) {
          intervalDisposable.dispose();
        }
        new SharedPreferencesHelper(context, "oralCalculation").putInt("totalCurrentTime", totalTime);
        showBackDialog(1);
        // Returning false without calling super keeps the default back handling from running here,
        // so the dialog decides whether the user leaves.
        return false;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @SuppressLint("CheckResult")
  private void bindKeyboardKey(View view, int key, String value) {
    // throttleFirst passes the first tap and drops further taps on the same key for the next 500
    // ms. The key argument is the id assigned in setupKeyboard.
    RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((ignored) -> {
      Logger.debug(tag, "测试：" + key);
      // Key 4, the fraction key, toggles fraction mode. setScoreVisible also moves inputType
      // between 3 and 1.
      if (key == 4) {
        showScore = !showScore;
        Logger.debug(tag, "isShow:" + showScore);
        setScoreVisible(showScore);

      } else if (key == 20) {
        //删除
        if (inputType == 1) {
          if (inputText != null && inputText.length() > 0) {
            inputText = inputText.substring(0, inputText.length() - 1);
          }
        } else if (inputType == 2) {
          if (!StringUtils.isEmpty(numeratorInput)) {
            numeratorInput = numeratorInput.substring(0, numeratorInput.length() - 1);
            inputText = numeratorInput;
          }
        } else if (inputType == 3) {
          if (!StringUtils.isEmpty(denominatorInput)) {
            denominatorInput = denominatorInput.substring(0, denominatorInput.length() - 1);
            inputText = denominatorInput;
          }
        } else if (inputType == 4) {
          if (!StringUtils.isEmpty(percentInput)) {
            percentInput = percentInput.substring(0, percentInput.length() - 1);
            inputText = percentInput;
          }
        }
        fillAnswer(inputType, inputText);
      } else {
        //拼接
        List<DataListBean> dataList = this.dataList;
        // Appending needs a loaded list and a valid currentIndex, because input type 1 limits
        // length by the current question's answer.
        if (dataList == null || currentIndex < 1 || currentIndex > dataList.size()) {
          return;
        }
        DataListBean item = dataList.get(currentIndex - 1);
        if (inputType == 1) {
          inputText = inputText + value;
          String answer = item.getAnswer();
          // For example, with answer "12", typing 1, 2, then 3 gives "123". That is longer than 2
          // characters, so it is cut back to "12" and nothing is sent for that tap.
          if (inputText.length() > answer.length()) {
            Logger.debug(tag, "超过位数了");
            inputText = inputText.substring(0, inputText.length() - value.length());
            return;
          }
          fillAnswer(inputType, inputText);
        } else if (inputType == 2) {
          numeratorInput = numeratorInput + value;
          // Numerator and denominator buffers are cut to 9 characters, so typing a tenth digit
          // leaves the text sent to the page unchanged.
          if (numeratorInput.length() >= 9) {
            numeratorInput = numeratorInput.substring(0, 9);
          }
          inputText = numeratorInput;
          fillAnswer(inputType, inputText);
        } else if (inputType == 3) {
          denominatorInput = denominatorInput + value;
          if (denominatorInput.length() >= 9) {
            denominatorInput = denominatorInput.substring(0, 9);
          }
          inputText = denominatorInput;
          fillAnswer(inputType, inputText);
        } else if (inputType == 4) {
          percentInput = percentInput + value;
          // The percent buffer is cut to 5 characters in the same way.
          if (percentInput.length() >= 5) {
            percentInput = percentInput.substring(0, 5);
          }
          inputText = percentInput;
          fillAnswer(inputType, inputText);
        }
      }

      Logger.debug(tag, "inputType:" + inputType + "--" + inputText);
    });
  }

  @SuppressLint("CheckResult")
  private void setupKeyboard() {
    // The back button is throttled to one tap per second. Offline it finishes at once; online it
    // pauses both timers and saves totalTime before showing the exit dialog, the same as the
    // hardware back key.
    RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe((ignored) -> {
          if (!NetworkUtils.isConnected()) {
            finish();
            return;
          }
          pauseCountdown();
          stopIntervalTimer();
          new SharedPreferencesHelper(context, "oralCalculation")
              .putInt("totalCurrentTime", totalTime);
          showBackDialog(1);
        });

    //没有网络时提示并隐藏键盘
    if (!NetworkUtils.isConnected()) {
      ToastUtils.showShort(context, context.getResources().getString(R.string.current_network_not_good_text));
      keyboardLayout.setVisibility(View.GONE);
      return;
    }

    // Each bean pairs a view with the key id and text passed to bindKeyboardKey. The ids carry the
    // meaning: 4 toggles fractions, 20 deletes, and every other key appends its text.
    List<OralCalculationKeyBoardBean> beans = new ArrayList<>();
    beans.add(new OralCalculationKeyBoardBean(moreThanButton, 0, "＞"));
    beans.add(new OralCalculationKeyBoardBean(key1Button, 1, "1"));
    beans.add(new OralCalculationKeyBoardBean(key2Button, 2, "2"));
    beans.add(new OralCalculationKeyBoardBean(key3Button, 3, "3"));
    beans.add(new OralCalculationKeyBoardBean(numeratorKeyboard, 4, "/"));
    beans.add(new OralCalculationKeyBoardBean(lessThanButton, 5, "＜"));
    beans.add(new OralCalculationKeyBoardBean(key4Button, 6, "4"));
    beans.add(new OralCalculationKeyBoardBean(key5Button, 7, "5"));
    beans.add(new OralCalculationKeyBoardBean(key6Button, 8, "6"));
    beans.add(new OralCalculationKeyBoardBean(addButton, 9, "+"));
    beans.add(new OralCalculationKeyBoardBean(equalButton, 10, "="));
    beans.add(new OralCalculationKeyBoardBean(key7Button, 11, "7"));
    beans.add(new OralCalculationKeyBoardBean(key8Button, 12, "8"));
    beans.add(new OralCalculationKeyBoardBean(key9Button, 13, "9"));
    beans.add(new OralCalculationKeyBoardBean(minusButton, 14, "-"));
    beans.add(new OralCalculationKeyBoardBean(percentButton, 15, "%"));
    beans.add(new OralCalculationKeyBoardBean(errorButton, 16, "错"));
    beans.add(new OralCalculationKeyBoardBean(correctButton, 17, "对"));
    beans.add(new OralCalculationKeyBoardBean(key0Button, 18, "0"));
    beans.add(new OralCalculationKeyBoardBean(pointButton, 19, "."));
    beans.add(new OralCalculationKeyBoardBean(clearButton, 20, "清除"));
    for (int i = 0; i < beans.size(); i++) {
      OralCalculationKeyBoardBean bean = beans.get(i);
      bindKeyboardKey(bean.getView(), bean.getResId(), bean.getResString());
    }
  }

  //下一个
  private void nextQuestion() {
    //调用下一题
    webView.evaluateJavascript("javascript:" + "nextQuestion()", value -> Logger.debug(tag, "JSTransferToast===>" + "调用下一个"));

    // The next-question call goes to the page first. Then all four input buffers are cleared and
    // fraction mode is turned off, which also resets inputType to 1.
    Logger.debug(tag, "list:" + questionDetailsList.toString());
    inputText = "";
    numeratorInput = "";
    denominatorInput = "";
    percentInput = "";
    needNextQuestion = false;
    showScore = false;
    setScoreVisible(showScore);
  }

  final void setScoreVisible(boolean visible) {
    // Example: visible true sets inputType to 3 and sends "javascript:toChangeScore( true)" to the
    // page.
    inputType = visible ? 3 : 1;
    webView.evaluateJavascript("javascript:" + "toChangeScore(" + " " + visible + ")", value -> Logger.debug(tag, "JSTransferToast===>" + "调用了是否展示分子分母"));
  }

  final void startCountdown() {
    // A new timer is built on every start: 15000 ms, ticking every 10 ms, with events going to
    // DetailsTimerListener. releaseCountdown must run first if an older timer is still active.
    countdownTimer = new CountdownTimer();
    countdownTimer.setMillisInFuture(COUNTDOWN_MS);
    countdownTimer.setCountDownInterval(10L);
    countdownTimer.setTimerListener(new DetailsTimerListener(this));
    countdownTimer.start();
  }

  final void startIntervalTimer() {
    // Keeps the Disposable so stopIntervalTimer, onPause and the back paths can stop the
    // one-second ticks.
    intervalDisposable = TimerUtils.interval(1000L,
        new DetailsCounterCallback(this));
  }

  private void pauseCountdown() {
    if (countdownTimer != null) {
      countdownTimer.pause();
    }
  }

  final void stopIntervalTimer() {
    // The isDisposed check makes repeated stops harmless.
    if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
      intervalDisposable.dispose();
    }
  }

  private void fillAnswer(int type, String text) {
    // The text is placed inside single quotes in the script. For example, type 1 with "12" sends
    // "javascript:inputAnswer(1,'12')".
    webView.evaluateJavascript("javascript:" + "inputAnswer(" + type + ",'" + text + "')", value -> Logger.debug(tag, "JSTransferToast===>" + "答案填入了"));
  }

  /**
   * Turns the back button and the keypad views listed here on or off together. onCompleteData
   * turns them back on.
   */
  final void setKeysClickable(boolean isClickAble) {
    Logger.debug(tag, "isClickAble:" + isClickAble);
    backButton.setClickable(isClickAble);
    moreThanButton.setClickable(isClickAble);
    key1Button.setClickable(isClickAble);
    key2Button.setClickable(isClickAble);
    key3Button.setClickable(isClickAble);
    numeratorKeyboard.setClickable(isClickAble);
    key4Button.setClickable(isClickAble);
    key5Button.setClickable(isClickAble);
    key6Button.setClickable(isClickAble);
    addButton.setClickable(isClickAble);
    equalButton.setClickable(isClickAble);
    key7Button.setClickable(isClickAble);
    key8Button.setClickable(isClickAble);
    key9Button.setClickable(isClickAble);
    minusButton.setClickable(isClickAble);
    percentButton.setClickable(isClickAble);
    errorButton.setClickable(isClickAble);
    correctButton.setClickable(isClickAble);
    key0Button.setClickable(isClickAble);
    pointButton.setClickable(isClickAble);
    clearButton.setClickable(isClickAble);
  }

  private void showBackDialog(int stage) {
    // Returns while a dialog is already visible, so the back key, back button and onResume cannot
    // stack several dialogs.
    if (backDialog != null && backDialog.isVisible()) {
      return;
    }
    backDialog = OralCalculationDialog.newInstanceWithButtons("退出后需要重新开始答题，\n并且不会保存练习记录哦！", true);
    backDialog.show(getSupportFragmentManager(), "showOralBackDialog");
    // The callback is registered after show. DetailsDialogListener receives the user's choice, and
    // paused stays true until onResume clears it.
    backDialog.setCallback(new DetailsDialogListener(this));
    paused = true;
  }

  //答案中包含"**"时才可使用分子分母键
  final void updateNumeratorKeyboard(List<DataListBean> list) {
    // The current question is at index currentIndex - 1, so the list must not be empty. An answer
    // without "**" disables the fraction key and shows it in white; an answer with it enables the
    // key and shows it in green.
    if (!list.get(currentIndex - 1).getAnswer().contains("**")) {
      numeratorKeyboard.setClickable(false);
      numeratorText.setTextColor(context.getResources().getColor(R.color.white));
      numeratorLine.setBackgroundColor(context.getResources().getColor(R.color.white));
      denominatorText.setTextColor(context.getResources().getColor(R.color.white));
      numeratorKeyboard.setBackground(context.getResources().getDrawable(R.drawable.oral_calculation_details_numerator_icon));
    } else {
      numeratorKeyboard.setClickable(true);
      numeratorKeyboard.setBackground(context.getResources().getDrawable(R.drawable.oral_numerator_denominator_pressed));
      numeratorText.setTextColor(context.getResources().getColor(R.color.color_FF59B100));
      numeratorLine.setBackgroundColor(context.getResources().getColor(R.color.color_FF59B100));
      denominatorText.setTextColor(context.getResources().getColor(R.color.color_FF59B100));
    }
  }

  private void showLoadingDialog(List<DataListBean> list) {
    // One TimerDialogFragment instance is reused across calls.
    if (timerDialog == null) {
      timerDialog = TimerDialogFragment.newInstance();
    }
    timerDialog.show(getSupportFragmentManager(), "oral_timer");

    // The countdown and the one-second interval start only when this dialog reports it has
    // finished, so the quiz clock does not run while loading.
    timerDialog.setOnFinishListener(() -> {
      Logger.debug(tag, "加载完成了===>数据加载完成了");
      startCountdown();

      startIntervalTimer();
    });
  }

  /**
   * Synchronized so two completion reports cannot submit the same list at once. Keys are
   * re-enabled and the countdown released before the whole list is serialized to JSON and
   * submitted.
   */
  final synchronized void onCompleteData(String questionDetails) {
    completed = true;
    Logger.debug(tag, "getCompleteData===>" + questionDetails);
    setKeysClickable(true);
    releaseCountdown();
    Logger.debug(tag, "totalTime:" + totalTime);
    Logger.debug(tag, "catalogId:" + catalogId);
    Logger.debug(tag, "unitId:" + unitId);
    Logger.debug(tag, "gradeId:" + gradeId);
    String json = GsonUtils.getGson().toJson(questionDetailsList);
    Logger.debug(tag, "list:" + questionDetailsList.toString());
    Logger.debug(tag, "questionDetails:" + json);
    submitRecord(catalogId, unitId, gradeId, totalTime, json);
  }

  private void initQuestionParams() {
    // The Intent made here is reused by showQuestionResult. The answer list is recreated, so every
    // emission starts from an empty record.
    intent = new Intent();
    questionDetailsList = new ArrayList<>();
    int position = oralData.getPosition();
    List<CatalogDetailsListBean> catalogList = oralData.getCatalogDetailsListBeans();
    // position indexes the catalog list from the emitted data and must be within its bounds.
    CatalogDetailsListBean item = catalogList.get(position);
    catalogId = item.getId();
    unitId = item.getUnitId();
    gradeId = oralData.getGradeId();
    if (catalogId != -1 && unitId != -1 && gradeId != -1) {
      loadQuestionList(catalogId, unitId, gradeId);
    }
    // The progress maximum equals the countdown length in milliseconds.
    progressView.setMaxCount(COUNTDOWN_MS);
  }

  private void findView() {
    backButton = findViewById(R.id.oral_calculation_details_back);
    progressView = findViewById(R.id.oral_calculation_details_progress);
    timeText = findViewById(R.id.oral_calculation_details_time);
    timeImage = findViewById(R.id.oral_calculation_details_time_img);
    webView = findViewById(R.id.oral_calculation_details_web);
    numeratorKeyboard = findViewById(R.id.oral_calculation_detail_numerator_denominator_keyboard_rcl);
    numeratorText = findViewById(R.id.keyboard_numerator);
    numeratorLine = findViewById(R.id.keyboard_numerator_denominator_line);
    denominatorText = findViewById(R.id.keyboard_denominator);

    lessThanButton = findViewById(R.id.oral_calculation_detail_less_than);
    moreThanButton = findViewById(R.id.oral_calculation_detail_more_than);
    equalButton = findViewById(R.id.oral_calculation_detail_equal);
    percentButton = findViewById(R.id.oral_calculation_detail_percent);
    addButton = findViewById(R.id.oral_calculation_detail_add);
    minusButton = findViewById(R.id.oral_calculation_detail_minus);

    correctButton = findViewById(R.id.oral_calculation_detail_correct);
    errorButton = findViewById(R.id.oral_calculation_detail_error);
    clearButton = findViewById(R.id.oral_calculation_detail_clear);

    key1Button = findViewById(R.id.oral_calculation_detail_keyboard_1);
    key2Button = findViewById(R.id.oral_calculation_detail_keyboard_2);
    key3Button = findViewById(R.id.oral_calculation_detail_keyboard_3);
    pointButton = findViewById(R.id.oral_calculation_detail_point);

    key4Button = findViewById(R.id.oral_calculation_detail_keyboard_4);
    key5Button = findViewById(R.id.oral_calculation_detail_keyboard_5);
    key6Button = findViewById(R.id.oral_calculation_detail_keyboard_6);
    key0Button = findViewById(R.id.oral_calculation_detail_keyboard_0);

    key7Button = findViewById(R.id.oral_calculation_detail_keyboard_7);
    key8Button = findViewById(R.id.oral_calculation_detail_keyboard_8);
    key9Button = findViewById(R.id.oral_calculation_detail_keyboard_9);

    progressText = findViewById(R.id.oral_calculation_details_current_progress_text);
    keyboardLayout = findViewById(R.id.oral_calculation_details_key_board_rcl);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_oral_calculation_details;
  }

  @Override
  protected LiteracyPresenter createPresenter() {
    return new LiteracyPresenter();
  }

  @Override
  protected void afterSetContent() {
    super.afterSetContent();
    // Applies a top margin to the included title bar and uses dark status-bar icons;
    // navigation-bar handling stays off.
    ImmersionBar.with(this)
        .titleBarMarginTop(R.id.oral_calculation_details_include)
        .navigationBarEnable(false)
        .statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Views must be found before observing, because an emission calls initQuestionParams, which
    // uses progressView. setupKeyboard also needs the found views.
    findView();
    OralLiveData.getInstance().observe(this, this);
    setupKeyboard();
  }

  @Override
  public void showQuestionList(List<DataListBean> list) {
    // The counter text is set before the empty check, so an empty list shows "1/0".
    progressText.setText(currentIndex + "/" + list.size());
    dataList = list;
    // With no questions, a toast is shown and the timers are stopped, and no page or loading
    // dialog is set up. dataList is still replaced, so keypad appends return early.
    if (list.isEmpty()) {
      ToastUtils.showShort(context, "暂无数据");
      releaseCountdown();
      stopIntervalTimer();
      return;
    }
    // Order: the page is loaded with the list, the fraction key is styled for the first question,
    // then the loading dialog is shown. The timers start only when that dialog finishes.
    setupWebView(list);
    updateNumeratorKeyboard(list);
    showLoadingDialog(list);
  }

  @Override
  public void showQuestionResult(DataBean dataBean) {
    Logger.debug(tag, "提交成功");
    // Opens the result screen with the recordId from the submit response and "oralDetails" as the
    // source, then clears the answers and closes this screen.
    intent.setClass(context, OralCalculationResultActivity.class);
    intent.putExtra("recordId", dataBean.getRecordId());
    intent.putExtra("from", "oralDetails");
    startActivity(intent);
    questionDetailsList.clear();
    finish();
  }

  @Override
  public void onChanged(OralDataBean oralDataBean) {
    // Every emission replaces oralData and reruns setup, which requests a new question list.
    oralData = oralDataBean;
    initQuestionParams();
  }

  @Override
  protected void onPause() {
    super.onPause();
    Logger.debug(tag, "pause");
    // The countdown is paused rather than cancelled, so it can resume. The interval is disposed,
    // and totalTime is saved to preferences.
    paused = true;
    pauseCountdown();
    stopIntervalTimer();
    new SharedPreferencesHelper(context, "oralCalculation").putInt("totalCurrentTime", totalTime);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.debug(tag, "resume");
    paused = false;
    // Any resume after the first shows the exit dialog, so coming back from the background always
    // prompts unless that dialog is already visible.
    if (!firstResume) {
      showBackDialog(2);
    }
    firstResume = false;
  }

  //加载问题列表
  private void loadQuestionList(int catalogId, int unit, int gradeId) {
    // All three ids are sent to presenter.queryAnswers as decimal strings.
    Map<String, String> params = new HashMap<>();
    params.put("catalogId", String.valueOf(catalogId));
    params.put("unitId", String.valueOf(unit));
    params.put("gradeId", String.valueOf(gradeId));
    presenter.queryAnswers(params);
  }

  //提交口算记录
  private void submitRecord(int catalogId, int unit, int gradeId, int totalTime, String questionDetails) {
    // The answers are sent as one JSON string under "questionDetails", next to the ids and the
    // elapsed time.
    Map<String, String> params = new HashMap<>();
    params.put("catalogId", String.valueOf(catalogId));
    params.put("unitId", String.valueOf(unit));
    params.put("gradeId", String.valueOf(gradeId));
    params.put("time", String.valueOf(totalTime));
    params.put("questionDetails", questionDetails);
    presenter.submitAnswers(params);
  }

  //webView的嵌入
  private void setupWebView(List<DataListBean> list) {
    // A transparent colour plus a near-zero background alpha lets the activity background show
    // through the page.
    webView.setBackgroundColor(0);
    webView.getBackground().setAlpha(2);
    WebViewHelper.initSettings(webView, context);
    webView.setWebChromeClient(new ProgressWebChromeClient(null));
    webView.loadUrl("file:///android_asset/web/oral/padMath.html");
    webView.setVisibility(View.VISIBLE);
    // loadUrl is asynchronous, so a client set right after it still receives this page's
    // callbacks. The client gets the list it will push into the page.
    webView.setWebViewClient(new QuestionWebViewClient(context, "file:///android_asset/web/oral/padMath.html", list));
    // Exposes ScoreJsBridge to the page's script as the global object "ZjxPadAndroidWebView".
    webView.addJavascriptInterface(new ScoreJsBridge(this, list), "ZjxPadAndroidWebView");
  }

  class QuestionWebViewClient extends EmptyViewWebViewClient {
    private List<DataListBean> questionList;

    public QuestionWebViewClient(Context context, EmptyLayout emptyLayout, String pageName) {
      super(context, emptyLayout, pageName);
    }

    /**
     * The constructor used here passes no EmptyLayout to the parent client and keeps the question
     * list for onPageFinished.
     */
    public QuestionWebViewClient(Context context, String pageName, List<DataListBean> questionList) {
      super(context, null, pageName);
      this.questionList = questionList;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
      super.onPageFinished(webView, s);

      // Each page finish sends the whole list as JSON, wrapped in single quotes, to the page's
      // getQuestionList. The result goes to ScriptResultCallback.
      OralCalculationDetailsActivity.this.webView.evaluateJavascript("javascript:" + "getQuestionList(" + "'" + GsonUtils.getGson().toJson(questionList) + "'" + ")", new ScriptResultCallback(this));

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
      super.onReceivedError(webView, errorCode, description, failingUrl);
      Logger.debugMessage("errorCode = " + errorCode + ",description=" + description);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
      super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
      // Any certificate error cancels that request, so a page with a bad certificate does not
      // load.
      sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Non-http(s) URLs return false and the WebView handles them itself. http and https links
      // are loaded into this same view, and true stops any further handling.
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
        return false;
      }
      // 加载新资源时，使用WebView打开
      view.loadUrl(url);
      return true;
    }
  }

  /**
   * toast弹出窗口
   **/
  void showResultToast(boolean isCorrect, int stage) {
    // The toast's text and icon follow isCorrect, and 2L is passed as its timer value.
    toastDialog = ToastDialog.createWithTimer(isCorrect ? "回答正确" : "回答错误",
        (isCorrect ? R.drawable.oral_calculation_correct_icon : R.drawable.oral_calculation_error_icon),
        2L);
    toastDialog.show(getSupportFragmentManager(), "showToastDialog");
    toastDialog.setListener(() -> {
      // Only stage 3, with needNextQuestion set, moves on when the toast listener fires.
      // handleJsAnswer passes stage 1, so its toast only informs.
      if (stage == 3) {
        if (needNextQuestion) {
          nextQuestion();
        }
      }
    });
  }

  void handleJsAnswer(boolean isCorrect, String data) {
    Logger.debug(tag, "JSCallBack===>type:1" + "msg:" + data);
    // data is JSON that maps to JsDataBean, whose id and text form the stored record.
    JsDataBean jsData = GsonUtils.getGson().fromJson(data, JsDataBean.class);

    // Both timers stop as soon as an answer is judged. lastTotalTime keeps the elapsed time at
    // that moment.
    releaseCountdown();
    lastTotalTime = totalTime;

    stopIntervalTimer();

    showResultToast(isCorrect, 1);

    // Example: a correct answer with id 57 and text "12" is stored as question id "57", rightWrong
    // "1" and user answer "12". A wrong answer stores "2".
    QuestionDetailsBean details = new QuestionDetailsBean();
    details.setCalculationQuestionId(String.valueOf(jsData.getId()));
    details.setRightWrong(String.valueOf(isCorrect ? 1 : 2));
    details.setUserAnswer(jsData.getText());
    questionDetailsList.add(details);
    Logger.debug(tag, "list:" + questionDetailsList.toString());
  }
}
