/*
 * Opens the teaching-version popup and wires its controls. Before wiring, it reads the fragment's
 * Chinese, math and English labels. If any of them has text, each subject row switches from its
 * selectable text view to a second text view filled with the fragment's stored version. Each
 * subject row gets its own click consumer, confirm goes to CourseVersionSelectListener and cancel
 * goes to CourseVersionCancelListener. Every click stream is throttled so that only the first tap
 * per second passes.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class TeachingPopupListener implements Consumer<Unit> {
    final PersonageFragment fragment;
    String  mathVersion;
    String englishVersion;
    String chineseVersion;
    TeachingPopupListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
            /*在这里调出popupWindow*/
        final Dialog teachingPopupWindow = MineDialogs.showCenterDialog(fragment.context, R.layout.popup_teaching);
        //语文
        ConstraintLayout languageLayout = teachingPopupWindow.findViewById(R.id.item_teaching_language_cl);
        TextView languageTextView = teachingPopupWindow.findViewById(R.id.tv_language_teaching);
        TextView languageGoneTextView = teachingPopupWindow.findViewById(R.id.tv_language_teaching_gone);
        //数学
        ConstraintLayout mathLayout = teachingPopupWindow.findViewById(R.id.item_teaching_math_cl);
        TextView mathTextView = teachingPopupWindow.findViewById(R.id.tv_math_teaching);
        TextView mathGoneTextView = teachingPopupWindow.findViewById(R.id.tv_math_teaching_gone);
        //英语
        ConstraintLayout englishLayout = teachingPopupWindow.findViewById(R.id.item_teaching_english_cl);
        TextView englishTextView = teachingPopupWindow.findViewById(R.id.tv_english_teaching);
        TextView englishGoneTextView = teachingPopupWindow.findViewById(R.id.tv_english_teaching_gone);
        //取消
        Button cancelButton = teachingPopupWindow.findViewById(R.id.btn_cancel);
        //确定
        Button presentButton = teachingPopupWindow.findViewById(R.id.btn_present);
        // The three label texts decide the popup's starting state; they are the same labels that
        // CourseVersionSelectListener later writes.
        String strMath =fragment.mathText.getText().toString();
        String strEn =fragment.englishText.getText().toString();
        String strCn =fragment.languageText.getText().toString();
        // With all three labels empty, the popup keeps its layout's default visibility. Otherwise
        // all three subjects switch together, even those whose label is empty, and the second
        // views show fragment.mathVersion, englishVersion and languageVersion.
        if ((strMath.equals("")|| strMath==null)&&(strEn==null||strEn.equals("")) && (strCn==null||strCn.equals(""))){
        }else{
            //数学
            mathTextView.setVisibility(View.GONE);
            mathGoneTextView.setVisibility(View.VISIBLE);
            mathGoneTextView.setText(fragment.mathVersion);
            //英语
            englishTextView.setVisibility(View.GONE);
            englishGoneTextView.setVisibility(View.VISIBLE);
            englishGoneTextView.setText(fragment.englishVersion);
            //语文
            languageTextView.setVisibility(View.GONE);
            languageGoneTextView.setVisibility(View.VISIBLE);
            languageGoneTextView.setText(fragment.languageVersion);
        }


        // Each row consumer receives that subject's selectable and second text views, then the two
        // other subjects' selectable views, then the confirm button, always in that order.
        RxView.clicks(languageLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LanguageDialogConsumer(this,languageTextView,languageGoneTextView,englishTextView,mathTextView,presentButton

                ));

        RxView.clicks(mathLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new MathPopupAction(this,mathTextView,mathGoneTextView,englishTextView,languageTextView,presentButton

                ));

        RxView.clicks(englishLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new EnglishPopupAction(this,englishTextView,englishGoneTextView,languageTextView,mathTextView,presentButton

                ));

        // The English text view fills CourseVersionSelectListener's languageTextView slot and the
        // Chinese one fills its chineseTextView slot, which makes English the first subject
        // checked on confirm.
        RxView.clicks(presentButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new CourseVersionSelectListener(this,englishTextView,teachingPopupWindow,languageTextView,mathTextView

                ));
        //取消按钮
        RxView.clicks(cancelButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new CourseVersionCancelListener(this,teachingPopupWindow

                ));

        }
    }
