/*
 * Draws a rounded bar split into equal cells, one per '|'-separated text, and fills one cell as
 * selected. The constructor reads sizes and colours, scaling the defaults by screen density.
 * onMeasure sizes the bar from the widest text. onDraw and indexAt both split the view evenly
 * along the orientation, so a tap lands on the cell drawn there. A tap notifies the listener,
 * while setSelectedIndex from code does not.
 */
package com.example.examda.module.information.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;

/**
 * A row (or column) of text segments of which one is selected, e.g. the text sizes of the news
 * detail menu. The segments come from the "texts" attribute, separated by '|'; the selected one is
 * filled with selectedColor, the others with normalColor, and its text takes the other colour.
 */
public class SegmentControl extends View {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Empty until the texts attribute is set. With no texts nothing is drawn, but onMeasure still
     * sizes one cell.
     */
    private String[] texts = new String[0];
    private int orientation = HORIZONTAL;
    private float textSize;
    private float cornerRadius;
    private int normalColor = 0xffffffff;
    private int selectedColor = 0xff32adff;
    /**
     * Stroke width of the outer border. The cells lie inside it, inset by this width on every
     * side.
     */
    private float boundWidth;
    private float separatorWidth;
    /**
     * horizonGap pads the widest text on the left and right, and verticalGap pads the text height
     * above and below, to make one cell.
     */
    private float horizonGap;
    private float verticalGap;

    /**
     * Starts at 0, so the first segment is selected until something changes it.
     */
    private int selectedIndex;
    private OnIndexSelectedListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The defaults are in dp. On a 2.0-density screen cornerRadius becomes 10 px, boundWidth 4
        // px and horizonGap 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        // 14sp also follows the user's font scale, unlike the dp defaults.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        cornerRadius = 5 * density;
        boundWidth = 2 * density;
        separatorWidth = 1 * density;
        horizonGap = 10 * density;
        verticalGap = 5 * density;
        // Each attribute that is absent keeps the default computed above.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
            textSize = a.getDimension(R.styleable.SegmentControl_android_textSize, textSize);
            orientation = a.getInt(R.styleable.SegmentControl_android_orientation, orientation);
            cornerRadius = a.getDimension(R.styleable.SegmentControl_cornerRadius, cornerRadius);
            normalColor = a.getColor(R.styleable.SegmentControl_normalColor, normalColor);
            selectedColor = a.getColor(R.styleable.SegmentControl_selectedColor, selectedColor);
            boundWidth = a.getDimension(R.styleable.SegmentControl_boundWidth, boundWidth);
            separatorWidth = a.getDimension(R.styleable.SegmentControl_separatorWidth, separatorWidth);
            horizonGap = a.getDimension(R.styleable.SegmentControl_horizonGap, horizonGap);
            verticalGap = a.getDimension(R.styleable.SegmentControl_verticalGap, verticalGap);
            String joined = a.getString(R.styleable.SegmentControl_texts);
            if (joined != null) {
                // split takes a regex, so the bar must be escaped. "A|B|C" gives three segments,
                // and because trailing empty strings are dropped, "A|B|" gives two.
                texts = joined.split("\\|");
            }
            a.recycle();
        }
        // Centre alignment lets onDraw pass the cell's centre x straight to drawText.
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Selects a segment without calling the listener; an index out of range is ignored.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < texts.length) {
            selectedIndex = index;
            invalidate();
        }
    }

    public void setOnItemSelectListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every cell is as wide as the widest text plus horizonGap on both sides. For example, a
        // widest text of 60 px with a 20 px gap gives 100 px cells, so three horizontal texts need
        // 300 px plus the border.
        float cellWidth = 0;
        for (String text : texts) {
            cellWidth = Math.max(cellWidth, textPaint.measureText(text));
        }
        cellWidth += horizonGap * 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float cellHeight = fm.descent - fm.ascent + verticalGap * 2;
        // With no texts the control is still sized as one cell.
        int count = Math.max(texts.length, 1);
        float width = orientation == HORIZONTAL ? cellWidth * count : cellWidth;
        float height = orientation == HORIZONTAL ? cellHeight : cellHeight * count;
        // The border width is added on both sides. resolveSize keeps this size unless the parent's
        // spec fixes the size or caps it lower.
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width + boundWidth * 2), widthMeasureSpec),
                resolveSize((int) Math.ceil(height + boundWidth * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without texts there is nothing to draw. This check also keeps cellRect from splitting by
        // a count of zero.
        if (texts.length == 0) {
            return;
        }
        // A stroke is centred on its path, so insetting by half the border width keeps the whole
        // stroke inside the view.
        float half = boundWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        fillPaint.setColor(normalColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);

        // The selected cell is filled by redrawing the rounded bar clipped to that cell. This way
        // the first and last cells keep the bar's rounded outer corners.
        RectF cell = cellRect(selectedIndex);
        fillPaint.setColor(selectedColor);
        // save and restore limit the clip to this one fill.
        canvas.save();
        canvas.clipRect(cell);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        canvas.restore();

        linePaint.setColor(selectedColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(boundWidth);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, linePaint);
        linePaint.setStrokeWidth(separatorWidth);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < texts.length; i++) {
            RectF r = cellRect(i);
            // Each cell after the first gets a separator on its leading edge, so n cells get n-1
            // lines.
            if (i > 0) {
                if (orientation == HORIZONTAL) {
                    canvas.drawLine(r.left, r.top, r.left, r.bottom, linePaint);
                } else {
                    canvas.drawLine(r.left, r.top, r.right, r.top, linePaint);
                }
            }
            // In the selected cell the colours swap: its text takes normalColor on the
            // selectedColor fill, and every other cell does the reverse.
            textPaint.setColor(i == selectedIndex ? normalColor : selectedColor);
            // Subtracting the mean of ascent and descent centres the glyphs vertically. Ascent is
            // negative, so ascent -30 and descent 8 put the baseline 11 px below the cell centre.
            canvas.drawText(texts[i], r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * Splits the area inside the border evenly. With a 300 px inner width and three texts, index 1
     * spans 100 to 200 px past the left border. A new RectF is made on each call.
     */
    private RectF cellRect(int index) {
        float left = boundWidth, top = boundWidth;
        float width = getWidth() - boundWidth * 2, height = getHeight() - boundWidth * 2;
        if (orientation == HORIZONTAL) {
            float w = width / texts.length;
            return new RectF(left + w * index, top, left + w * (index + 1), top + height);
        }
        float h = height / texts.length;
        return new RectF(left, top + h * index, left + width, top + h * (index + 1));
    }

    /**
     * Index of the segment under a point, or -1 outside the segments.
     */
    int indexAt(float x, float y) {
        // A point outside the view selects nothing, for example a finger lifted after sliding off.
        if (texts.length == 0 || x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return -1;
        }
        // x = 150 in a 300 px-wide bar of three texts gives 150 * 3 / 300 = 1.
        int index = orientation == HORIZONTAL ? (int) (x * texts.length / getWidth())
                : (int) (y * texts.length / getHeight());
        return Math.min(index, texts.length - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift picks a segment. Returning true for every action keeps the rest of
        // the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            // Tapping the segment that is already selected changes nothing and does not notify the
            // listener.
            if (index >= 0 && index != selectedIndex) {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onIndexSelected(index);
                }
            }
        }
        return true;
    }
}
