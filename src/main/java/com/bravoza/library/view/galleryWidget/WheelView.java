package com.bravoza.library.view.galleryWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.example.examda.R;

/**
 * A picker wheel: a {@link TosGallery} on the wheel background, with the band of the selected
 * item drawn over the middle.
 */
public class WheelView extends TosGallery {

	private Drawable selectorBand;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.wheel_bg);
		selectorBand = context.getResources().getDrawable(R.drawable.wheel_val);
		setWillNotDraw(false);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the band lies over them. Its bounds come from the selected
		// view, so it moves with the strip.
		super.dispatchDraw(canvas);
		View selected = getSelectedView();
		if (selected != null && selectorBand != null) {
			selectorBand.setBounds(0, selected.getTop(), getWidth(), selected.getBottom());
			selectorBand.draw(canvas);
		}
	}
}
