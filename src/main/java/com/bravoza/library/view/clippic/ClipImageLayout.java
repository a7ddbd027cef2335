/*
 * Stacks a zoomable picture (ClipView) under a full-size overlay (FrameView). frameRect() works
 * out one crop frame from the layout's size, margin and proportion. The same rectangle is used in
 * three places: onLayout hands it to the picture, the overlay draws around it, and clip() cuts it
 * out of a snapshot of the picture view. setProportion only requests a new layout, which
 * recomputes the frame for all three.
 */
package com.bravoza.library.view.clippic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravoza.library.view.photoview.PhotoView;

/**
 * Picks part of a picture for cropping: the picture can be zoomed and moved under a fixed frame,
 * and clip() gives the part inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

	private final ClipView imageView;
	private final FrameView frameView;
	private final int margin;
	/** Frame height : width; 0 for a square. */
	private int aspectY;
	private int aspectX;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 20 dp in pixels, truncated: density 1.33 gives 26; kept clear on each side of the frame.
		margin = (int) (20 * context.getResources().getDisplayMetrics().density);
		imageView = new ClipView(context);
		frameView = new FrameView(context);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The overlay is added last, so it draws above the picture.
		addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	/** The frame's proportion: aspectY high to aspectX wide (a square when either is 0). */
	public void setProportion(int aspectY, int aspectX) {
		this.aspectY = aspectY;
		this.aspectX = aspectX;
		requestLayout();
	}

	/** The part of the picture inside the frame, at screen resolution. */
	public Bitmap clip() {
		RectF frame = frameRect();
		// The picture view is drawn as currently zoomed and moved into a bitmap of its own size,
		// without the overlay; the frame's float edges are then truncated to whole pixels.
		Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
		imageView.draw(new Canvas(bitmap));
		return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs on every layout; cover() skips the call when the frame has not changed.
		imageView.cover(frameRect());
	}

	private RectF frameRect() {
		float width = getWidth() - 2 * margin;
		// Height follows from width: a width of 1000 with aspectY 3 and aspectX 4 gives 750.
		float height = aspectX > 0 && aspectY > 0 ? width * aspectY / aspectX : width;
		// When too tall, the height is capped to the room left and the width recomputed from it.
		// In a 1040x700 layout with margin 20, the width is 1000 and the height 750 > 660, so the
		// height becomes 660 and the width 880.
		if (height > getHeight() - 2 * margin) {
			height = getHeight() - 2 * margin;
			width = aspectX > 0 && aspectY > 0 ? height * aspectX / aspectY : height;
		}
		// Centred both ways, so the frame keeps at least margin on every side.
		float left = (getWidth() - width) / 2;
		float top = (getHeight() - height) / 2;
		return new RectF(left, top, left + width, top + height);
	}

	/** The zoomable picture, kept covering the frame. */
	private static class ClipView extends PhotoView {
		private RectF cover;

		ClipView(Context context) {
			super(context);
		}

		void cover(RectF rect) {
			// RectF.equals compares the four edges; the first call always passes because cover
			// starts as null.
			if (!rect.equals(cover)) {
				cover = rect;
				setCoverRect(rect);
			}
		}
	}

	/** Darkens all but the frame and draws its border. */
	private class FrameView extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		FrameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			RectF frame = frameRect();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xaa000000);
			// Bands above and below span the full width; the left and right bands fill only
			// between them, so no area is darkened twice.
			canvas.drawRect(0, 0, getWidth(), frame.top, paint);
			canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
			canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
			canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			paint.setColor(Color.WHITE);
			// The stroke is centred on the frame's edge, so half of it lies inside the crop.
			canvas.drawRect(frame, paint);
		}
	}
}
