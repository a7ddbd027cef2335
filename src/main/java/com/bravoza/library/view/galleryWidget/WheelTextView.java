package com.bravoza.library.view.galleryWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One item of a {@link WheelView}: a centred line of text.
 */
public class WheelTextView extends TextView {

	public WheelTextView(Context context) {
		this(context, null);
	}

	public WheelTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Kept to one line, since the wheel gives every item the first item's height.
		setGravity(Gravity.CENTER);
		setSingleLine(true);
	}
}
