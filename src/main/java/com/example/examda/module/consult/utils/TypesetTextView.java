/*
 * Draws a TextView's text itself, breaking each paragraph into lines by measured pixel width and
 * spreading near-full lines across the view. On every draw, onDraw copies the current text and
 * paint settings, typeset splits the text on newlines and hands each paragraph to typesetLine,
 * which recursively cuts it into lines joined by "\n", and onDraw then draws each resulting line
 * one lineSpace below the last. Lines that nearly fill the width go through drawJustified, which
 * adds an equal gap between characters; the rest are drawn as they are.
 */
package com.example.examda.module.consult.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 排版文本
 */
public class TypesetTextView extends TextView {
    private int baseline; // 行基线
    private int lineWidth; // 行宽
    private StringBuffer sourceText; // 源字符串
    private int totalHeight; // 总高度
    /**
     * Set in onDraw to the view's own TextPaint; typesetLine measures with it.
     */
    private Paint paint;
    private int charsPerLine; // 每行字符数
    /**
     * Only grows: typesetLine raises it to the largest first per-line estimate it makes, and
     * onDraw compares line lengths against it.
     */
    private int maxCharsPerLine; // 每行最大字符数
    private StringBuffer typesetText = null; // 排版后的字符串

    public TypesetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // totalHeight is zeroed only here; each typeset pass adds 40 per emitted line on top of
        // the previous total.
        this.totalHeight = 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        String text = this.getText().toString();
        sourceText = new StringBuffer(text);
        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.setTextSize(this.getTextSize());
        paint.setTypeface(this.getTypeface());
        paint.drawableState = this.getDrawableState();
        this.lineWidth = getMeasuredWidth();
        this.paint = paint;
        this.typeset();
        int paddingTop = this.getPaddingTop(); // top padding
        baseline = paddingTop;
        baseline += this.getTextSize();
        Layout layout = this.getLayout();
        if (layout != null) {
            Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            // Line height is the font's ascent-to-descent span rounded up, times the layout's
            // spacing multiplier; the spacing add is then added and the sum truncated to an int.
            float lineHeight = (int) Math.ceil((fontMetrics.descent - fontMetrics.ascent)) * layout.getSpacingMultiplier();
            int lineSpace = (int) (lineHeight + layout.getSpacingAdd());
            String[] tmp = this.typesetText.toString().split("\n");
            if (tmp != null && tmp.length > 0) {
                // Replaces the height typeset just set with one lineSpace per typeset line.
                this.setHeight(tmp.length * lineSpace);
            }
            for (int i = 0; i < tmp.length; i++) {
                String lineText = tmp[i];
                float lineLength = StaticLayout.getDesiredWidth(lineText, 0, lineText.length(), this.getPaint()); // text实际长度
                if (lineText != null && !TextUtils.isEmpty(lineText)) {
                    int tempLength = (int) this.paint.measureText(lineText + "好");
                    // A line is justified only when its trimmed length exceeds maxCharsPerLine
                    // minus 5 and the line plus one more "好" would overflow lineWidth, so it
                    // almost fills the row.
                    if (endsWithoutNewline(lineText) && lineText.trim().length() > maxCharsPerLine - 5 && lineWidth < tempLength) {
                        drawJustified(canvas, this.getPaddingLeft(), tmp[i], lineLength, i);
                    } else {
                        canvas.drawText(tmp[i], this.getPaddingLeft(), baseline, this.paint);
                    }
                    baseline += lineSpace;
                }

            }
        }

    }

    /**
     * 排版行
     *
     * @param line 行
     * @return 排版后的行
     */
    private String typesetLine(String line) {
        int strLength = (int) this.paint.measureText(line); // 字符串长度
        int origStrLength = line.length();
        int times = strLength / this.lineWidth; // 此段落经过了多少次完整切割
        if (times == 0) { // 将本段落写一行
            totalHeight += 40;
        } else {
            // Example with 20 px characters and lineWidth 250: a 30-character paragraph (600 px)
            // gives times 2, then 3, so the first guess is 10 characters; it grows to 13 (260 px),
            // keeps 11 and recurses from index 11, and the 19-character rest splits the same way,
            // giving lines of 11, 11 and 8 characters.
            times++;
            // 预测每行字数的时候，需要计算本段分割次数。如果分成两次，那么除数为2；如果分成三次，那么除数为3。依此类推
            this.charsPerLine = origStrLength / times;
            // 记录每行最大字数
            if (this.maxCharsPerLine < this.charsPerLine) {
                this.maxCharsPerLine = this.charsPerLine;
            }
            String predictStr = line.substring(0, this.charsPerLine); // 预测字串
            strLength = (int) this.paint.measureText(predictStr);
            String typesettedLine;
            int nextStart; // 剩余部分的起始位置
            // A short guess grows until the prefix reaches or passes lineWidth and then loses its
            // last two characters; after the decrement below, nextStart is charsPerLine minus 2,
            // right where the kept text ends.
            if (strLength < this.lineWidth) {
                while (strLength < this.lineWidth) {
                    this.charsPerLine += 1;
                    predictStr = line.substring(0, this.charsPerLine);
                    strLength = (int) this.paint.measureText(predictStr);
                }
                nextStart = this.charsPerLine - 1;
                typesettedLine = predictStr.substring(0, predictStr.length() - 2);
            } else {
                // A guess that is too wide shrinks until the prefix fits and then loses its last
                // character; after the decrement, nextStart is charsPerLine minus 1, again right
                // after the kept text.
                while (strLength > this.lineWidth) {
                    this.charsPerLine -= 1;
                    predictStr = line.substring(0, this.charsPerLine);
                    strLength = (int) this.paint.measureText(predictStr);
                }
                typesettedLine = predictStr.substring(0, predictStr.length() - 1);
                nextStart = this.charsPerLine;
            }
            this.totalHeight += 40;
            nextStart--;
            // Recursion stops once the remaining text measures under lineWidth.
            line = typesettedLine + "\n" + this.typesetLine(line.substring(nextStart));
        }
        return line;
    }

    /**
     * 排版
     */
    public void typeset() {
        // Relies on paint, lineWidth and sourceText having been set by onDraw, and lineWidth must
        // be positive because typesetLine divides by it.
        this.typesetText = new StringBuffer();
        String[] lines = this.sourceText.toString().split("\n");
        for (String line : lines) {
            String typesettedLine = this.typesetLine(line);
            // Empty paragraphs are dropped, so blank lines in the source do not survive
            // typesetting.
            if (!TextUtils.isEmpty(typesettedLine)) {
                this.typesetText.append(typesettedLine);
                this.typesetText.append("\n");
            }
        }
        this.setHeight(totalHeight);
    }

    /**
     * 绘制两端对齐/分散对齐，逐个测量并绘制每个字符
     *
     * @param canvas
     * @param leftStart 起始位置 left
     * @param line      当前行
     * @param lineLength 行实际长度
     */
    private void drawJustified(Canvas canvas, int leftStart, String line, float lineLength, int lineIndex) {
        float x = leftStart;
        // lineLength was measured on the full line before any indentation is removed, so the gap
        // spreads the whole line's leftover width.
        boolean isIndented = this.isIndented(leftStart, line);
        if (isIndented) { // 缩排
            canvas.drawText("  ", x, baseline, this.getPaint());
            x += StaticLayout.getDesiredWidth("  ", this.getPaint());
            // An indented line drops its first two characters after drawing two spaces in their
            // place.
            line = line.substring(2);
        }
        // One less than the remaining character count, i.e. the number of gaps between them.
        int peek = line.length() - 1;

        int startIndex = 0;
        if (line.length() > 2) {
            // Two leading ideographic spaces (U+3000) are drawn together with no gap after them,
            // and the loop starts past them.
            if (line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
                String sub = line.substring(0, 2); // 子串
                float textLength = StaticLayout.getDesiredWidth(sub, this.getPaint());
                canvas.drawText(sub, x, baseline, this.getPaint());
                x += textLength;
                startIndex = 2;
            }
        }

        // Example: lineWidth 250 and a 238 px line of 12 characters give peek 11 and a 1 px gap
        // after each character.
        float gap = (lineWidth - lineLength) / peek;
        for (int i = startIndex; i < line.length(); i++) {
            String s = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(s, this.getPaint());
            canvas.drawText(s, x, baseline, this.getPaint());
            x += cw + gap;
        }
    }

    /**
     * 根据行内容判断是否缩排
     *
     * @param leftStart 起始位置 left
     * @param line      当前行内容
     * @return true-缩排
     */
    private boolean isIndented(int leftStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * 字符串是否不是以 \n 结尾
     *
     * @param line 字符串
     * @return true-是
     */
    private boolean endsWithoutNewline(String line) {
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

}
