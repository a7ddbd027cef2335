/*
 * Draws a rectangle with its own radius at each corner, as a fill, an outline or both. setBounds
 * stores the bounds and builds the outline path, and draw paints that path. Radius changes
 * therefore take effect only on the next setBounds. setStrokeWidth rebuilds the path itself from
 * the stored bounds. Alpha and color filters are ignored, and the drawable always reports
 * translucent.
 */
package com.example.examda.module.information.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedCornerDrawable extends Drawable {

    private final Paint paint;

    private int top;
    private Path path;
    private int fillColor;
    private final boolean inset;
    private int right;
    /**
     * A width of 0 skips the outline in draw, just as a fillColor of 0 skips the fill.
     */
    private int strokeWidth = 0;
    private int strokeColor = 0xFF00FFFF;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int left;
    private int bottom;
    private int topLeftRadius;

    public RoundedCornerDrawable(int cornerRadius, boolean inset) {
        super();
        setCornerRadius(cornerRadius);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.inset = inset;
    }

    public RoundedCornerDrawable(boolean inset) {
        this(0, inset);
    }

    /**
     * Re-runs setBounds with the stored bounds, so that an inset path moves inward by the new half
     * width.
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        setBounds(left, top, right, bottom);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    /**
     * Only stores the radii; the path keeps its old corners until setBounds runs again.
     */
    public void setCornerRadius(int radius) {
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
        topRightRadius = radius;
        topLeftRadius = radius;
    }

    public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // The inset pulls each edge in by half the stroke width so that a stroke centred on the
        // path stays inside the bounds. For example, stroke 4 on bounds 0,0,100,50 gives a path
        // from 2,2 to 98,48. Integer division makes a stroke of 3 inset by 1.
        if (inset) {
            left += strokeWidth / 2;
            top += strokeWidth / 2;
            right -= strokeWidth / 2;
            bottom -= strokeWidth / 2;
        }
        // The path is traced clockwise from just past the top-left corner. Each corner arc sits in
        // a square whose side is twice that corner's radius and sweeps 90 degrees, starting from
        // -90, 0, 90 and 180. A radius of 0 gives an empty arc, so that corner stays square.
        path = new Path();
        path.moveTo(left + topLeftRadius, top);
        path.lineTo(right - topRightRadius, top);
        path.arcTo(new RectF(right - topRightRadius * 2, top, right, top + topRightRadius * 2), -90f, 90f);
        path.lineTo(right, bottom - bottomRightRadius);
        path.arcTo(new RectF(right - bottomRightRadius * 2, bottom - bottomRightRadius * 2, right, bottom), 0.0f, 90f);
        path.lineTo(left + bottomLeftRadius, bottom);
        path.arcTo(new RectF(left, bottom - bottomLeftRadius * 2, left + bottomLeftRadius * 2, bottom), 90.0f, 90f);
        path.lineTo(left, top + topLeftRadius);
        path.arcTo(new RectF(left, top, left + topLeftRadius * 2, top + topLeftRadius * 2), 180.0f, 90f);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // draw needs setBounds to have built the path first. The fill is painted before the
        // stroke, so the stroke lies on top of it.
        if (fillColor != 0) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.path, paint);
        }
        if (strokeWidth > 0) {
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(this.path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
