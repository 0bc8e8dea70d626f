/*
 * Runs a four-option word quiz over the words of one unit. The word list arrives through
 * WordInfoLiveData and the unit list through UnitLiveData. Each word is shown with the correct
 * option and three random others, and each answer is sent to the presenter as a record.
 * initData(Bundle) must create the option lists before findView fills them, and the unit observer
 * feeds the selected unit that the answer path reads. A result from the presenter, or moving on to
 * the next unit, sets a flag so that finish() publishes the unit list back through UnitLiveData.
 */
package com.pelnotro.better.module_word.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.button.GradientView;
import com.cybevia.android.lib_common.widget.round.RoundDelegate;
import com.cybevia.android.lib_common.widget.round.RoundLinearLayout;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ChooseWordsActivity extends BaseActivity<WordViewContracts.WordResultView, WordRecordPresenter> implements WordViewContracts.WordResultView, View.OnClickListener, Observer<List<UntilDetailsListBean>> {
    /**
     * Position in wordList of the word on screen; the submit button advances it, and loadWordList
     * shows it only while it is in range.
     */
    int currentWordIndex;
    @MethodName(path = "english", requestType = 1, responseType = 2, url = "recordStudyEnglishWord")
    String methodName;
    private ImageView backImage;
    private ImageView coverImage;
    private TextView pageIndicator;
    private GradientView backToListButton;
    private GradientView nextButton;
    private GradientView submitButton;
    private RoundTextView optionValue1, optionValue2, optionValue3, optionValue4;
    private ArrayList<RoundTextView> optionValueViews;
    private ArrayList<RoundLinearLayout> optionLayouts;
    private ArrayList<RoundTextView> optionKeyViews;

    private List<DataListBean> wordList;
    /**
     * Word id passed in the intent; once it is matched in loadWordList it becomes -1, so later
     * list deliveries do not move the position again.
     */
    private int initialWordId = 0;
    /**
     * Set on the first option tap and cleared by loadWordList, so each word accepts only one
     * answer and submit works only after one.
     */
    private boolean answered;
    private MediaPlayer mediaPlayer;
    /**
     * Index in optionWords of the option whose word equals the shown word; it stays -1 until
     * showWord finds it.
     */
    private int correctOptionIndex = -1;
    private int selectedOption;
    private int audioResId;

    private void initData() {
        optionValueViews = new ArrayList<>();
        optionKeyViews = new ArrayList<>();
        optionLayouts = new ArrayList<>();
        WordInfoLiveData.getInstance().observe(this, this::loadWordList);
    }

    /**
     * "success" and "fail" give a transparent key background, white key text and a green or red
     * outline; any other string gives the white, dark-text look with a purple outline. The outline
     * colour also becomes the option layout's background.
     */
    private void setOptionState(int index, String state) {
        RoundTextView view = optionKeyViews.get(index);
        RoundLinearLayout optionLayout = optionLayouts.get(index);
        RoundDelegate roundDelegate = view.getDelegate();
        RoundDelegate layoutDelegate = optionLayout.getDelegate();
        int bgColorRes = R.color.white;
        int textRes = R.color.color_073C50;
        int strokeColorRes = R.color.color_D3B9F5;
        if (state.equals("success")) {
            bgColorRes = R.color.transparent;
            textRes = R.color.white;
            strokeColorRes = R.color.color_8DD54F;
        } else if (state.equals("fail")) {
            bgColorRes = R.color.transparent;
            textRes = R.color.white;
            strokeColorRes = R.color.color_F77373;
        }
        layoutDelegate.setStrokeColor(getResources().getColor(strokeColorRes));
        layoutDelegate.setBackgroundColor(getResources().getColor(strokeColorRes));
        roundDelegate.setBackgroundColor(getResources().getColor(bgColorRes));
        view.setTextColor(getResources().getColor(textRes));
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.toolbar_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    private void findView() {
        backImage = findViewById(R.id.choose_words_back);
        coverImage = findViewById(R.id.choose_words_cover);
        pageIndicator = findViewById(R.id.choose_words_page);

        backToListButton = findViewById(R.id.choose_words_back_to_list);
        nextButton = findViewById(R.id.choose_words_next);
        submitButton = findViewById(R.id.choose_words_submit);

        RoundLinearLayout option1 = findViewById(R.id.choose_words_options1);
        RoundLinearLayout option2 = findViewById(R.id.choose_words_options2);
        RoundLinearLayout option3 = findViewById(R.id.choose_words_options3);
        RoundLinearLayout option4 = findViewById(R.id.choose_words_options4);

        optionValue1 = option1.findViewById(R.id.item_choose_words_options_value);
        optionValue2 = option2.findViewById(R.id.item_choose_words_options_value);
        optionValue3 = option3.findViewById(R.id.item_choose_words_options_value);
        optionValue4 = option4.findViewById(R.id.item_choose_words_options_value);

        RoundTextView optionKey1 = option1.findViewById(R.id.item_choose_words_options_key);
        RoundTextView optionKey2 = option2.findViewById(R.id.item_choose_words_options_key);
        RoundTextView optionKey3 = option3.findViewById(R.id.item_choose_words_options_key);
        RoundTextView optionKey4 = option4.findViewById(R.id.item_choose_words_options_key);

        optionKey1.setText("A");
        optionKey2.setText("C");
        optionKey3.setText("B");
        optionKey4.setText("D");
        // The three lists share the same index order from 0 to 3, which optionWords,
        // correctOptionIndex and the click handlers also use.
        optionLayouts.add(option1);
        optionLayouts.add(option2);
        optionLayouts.add(option3);
        optionLayouts.add(option4);
        optionValueViews.add(optionValue1);
        optionValueViews.add(optionValue2);
        optionValueViews.add(optionValue3);
        optionValueViews.add(optionValue4);
        optionKeyViews.add(optionKey1);
        optionKeyViews.add(optionKey2);
        optionKeyViews.add(optionKey3);
        optionKeyViews.add(optionKey4);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);

        backImage.setOnClickListener(this);
        backToListButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void onOptionSelected(int position) {
        // Switches the submit button from the grey set in showWord to purple, now that an answer
        // exists.
        submitButton.setColors(getResources().getColor(R.color.color_A05CF8), getResources().getColor(R.color.color_7E30E3));

        answered = true;
        selectedOption = position;
        if (position == correctOptionIndex) {
            showRightAnswer(position);
            audioResId = R.raw.word_choose_right_audio;
            rightWrong = 1;

        } else {
            showWrongAnswer(position);
            audioResId = R.raw.word_choose_fail_audio;
            rightWrong = 2;
        }
        playSound(audioResId);

        // On the last word, back-to-list and next replace submit, and progress 2 is sent;
        // otherwise progress 1 is sent and submit moves on. For example, with 10 words, index 9
        // takes this branch.
        if (currentWordIndex >= wordList.size() - 1) {
            backToListButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);

            // 判断是否是最后一个单元
            if (selectedIndex >= unitDetailsList.size() - 1) {
                // When the current unit is the last entry of unitDetailsList there is no following
                // unit to select, so only back-to-list remains.
                nextButton.setVisibility(View.GONE);
            }
            submitAnswer(2);
        } else {
            backToListButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            submitAnswer(1);
        }
    }

    private void showWrongAnswer(int position) {
        // Marks the chosen option red and the correct one green, and resets the other two so
        // colours left from the previous word are cleared.
        for (int i = 0; i < optionLayouts.size(); ++i) {
            if (position == i) {
                setOptionState(i, "fail");
            } else if (i == correctOptionIndex) {
                setOptionState(i, "success");
            } else {
                setOptionState(i, "normal");
            }
        }
    }

    private void showRightAnswer(int position) {
        for (int i = 0; i < optionLayouts.size(); ++i) {
            if (position == i) {
                setOptionState(i, "success");
            } else {
                setOptionState(i, "normal");
            }
        }
    }

    /**
     * 1 when the last chosen option was correct and 2 when it was wrong; sent as rightWrong.
     */
    private int rightWrong;

    /**
     * Builds the record from the current word, the chosen option's word and all four option words
     * in their shuffled order as option1 to option4. unitId comes from the unit observer, so it
     * keeps its earlier value (initially 0) if no unit was marked selected.
     */
    private void submitAnswer(int progress) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("englishWordsId", String.valueOf(wordList.get(currentWordIndex).getId()));
        params.put("word", wordList.get(currentWordIndex).getWord());
        params.put("phoneticSign", wordList.get(currentWordIndex).getPhoneticSign());
        params.put("translate", wordList.get(currentWordIndex).getTranslate());
        params.put("voiceUrl", wordList.get(currentWordIndex).getVoiceUrl());
        params.put("imgUrl", wordList.get(currentWordIndex).getImgUrl());
        params.put("selectOption", optionWords.get(selectedOption).getWord());
        params.put("rightWrong", String.valueOf(rightWrong));
        params.put("unitId", String.valueOf(unitId));
        params.put("progress", String.valueOf(progress));

        for (int i = 0; i < optionWords.size(); ++i) {
            params.put("option" + (i + 1), optionWords.get(i).getWord());
        }
        presenter.submitParams(params);
    }

    void loadWordList(List<DataListBean> list) {
        wordList = list;
        answered = false;

        // Only a delivery that still holds a positive intent id repositions the quiz, and it
        // resumes at the word after that id. For example, with 5 words and the id at index 2 the
        // quiz starts at index 3; with the id at index 4 it wraps to 0.
        if (initialWordId > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (initialWordId == list.get(i).getId()) {
                    initialWordId = -1;
                    currentWordIndex = i + 1;
                    // 此种特殊情况是进入activity时的单词是当前单元的最后一个，超过了数组的范围
                    if (i >= list.size() - 1) {
                        currentWordIndex = 0;
                    }
                    break;
                }
            }
        }

        // Clears the colours left by the previous answer before the next word is drawn.
        for (int i = 0; i < optionLayouts.size(); ++i) {
            setOptionState(i, "normal");
        }
        // Submit only works after an answer, and answering the last word hides submit, so the
        // submit path does not step past the end.
        if (currentWordIndex < list.size()) {
            showWord(wordList.get(currentWordIndex));
        }
    }

    private boolean needsRefresh;

    @Override
    public void finish() {
        // The unit list is republished only after a presenter result or after the next unit was
        // chosen, so UnitLiveData observers are notified just in those two cases.
        if (needsRefresh) {
            UnitLiveData.getInstance().setValue(unitDetailsList);
        }
        super.finish();
    }

    @Override
    public void showResult(Object result) {
        // Any result delivered here marks the unit list for republishing on finish.
        needsRefresh = true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.choose_words_back) {
            finish();
        } else if (viewId == R.id.choose_words_options1) {
            // A tap is ignored once the current word has been answered.
            if (answered) {
                return;
            }
            onOptionSelected(0);
        } else if (viewId == R.id.choose_words_options2) {
            if (answered) {
                return;
            }
            onOptionSelected(1);
        } else if (viewId == R.id.choose_words_options3) {
            if (answered) {
                return;
            }
            onOptionSelected(2);
        } else if (viewId == R.id.choose_words_options4) {
            if (answered) {
                return;
            }
            onOptionSelected(3);
        } else if (viewId == R.id.choose_words_submit) {
            // Submit does nothing until an option has been chosen; after that it advances one word
            // and reloads the same list to redraw.
            if (!answered) {
                return;
            }
            currentWordIndex++;
            loadWordList(wordList);
        } else if (viewId == R.id.choose_words_next) {
            // Moves the selected flag to the unit after the current one and clears it on all the
            // others; finish then republishes the list with this selection.
            for (int i = 0; i < unitDetailsList.size(); ++i) {
                if (selectedIndex + 1 == i) {
                    unitDetailsList.get(i).setSelected(true);
                } else {
                    unitDetailsList.get(i).setSelected(false);
                }
            }
            needsRefresh = true;
            finish();
        } else if (viewId == R.id.choose_words_back_to_list) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_words;
    }

    @Override
    protected WordRecordPresenter createPresenter() {
        return new WordRecordPresenter();
    }

    @Override
    protected void onDestroy() {
        // Releases the last sound player so that its native resources are freed along with the
        // screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The id is read before the observers are registered, so loadWordList sees it on its first
        // delivery.
        initialWordId = getIntent().getIntExtra("currentWordId", 0);
        // Creates the option lists that findView fills; calling findView first would add to null
        // lists.
        initData();
        findView();

        // Supplies unitDetailsList, selectedIndex and unitId, which the answer and next-unit paths
        // read.
        UnitLiveData.getInstance().observe(this, this);
    }

    private List<DataListBean> optionWords;

    private void showWord(DataListBean bean) {
        // Greys the submit button for each new word until an option is chosen; a null word leaves
        // the previous options on screen.
        submitButton.setColors(getResources().getColor(R.color.color_D5D5D5), getResources().getColor(R.color.color_B1B1B1));
        if (bean == null) {
            return;
        }

        pageIndicator.setText((currentWordIndex + 1) + "/" + wordList.size());
        GlideHelper.loadCircleCropWithError(context, bean.getImgUrl(), -1, coverImage);

        // A copy is passed because pickOptions removes the words it draws, and the current word is
        // dropped so it cannot also appear as a wrong option.
        List<DataListBean> otherWords = new ArrayList<>();
        otherWords.addAll(wordList);
        otherWords.remove(currentWordIndex);

        // Needs at least three other words, so four in the list. With fewer, pickOptions returns
        // null.
        optionWords = pickOptions(3, otherWords, bean);
        optionValue1.setText(optionWords.get(0).getWord());
        optionValue2.setText(optionWords.get(1).getWord());
        optionValue3.setText(optionWords.get(2).getWord());
        optionValue4.setText(optionWords.get(3).getWord());

        // Matches by word text and takes the first equal option.
        for (int i = 0; i < optionWords.size(); ++i) {
            if (bean.getWord().equals(optionWords.get(i).getWord())) {
                correctOptionIndex = i;
                break;
            }
        }
    }

    /**
     * Releases any earlier player before creating a new one, so at most one player is held. A
     * failure to create or start is printed and does not stop the answer flow.
     */
    private void playSound(int resId) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 在noWrongData中抽取n个数，不包括rightData
     */
    public List<DataListBean> pickOptions(int n, List<DataListBean> noWrongData, DataListBean rightData) {
        // Needs at least n candidates. With n = 3, two candidates return null and three
        // proceed.
        if (n > noWrongData.size()) {
            return null;
        }
        // Draws without replacement by removing each picked candidate, so the n wrong options are
        // distinct entries; for example, n = 3 from 5 candidates draws from 5, then 4, then 3. The
        // caller's list is changed by this.
        Random random = new Random();
        List<DataListBean> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int pickIndex = random.nextInt(noWrongData.size());
            result.add(noWrongData.get(pickIndex));
            noWrongData.remove(pickIndex);
        }
        // The right word is appended and then all four are shuffled, so its position is random;
        // showWord finds it afterwards.
        result.add(rightData);
        Collections.shuffle(result);
        return result;
    }

    /**
     * Filled by onChanged from UnitLiveData and published back by finish.
     */
    private List<UntilDetailsListBean> unitDetailsList;
    private int unitId;
    /**
     * Index of the first unit marked selected; it is compared with the list size to decide whether
     * a next unit exists.
     */
    private int selectedIndex;

    @Override
    public void onChanged(List<UntilDetailsListBean> untilDetailsListBeans) {
        // A null list is ignored and the earlier values remain. If no unit is marked selected,
        // selectedIndex and unitId also keep their earlier values.
        if (untilDetailsListBeans != null) {
            unitDetailsList = untilDetailsListBeans;
            for (int i = 0; i < untilDetailsListBeans.size(); ++i) {
                if (untilDetailsListBeans.get(i).isSelected()) {
                    selectedIndex = i;
                    unitId = untilDetailsListBeans.get(i).getId();
                    break;
                }
            }
        }

    }

}
