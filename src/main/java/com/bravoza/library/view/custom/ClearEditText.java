/*
 * Shows a caller-supplied clear icon in the right compound-drawable slot while the field has text,
 * and removes it when the field is empty. The check runs again after every text change. A touch
 * released over the icon's horizontal span empties the field, which in turn hides the icon.
 */
package com.bravoza.library.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end, shown while it has text; tapping the icon
 * empties the field.
 */
public class ClearEditText extends EditText {

	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateIcon();
			}
		});
	}

	/** The icon (with its bounds set) that clears the text. */
	public void setClearDrawable(Drawable drawable) {
		clearDrawable = drawable;
		updateIcon();
	}

	private void updateIcon() {
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom drawables are kept. setCompoundDrawables draws each drawable at
		// its own bounds, which is why the icon needs bounds set.
		setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null && length() > 0) {
			// Only the x position is tested. For example, width 600, right padding 20 and a 48 px
			// icon give a hit range from 532 to 581.
			int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
			if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight() + 1) {
				setText("");
				// Returning true keeps the EditText from handling this release itself.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
