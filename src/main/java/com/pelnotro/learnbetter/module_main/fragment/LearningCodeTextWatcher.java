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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Remove any spaces typed or pasted into the field
        if (charSequence.toString().contains(" ")) {
            // split drops trailing empty pieces, and joining the rest removes every space. For
            // example, "ab c " becomes "abc".
            String[] split = charSequence.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i4 = 0; i4 < split.length; i4++) {
                stringBuffer.append(split[i4]);
            }
            // setText fires this watcher again. The new text has no spaces, so the nested call
            // only updates the button and the recursion stops.
            fragment.codeEdit.setText(stringBuffer.toString());
            // Text before position i already had no spaces, so the cleaned text is at least i long
            // and the cursor lands where the edit began.
            fragment.codeEdit.setSelection(i);
            return;
        }
        // TextUtils.isEmpty treats both null and zero length as empty.
        if (!TextUtils.isEmpty(charSequence)) {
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
