/*
 * Predicts how many lines a TextView's current text takes at a given total width without drawing
 * it. computeLineCount subtracts compound padding and builds a StaticLayout that mirrors the
 * view's paint, line spacing, font padding and ellipsis setting. It uses the builder API on API 23
 * and above and the constructor below that, then caps the count at the view's max lines.
 */
package com.cybevia.android.lib_common.widget.expandtext;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextLayoutUtils {
    public static int computeLineCount(TextView textView, int width) {
        Layout layout;
        // Compound padding includes padding plus any compound drawables; width 500 with 20 left
        // and 30 right leaves 450 for text.
        int contentWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = createBuilderLayout(textView, contentWidth);
        } else {
            layout = createStaticLayout(textView, contentWidth);
        }
        int lineCount = layout.getLineCount();
        int maxLines = textView.getMaxLines();
        // getMaxLines returns -1 when no line limit is set, so the raw count is used; 7 lines with
        // max 3 returns 3.
        return maxLines == -1 || maxLines > lineCount ? lineCount : maxLines;
    }


    private static StaticLayout createStaticLayout(TextView textView, int contentWidth) {
        return
                new StaticLayout(textView.getText(),
                        0,
                        textView.getText().length(),
                        textView.getPaint(),
                        contentWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        textView.getLineSpacingMultiplier(),
                        textView.getLineSpacingExtra(),
                        textView.getIncludeFontPadding(),
                        textView.getEllipsize(),
                        contentWidth);
    }


    /**
     * Also copies break strategy and hyphenation; a max lines of -1 becomes Integer.MAX_VALUE so
     * the builder sets no limit.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout createBuilderLayout(TextView textView, int contentWidth) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(),
                0,
                textView.getText().length(),
                textView.getPaint(),
                contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)//对齐方式
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)//设置文字方向
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())//设置行间距
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode is only available from API 26, so it is copied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode())
            ;
        }
        // Ellipsis is applied only when the view has no key listener, and its width matches the
        // line width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(contentWidth);
        }
        return builder.build();
    }
}
