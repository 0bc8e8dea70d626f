/*
 * Builds colored text for scored words: each builder copies a list of word entries, sorts it by
 * the entries' "index" field through ListSorter, then walks the content char by char. Where an
 * entry's index is reached, the entry's word is appended in a score color (in buildWrongText, one
 * highlight color), and other chars are appended plain or highlighted. getInstance returns one
 * shared instance and stores the given Context in a static field that every color lookup reads, so
 * it must have been called before any span is colored. Each builder puts a fresh builder into one
 * of three fields and returns it, so a later call does not change an earlier result.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.bean.AnalysisListBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.PartListBean;
import com.cybevia.android.lib_common.bean.PracticeListBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.UploadBean;
import com.cybevia.android.lib_common.bean.WordsBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.widget.expandtext.MySpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class ScoreSpanBuilder {
    private static final ScoreSpanBuilder instance = new ScoreSpanBuilder();

    /**
     * Reset on each call: buildPartText, buildSentenceText and buildAnalysisText use
     * resultBuilder, buildColoredPartText uses mySpanBuilder, and the other builders use
     * spanBuilder.
     */
    private MySpannableStringBuilder mySpanBuilder;
    private SpannableStringBuilder spanBuilder;
    private SpannableStringBuilder resultBuilder;

    /**
     * Static and overwritten by each getInstance call; every span factory and setScoreText read
     * colors through it.
     */
    private static Context context;

    public static ScoreSpanBuilder getInstance(Context context) {
        ScoreSpanBuilder.context = context;
        // instance is assigned when the class loads, so this always returns it; the context is
        // stored first and replaces the one used by all color lookups, for every caller.
        return instance != null ? instance : new ScoreSpanBuilder();
    }

    /**
     * Walks the content one char at a time and compares each position with the head of the sorted
     * word list. This list is a copy of the bean's list: the copy is sorted and emptied, so the
     * bean keeps its words.
     */
    public SpannableStringBuilder buildPartText(PartListBean bean) {
        resultBuilder = null;
        resultBuilder = new SpannableStringBuilder();

        String source = bean.getContent();

        // When Check.isEmpty(source) holds, the result is a single space, not empty text.
        if (Check.isEmpty(source)) {
            return resultBuilder.append(" ");
        }
        // A null list stays null and sends the method to the branch that appends the content
        // uncolored.
        List<WordsListBean> wordList = bean.getWordsList() == null ? null : new ArrayList<>(bean.getWordsList());
        char[] sourceArray = source.toCharArray();
        // Sorted ascending by index. ListSorter reads, by reflection, the field named index
        // declared on the entry's own class; if that fails, every pair compares equal and the
        // order is left as given.
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        if (null != wordList) {
            ListSorter.sortByKeysAndOrders(wordList, property, orders);
            for (int i = 0; i < sourceArray.length; i++) {
                // Once every entry has been used, the remaining chars are appended plain.
                if (Check.isEmpty(wordList)) {
                    resultBuilder.append(sourceArray[i]);
                } else {
                    if (wordList.size() > 0) {
                        WordsListBean b = wordList.get(0);
                        // Only the head entry is tested. An entry whose index lies inside an
                        // earlier word, or repeats an earlier index, is never reached and stays at
                        // the head, so every later char is appended plain.
                        if (i == b.getIndex()) {

                            // Example: content "abcdef" and one entry at index 2 with word "cd"
                            // and score 90 give "ab", "cd" in the top score color, then "ef"; i
                            // jumps to 3 and the loop moves on to 4. The entry's word is appended,
                            // not the content, while a one-char word is replaced by the content
                            // char at that index.
                            if (b.getWord().length() > 1) {
                                double score = b.getScore();
                                resultBuilder.append(createScoreSpanAlt(b.getWord(), score));
                                i = i + b.getWord().length() - 1;
                            } else {
                                double score = b.getScore();
                                resultBuilder.append(createScoreSpanAlt(String.valueOf(sourceArray[i]), score));
                            }
                            // Removing the matched entry makes the next entry the head.
                            wordList.remove(b);
                        } else {
                            resultBuilder.append(sourceArray[i]);
                        }
                    }
                }
            }
            return resultBuilder;
        } else {
            return resultBuilder.append(source);
        }
    }

    //试卷内容   重要的词高度显示   字
    public SpannableStringBuilder buildWordsTextPlain(List<WordsListBean> wordList, String source) {
        spanBuilder = null;
        spanBuilder = new SpannableStringBuilder();

        if (Check.isEmpty(source)) {
            return spanBuilder.append(" ");
        }
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        List<WordsListBean> list = new ArrayList<>();
        // wordList must not be null, since addAll reads it; the copy keeps the caller's list
        // unsorted and whole.
        list.addAll(wordList);
        ListSorter.sortByKeysAndOrders(list, property, orders);
        // Same walk as buildPartText: only the head entry is tested, matched entries are removed,
        // and unmatched chars are appended plain.
        for (int i = 0; i < sourceArray.length; i++) {

            if (Check.isEmpty(list)) {
                spanBuilder.append(sourceArray[i]);
            } else {
                if (list.size() > 0) {
                    WordsListBean b = list.get(0);
                    if (i == b.getIndex()) {

                        if (b.getWord().length() > 1) {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpanAlt(b.getWord(), score));
                            i = i + b.getWord().length() - 1;
                        } else {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpanAlt(String.valueOf(sourceArray[i]), score));
                        }
                        list.remove(b);
                    } else {
                        spanBuilder.append(sourceArray[i]);
                    }
                }

            }
        }
        // If Check.isEmpty(spanBuilder) holds after the walk, the raw source is appended.
        if (Check.isEmpty(spanBuilder)) {
            spanBuilder.append(source);
        }
        return spanBuilder;

    }

    /**
     * Copies the bean's words, so the bean keeps its list. Chars reached in the Check.isEmpty(list) branch
     * get the highlight color. Chars passed over while an entry is still pending stay plain.
     */
    public SpannableStringBuilder buildSentenceText(SentenceListBean bean) {
        resultBuilder = null;
        resultBuilder = new SpannableStringBuilder();

        String source = bean.getContent();

        if (Check.isEmpty(source)) {
            return resultBuilder.append(" ");
        }
        List<WordsBean> list = new ArrayList<>();
        // The bean's word list must not be null, since addAll reads it.
        list.addAll(bean.getWords());
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        ListSorter.sortByKeysAndOrders(list, property, orders);
        // Logs the sorted entries at error level on every call.
        Log.e("words", " :" + list.toString());
        for (int i = 0; i < sourceArray.length; i++) {
            if (Check.isEmpty(list)) {
                resultBuilder.append(createHighlightSpan(String.valueOf(sourceArray[i])));
            } else {
                if (list.size() > 0) {
                    WordsBean b = list.get(0);
                    if (i == b.getIndex()) {

                        // Any non-empty word is appended as its own text, one-char words included;
                        // only an empty word falls back to the content char at that index, with i
                        // left unchanged.
                        if (b.getWord().length() >= 1) {
                            double score = b.getScore();
                            resultBuilder.append(createScoreSpanAlt(b.getWord(), score));
                            i = i + b.getWord().length() - 1;
                        } else {
                            double score = b.getScore();
                            resultBuilder.append(createScoreSpanAlt(String.valueOf(sourceArray[i]), score));
                        }
                        list.remove(b);
                    } else {
                        resultBuilder.append(sourceArray[i]);
                    }
                }
            }
        }
        return resultBuilder;
    }

    /**
     * Mirror of buildSentenceText. Chars passed over while an entry is pending get the highlight
     * color, and chars in the Check.isEmpty(list) branch stay plain.
     */
    public SpannableStringBuilder buildHighlightedWordsText(List<WordsListBean> wordList, String source) {
        spanBuilder = null;
        spanBuilder = new SpannableStringBuilder();

        if (Check.isEmpty(source)) {
            return spanBuilder.append(" ");
        }
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        List<WordsListBean> list = new ArrayList<>();
        list.addAll(wordList);
        // Same head-only walk as buildSentenceText; only which chars get color_FF8210 differs.
        ListSorter.sortByKeysAndOrders(list, property, orders);
        for (int i = 0; i < sourceArray.length; i++) {

            if (Check.isEmpty(list)) {
                spanBuilder.append(sourceArray[i]);
            } else {
                if (list.size() > 0) {
                    WordsListBean b = list.get(0);
                    if (i == b.getIndex()) {

                        if (b.getWord().length() >= 1) {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpanAlt(b.getWord(), score));
                            i = i + b.getWord().length() - 1;
                        } else {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpanAlt(String.valueOf(sourceArray[i]), score));
                        }
                        list.remove(b);
                    } else {
                        spanBuilder.append(createHighlightSpan(String.valueOf(sourceArray[i])));
                    }
                }

            }
        }
        if (Check.isEmpty(spanBuilder)) {
            spanBuilder.append(source);
        }
        return spanBuilder;

    }

    /**
     * Maps a score to one of three colors over the whole word: above 80 takes color_8DD54F, 50 to
     * 80 inclusive takes color_ffb525, and below 50 takes color_fffe536b. Example: 80.0 gets
     * color_ffb525, because the top band needs strictly more than 80, and 50.0 gets it too.
     */
    private SpannableString createScoreSpan(String matchWord, double score) {
        // 0~50 color_fffe536b; 50~80 color_ffb525; 80~100 color_8DD54F
        int color;
        if (score > 80.0) {
            color = R.color.color_8DD54F;
        } else if (score >= 50.0) {
            color = R.color.color_ffb525;
        } else {
            color = R.color.color_fffe536b;
        }
        SpannableString spannableString = new SpannableString(matchWord);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Uses createScoreSpan and sorts and empties a copy of the bean's list. The list is sorted
     * with no null check, so it must not be null.
     */
    public SpannableStringBuilder buildPracticeText(PracticeListBean bean) {
        spanBuilder = null;
        spanBuilder = new SpannableStringBuilder();
        String source = bean.getContent();
        List<WordsListBean> wordList = bean.getWordsList() == null ? null : new ArrayList<>(bean.getWordsList());
        // The word list is copied before the empty-content check, so empty content returns a space
        // without the list being sorted.
        if (Check.isEmpty(source)) {
            return spanBuilder.append(" ");
        }
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        ListSorter.sortByKeysAndOrders(wordList, property, orders);
        for (int i = 0; i < sourceArray.length; i++) {
            if (Check.isEmpty(wordList)) {
                spanBuilder.append(sourceArray[i]);
            } else {
                if (wordList.size() > 0) {
                    WordsListBean b = wordList.get(0);
                    if (i == b.getIndex()) {

                        // Same head-only walk as buildPartText, but colored through
                        // createScoreSpan.
                        if (b.getWord().length() > 1) {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpan(b.getWord(), score));
                            i = i + b.getWord().length() - 1;
                        } else {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpan(String.valueOf(sourceArray[i]), score));
                        }
                        wordList.remove(b);
                    } else {
                        spanBuilder.append(sourceArray[i]);
                    }
                }
            }
        }
        if (Check.isEmpty(spanBuilder)) {
            spanBuilder.append(source);
        }
        return spanBuilder;
    }

    /**
     * Same three-band mapping as createScoreSpan.
     */
    private SpannableString createScoreSpanCopy(String matchText, double score) {
        // 0~50 color_fffe536b; 50~80 color_ffb525; 80~100 color_8DD54F
        int color;
        if (score > 80.0) {
            color = R.color.color_8DD54F;
        } else if (score >= 50.0) {
            color = R.color.color_ffb525;
        } else {
            color = R.color.color_fffe536b;
        }
        SpannableString spannableString = new SpannableString(matchText);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Colors the whole string with color_FF8210, whatever the score.
     */
    private SpannableString createHighlightSpan(String matchWord) {
        SpannableString spannableString = new SpannableString(matchWord);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8210)), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Used only by buildWrongText: it is set when an inner scan matches the current position and
     * cleared in the same iteration, so it is false between positions.
     */
    private boolean matched;

    /**
     * Returns null, not a space, when Check.isEmpty(source) holds. Indexes refer to the text after
     * TextFormatUtils.formatContent, not the raw content. Unlike the other builders, every entry
     * is scanned at each position, so entry order only decides which of several equal-index
     * entries wins.
     */
    public SpannableStringBuilder buildWrongText(UploadBean.WrongBean wrongBean) {
        spanBuilder = null;
        spanBuilder = new SpannableStringBuilder();
        String source = wrongBean.getContent();
        if (Check.isEmpty(source)) {
            return null;
        }
        source = TextFormatUtils.formatContent(source);

        List<UploadBean.WrongBean.WordsBean> wrongList = wrongBean.getWords() == null ? null : new ArrayList<>(wrongBean.getWords());
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        // A null or empty list is neither sorted nor scanned, and every char is then appended
        // plain.
        if (!Check.isEmpty(wrongList)) {
            ListSorter.sortByKeysAndOrders(wrongList, property, orders);
        }

        for (int i = 0; i < sourceArray.length; i++) {
            if (!Check.isEmpty(wrongList)) {
                // Scans the remaining entries at each position and stops at the first one whose
                // index equals i.
                for (int j = 0; j < wrongList.size(); j++) {
                    UploadBean.WrongBean.WordsBean b = wrongList.get(j);
                    if (i == b.getIndex()) {
                        if (b.getWord().length() > 1) {
                            // Matched words get the single highlight color; scores are not read
                            // here.
                            spanBuilder.append(createHighlightSpan(b.getWord()));
                            i = i + b.getWord().length() - 1;
                        } else {
                            spanBuilder.append(createHighlightSpan(String.valueOf(sourceArray[i])));
                        }
                        // The matched entry leaves the list, so each entry is used at most once.
                        // Example: "abc" with one entry at index 1 and word "b" yields "a", a
                        // highlighted "b", then "c".
                        wrongList.remove(b);
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    spanBuilder.append(String.valueOf(sourceArray[i]));
                } else {
                    matched = false;
                }
            } else {
                spanBuilder.append(sourceArray[i]);
            }
        }

        if (Check.isEmpty(spanBuilder)) {
            spanBuilder.append(source);
        }
        return spanBuilder;
    }

    /**
     * Same walk and colors as buildPracticeText, returned as a MySpannableStringBuilder.
     */
    public MySpannableStringBuilder buildColoredPartText(PartListBean bean) {
        mySpanBuilder = null;
        mySpanBuilder = new MySpannableStringBuilder();
        String source = bean.getContent();
        // The bean's word list must not be null: it is copied before the empty-content check.
        List<WordsListBean> wordList = new ArrayList<>(bean.getWordsList());
        if (Check.isEmpty(source)) {
            return (MySpannableStringBuilder) mySpanBuilder.append(" ");
        }
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        ListSorter.sortByKeysAndOrders(wordList, property, orders);
        for (int i = 0; i < sourceArray.length; i++) {
            if (Check.isEmpty(wordList)) {
                mySpanBuilder.append(sourceArray[i]);
            } else {
                if (wordList.size() > 0) {
                    WordsListBean b = wordList.get(0);
                    if (i == b.getIndex()) {

                        if (b.getWord().length() > 1) {
                            double score = b.getScore();
                            mySpanBuilder.append(createScoreSpan(b.getWord(), score));
                            i = i + b.getWord().length() - 1;
                        } else {
                            double score = b.getScore();
                            mySpanBuilder.append(createScoreSpan(String.valueOf(sourceArray[i]), score));
                        }
                        wordList.remove(b);
                    } else {
                        mySpanBuilder.append(sourceArray[i]);
                    }
                }
            }
        }
        if (Check.isEmpty(mySpanBuilder)) {
            mySpanBuilder.append(source);
        }
        return mySpanBuilder;
    }

    //Sentence 每个词的multispan
    public SpannableStringBuilder buildSentenceWordsText(List<WordsBean> wordList, String source) {
        spanBuilder = null;
        spanBuilder = new SpannableStringBuilder();

        if (Check.isEmpty(source)) {
            return spanBuilder.append(" ");
        }
        char[] sourceArray = source.toCharArray();

        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        List<WordsBean> list = new ArrayList<>();
        list.addAll(wordList);
        // Logs the entries, still unsorted, at error level on every call.
        Log.e("getSentence", "word " + list);
        ListSorter.sortByKeysAndOrders(list, property, orders);
        for (int i = 0; i < sourceArray.length; i++) {

            if (Check.isEmpty(list)) {
                spanBuilder.append(sourceArray[i]);
            } else {
                if (list.size() > 0) {
                    WordsBean b = list.get(0);
                    if (i == b.getIndex()) {

                        if (b.getWord().length() >= 1) {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpanAlt(b.getWord(), score));
                            i = i + b.getWord().length() - 1;
                        } else {
                            double score = b.getScore();
                            spanBuilder.append(createScoreSpanAlt(String.valueOf(sourceArray[i]), score));
                        }
                        list.remove(b);
                    } else {
                        // Every char passed while an entry is pending is logged and highlighted
                        // with color_FF8210; chars reached after the last entry stay plain.
                        Log.e("getSentence", "b.getIndex() " + b.getIndex() + " i " + i);
                        spanBuilder.append(createHighlightSpan(String.valueOf(sourceArray[i])));
                    }
                }

            }
        }
        if (Check.isEmpty(spanBuilder)) {
            spanBuilder.append(source);
        }
        return spanBuilder;

    }

    /**
     * Collects the positions of chars that isHanCharacter rejects; example: on API level 24 (N) or
     * later, "a中b" gives [0, 2].
     */
    public ArrayList<Integer> findNonHanIndexes(String s) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < s.length(); i++) {
            if (!isHanCharacter(s.charAt(i))) {
                list.add(i);
            }
        }
        return list;

    }

    /**
     * Character.UnicodeScript.of is used only from Android N on; on older versions every char
     * counts as non-Han, so findNonHanIndexes then returns every index.
     */
    public boolean isHanCharacter(char c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
        }
        return false;
    }

    /**
     * 深度解析评测
     */
    public SpannableStringBuilder buildAnalysisText(DataListBean bean) {
        // Same walk as buildPartText over the bean's analysis list: a null list returns the
        // content uncolored, and otherwise each head entry's word gets a score color.
        resultBuilder = null;
        resultBuilder = new SpannableStringBuilder();

        String source = bean.getContent();

        if (Check.isEmpty(source)) {
            return resultBuilder.append(" ");
        }
        List<AnalysisListBean> wordList = bean.getAnalysis_list() == null ? null : new ArrayList<>(bean.getAnalysis_list());
        char[] sourceArray = source.toCharArray();
        String[] property = {"index"};
        boolean[] orders = new boolean[]{true};
        if (null != wordList) {
            ListSorter.sortByKeysAndOrders(wordList, property, orders);
            for (int i = 0; i < sourceArray.length; i++) {
                if (Check.isEmpty(wordList)) {
                    resultBuilder.append(sourceArray[i]);
                } else {
                    if (wordList.size() > 0) {
                        AnalysisListBean b = wordList.get(0);
                        if (i == b.getIndex()) {

                            if (b.getWord().length() > 1) {
                                double score = b.getScore();
                                resultBuilder.append(createScoreSpanAlt(b.getWord(), score));
                                i = i + b.getWord().length() - 1;
                            } else {
                                double score = b.getScore();
                                resultBuilder.append(createScoreSpanAlt(String.valueOf(sourceArray[i]), score));
                            }
                            wordList.remove(b);
                        } else {
                            resultBuilder.append(sourceArray[i]);
                        }
                    }
                }
            }
            return resultBuilder;
        } else {
            return resultBuilder.append(source);
        }
    }

    /**
     * Same three bands as createScoreSpan; it colors the scored words for every builder except
     * buildPracticeText, buildColoredPartText and buildWrongText.
     */
    private SpannableString createScoreSpanAlt(String matchWord, double score) {
        // 0~50 color_fffe536b; 50~80 color_ffb525; 80~100 color_8DD54F
        int color;
        if (score > 80.0) {
            color = R.color.color_8DD54F;
        } else if (score >= 50.0) {
            color = R.color.color_ffb525;
        } else {
            color = R.color.color_fffe536b;
        }
        SpannableString spannableString = new SpannableString(matchWord);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Colors scoreText from its fifth char to the end: 60 or more takes color_A3FC4E, and 59 or
     * less takes color_D03F37. The first four chars stay uncolored, so scoreText needs at least
     * four chars for the span range to be valid.
     */
    public void setScoreText(int score, TextView tv_score, String scoreText) {
        int color;
        if (score >= 60) {
            color = context.getResources().getColor(R.color.color_A3FC4E);
        } else {
            color = context.getResources().getColor(R.color.color_D03F37);
        }
        SpannableString spannableString = new SpannableString(scoreText);
        spannableString.setSpan(new ForegroundColorSpan(color), 4, spannableString.length(), 0);
        tv_score.setText(spannableString);
    }

}
