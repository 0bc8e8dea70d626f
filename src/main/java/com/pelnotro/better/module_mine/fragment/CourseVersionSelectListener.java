/*
 * Saves the course version chosen in the teaching popup when its confirm button fires. Only one
 * subject is written per press, chosen by checking English, then Chinese, then math for the first
 * text view that has text. The choice is sent through updateUserField with its id from
 * courseVersionIdMap, shown on the fragment's label and stored in the fragment's version field
 * before the dialog closes.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class CourseVersionSelectListener implements Consumer<Unit> {
    final TeachingPopupListener owner;
    /**
     * Holds the popup's English text view, because TeachingPopupListener passes it in this slot,
     * so its text drives the English fields.
     */
    final TextView languageTextView;
    final Dialog dialog;
    final TextView chineseTextView;
    final TextView mathTextView;

    CourseVersionSelectListener(TeachingPopupListener owner, TextView languageTextView, Dialog dialog, TextView chineseTextView, TextView mathTextView) {
        this.owner = owner;
        this.languageTextView = languageTextView;
        this.dialog = dialog;
        this.chineseTextView = chineseTextView;
        this.mathTextView = mathTextView;
    }

    @Override
    public void accept(Unit unit) throws Exception {


        // When none of the three views has text, nothing is saved and the dialog stays open.
        if (languageTextView.getText().length() > 0) {

            owner.fragment.updateUserField("englishCourseVersionId", owner.fragment.courseVersionIdMap.get(languageTextView.getText().toString()) + "");
            // For a version text "X" the label reads "、英语X", with the separator prefixed to the
            // subject name.
            owner.fragment.englishText.setText( "、英语" + languageTextView.getText().toString().trim());
            owner.fragment.englishVersion =  languageTextView.getText().toString().trim();
            dialog.dismiss();
        } else if (chineseTextView.getText().length() > 0) {

            owner.fragment.updateUserField("chineseCourseVersionId", owner.fragment.courseVersionIdMap.get(chineseTextView.getText().toString()) + "");
            owner.fragment.languageText.setText( "语文" + chineseTextView.getText().toString().trim());
            owner.fragment.languageVersion = chineseTextView.getText().toString().trim();

            dialog.dismiss();
        } else if (mathTextView.getText().length() > 0) {

            owner.fragment.updateUserField("mathCourseVersionId", owner.fragment.courseVersionIdMap.get(mathTextView.getText().toString()) + "");
            owner.fragment.mathText.setText( "、数学" + mathTextView.getText().toString().trim());
            owner.fragment.mathVersion = mathTextView.getText().toString().trim();
            dialog.dismiss();
        }
    }
}
