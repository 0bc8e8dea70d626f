/*
 * WebChromeClient for the intensive-exercise page. ProgressWebChromeClient passes its load
 * progress to a SpringProgressView, and the class also holds the ClassifyIntenSiveExerciseActivity
 * reference.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;

class IntensiveExerciseWebChromeClient extends ProgressWebChromeClient {

    final ClassifyIntenSiveExerciseActivity activity;

    IntensiveExerciseWebChromeClient(ClassifyIntenSiveExerciseActivity activity, SpringProgressView progressView) {
        super(progressView);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView progress runs from 0 to 100 and is passed to the superclass unchanged.
        super.onProgressChanged(view, newProgress);
    }

}
