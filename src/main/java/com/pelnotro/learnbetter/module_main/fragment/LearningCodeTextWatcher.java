package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelnotro.learnbetter.module_main.R;

/**
 * Strips spaces from the code field and enables the submit button only while the field is
 * non-empty.
 */
class LearningCodeTextWatcher implements TextWatcher {
    final LearningCodeFragment fragment;

    LearningCodeTextWatcher(LearningCodeFragment learningCodeFragment) {
        fragment = learningCodeFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remove any spaces typed or pasted into the field
        if (s.toString().contains(" ")) {
            // split drops trailing empty pieces, and joining the rest removes every space. For
            // example, "ab c " becomes "abc".
            String[] split = s.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                stringBuffer.append(split[i]);
            }
            // setText fires this watcher again. The new text has no spaces, so the nested call
            // only updates the button and the recursion stops.
            fragment.codeEdit.setText(stringBuffer.toString());
            // Text before position start already had no spaces, so the cleaned text is at least start
            // long and the cursor lands where the edit began.
            fragment.codeEdit.setSelection(start);
            return;
        }
        // TextUtils.isEmpty treats both null and zero length as empty.
        if (!TextUtils.isEmpty(s)) {
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_pressed));
            return;
        }
        fragment.submitButton.setEnabled(false);
        fragment.submitButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
