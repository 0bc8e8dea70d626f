/*
 * TextView that, when inflated with attributes, uses a typeface shared through AppConfig.typeface.
 * The typeface is fetched from AppContext the first time and reused afterwards. The one-argument
 * constructor keeps the default typeface.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybevia.android.lib_common.app.AppContext;
import com.cybevia.android.lib_common.config.AppConfig;

/**
 * ImapctTextView模板
 *
 */
public class ImpactTextView extends AppCompatTextView {

    public ImpactTextView(Context context) {
        super(context);
    }

    public ImpactTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    private void applyTypeface(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Loads the shared typeface only while the cache is empty; later instances reuse the
            // cached value.
            if (AppConfig.typeface == null) {
                AppContext.getInstance();
                AppConfig.typeface = AppContext.getTypeface();
            }
            super.setTypeface(AppConfig.typeface);
        }
    }
}
