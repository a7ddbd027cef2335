/*
 * Draws an inline drawable centred vertically on its text line. getSize widens the line's font
 * metrics around the drawable's height, and draw moves the canvas so the drawable sits midway
 * between the line's top and bottom.
 */
package com.example.examda.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

  public CenteredImageSpan(Drawable d) {
    super(d);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Drawable drawable = getDrawable();
    Rect rect = drawable.getBounds();
    if (fm != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      int fontHeight = fmPaint.bottom - fmPaint.top;
      int drHeight = rect.bottom - rect.top;
      
      // Example: a drawable 40 high with a font 20 high gives top 15 and bottom 25. Ascent becomes
      // -25 and descent 15, which makes a 40-pixel line that matches the drawable.
      int top = drHeight / 2 - fontHeight / 4;
      int bottom = drHeight / 2 + fontHeight / 4;

      fm.ascent = -bottom;
      fm.top = -bottom;
      fm.bottom = top;
      fm.descent = top;
    }

    // The reported width is the right edge of the drawable's bounds.
    return rect.right;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Drawable drawable = getDrawable();
    canvas.save();

    int contentheight = bottom - top;
    int drawableheight = drawable.getBounds().bottom;

    // Example: with line top 0, line bottom 50 and a drawable 40 high, transy is 5, leaving 5
    // pixels above and below.
    int transy = (contentheight - drawableheight) / 2 + top;
    canvas.translate(x, transy);

    drawable.draw(canvas);
    canvas.restore();
  }

}
