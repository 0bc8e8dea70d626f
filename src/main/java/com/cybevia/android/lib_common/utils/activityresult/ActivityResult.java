/*
 * Mutable holder pairing an activity result code with its returned Intent; ActivityResultFragment
 * builds one for each delivered result and emits it to the Observable returned by startForResult.
 */
package com.cybevia.android.lib_common.utils.activityresult;

import android.content.Intent;

public class ActivityResult {
    private int resultCode;
    private Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }
}
