/*
 * A TextView that does all its own text drawing in onDraw, without calling the superclass, and
 * lines up both edges of wrapped lines. For each line of the framework layout it either draws the
 * text as one run or hands it to drawJustifiedLine. That method places each character one by one
 * and spreads the line's spare width evenly over the gaps between characters. The fields viewWidth
 * and baselineY are set in onDraw before each line is drawn, so drawJustifiedLine reads correct
 * values only when onDraw calls it.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    /**
     * A line that starts with these two spaces is drawn with them at their natural width, and only
     * the rest of the line is stretched.
     */
    public static final String INDENT = "\u0020\u0020";    // 两个空格的缩进
    /**
     * Content width inside the horizontal padding, which is the target width for each justified
     * line.
     */
    private int                 viewWidth;
    /**
     * Y position of the current line's baseline, which onDraw advances by one line pitch per line.
     */
    private int                 baselineY;

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绘制一行完美對齊的文本
     *
     * @param canvas          画布
     * @param startIndex      起始字符下标
     * @param lineText        本行文本
     * @param lineTextDrawLen 本行文本绘制长度
     */
    private void drawJustifiedLine(Canvas canvas, int startIndex, String lineText, float lineTextDrawLen) {

        String  text;
        float   textDrawLen;
        float   x       = 0;

        // lineTextDrawLen still includes the indent, so the spare width computed below is the view
        // width minus the whole line's natural width.
        if (hasIndent(startIndex, lineText)) {
            text = INDENT;
            canvas.drawText(text, x, baselineY, getPaint());
            x += StaticLayout.getDesiredWidth(text, getPaint());
            lineText = lineText.substring(2);//跳过缩进
        }
        int gapCount = lineText.length() - 1;
        // Two leading full-width ideographic spaces are drawn as one block and are not stretched.
        if (lineText.length() > 2 && lineText.charAt(0) == '\u3000' && lineText.charAt(1) == '\u3000') {
            text = lineText.substring(0, 2);
            textDrawLen = StaticLayout.getDesiredWidth(text, getPaint());

            canvas.drawText(text, x, baselineY, getPaint());
            x += textDrawLen;

            // The block leaves length minus 2 characters and length minus 3 gaps. For example, 12
            // characters leave 10 to stretch with 9 gaps between them.
            textDrawLen = (viewWidth - lineTextDrawLen) / (float) (lineText.length() - 3);
            for (int i = 2; i < lineText.length(); i++) {
                text = String.valueOf(lineText.charAt(i));
                float charWidth = StaticLayout.getDesiredWidth(text, getPaint());
                canvas.drawText(text, x, baselineY, getPaint());
                x += charWidth + textDrawLen;
            }
        } else {
            textDrawLen = (viewWidth - lineTextDrawLen) / (float) gapCount;
            for (int i = 0; i < lineText.length(); i++) {
                text = String.valueOf(lineText.charAt(i));
                float charWidth = StaticLayout.getDesiredWidth(text, getPaint());
                canvas.drawText(text, x, baselineY, getPaint());
                x += charWidth + textDrawLen;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint textPaint = getPaint();
        // Because the superclass never draws, the paint needs the current colour and state here,
        // or state-dependent colours would not show.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        String  text            = getText().toString();
        baselineY = 0;
        // The first baseline sits one text size below the top padding of the view.
        baselineY += (int) getTextSize();

        Layout layout = getLayout();
        // Before the first layout pass there is no layout, so nothing is drawn.
        if (layout == null) {
            return;
        }
        // few fuction from layout wiil be used
        // layout.getSpacingAdd() & layout.getSpacingMultiplier()
        Paint.FontMetrics fm          = textPaint.getFontMetrics();
        int               textHeight  = (int) Math.ceil(fm.descent - fm.ascent);
        // The line pitch uses the view's spacing settings. For example, descent minus ascent of
        // 20.4 rounds up to 21, and times 1.2 plus 0 gives 25.2, truncated to 25.
        int               lineSpacing = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        canvas.save();
        // Drawing at x 0 now starts inside the left and top padding.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int   lineStart        = layout.getLineStart(i);
            int   lineEnd          = layout.getLineEnd(i);
            // The natural width of this line's characters, which drawJustifiedLine subtracts from
            // viewWidth to get the spare space.
            float lineWidth        = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line              = text.substring(lineStart, lineEnd);
            if (i < layout.getLineCount() - 1) {
                // 如果不是段落的末行，那么该行文本需要首尾對齊
                if (isJustifiable(line)) {
                    drawJustifiedLine(canvas, lineStart, line, lineWidth);
                } else {
                    // 如果该自然行是段落的末行
                    canvas.drawText(line, 0, baselineY, textPaint);
                }
            } else {
                // 最后一个自然行，采用左對齊
                canvas.drawText(line, 0, baselineY, textPaint);
            }
            // The pitch is added after each line, even one drawn without justification.
            baselineY += lineSpacing;
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Delegates unchanged, with no extra layout work.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 行头为两个空格时视为有缩进
     */
    private boolean hasIndent(int startIndex, String lineText) {
        // More than three characters are required, so a line holding only the indent and one
        // character is not treated as indented.
        return lineText.length() > 3 && lineText.charAt(0) == '\u0020' && lineText.charAt(1) == '\u0020';
    }

    /**
     * 行末不是换行符时，该行需要两端對齊
     */
    private boolean isJustifiable(String line) {
        // A line ending in a newline closes a paragraph and is drawn left-aligned, as are null and
        // empty lines.
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

}
