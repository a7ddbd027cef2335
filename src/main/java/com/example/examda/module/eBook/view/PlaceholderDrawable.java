/*
 * Drawable that stands in for an image still loading: it draws whatever drawable it currently
 * wraps and takes on that drawable's scaled size. This lets ImageLoadTask swap in the loaded
 * bitmap later without replacing the object the text holds.
 */
package com.example.examda.module.eBook.view;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class PlaceholderDrawable extends BitmapDrawable {
	final HtmlImageGetter owner;
	private Drawable drawable;

	public PlaceholderDrawable(HtmlImageGetter htmlImageGetter, Drawable placeholder) {
		owner=htmlImageGetter;
		setDrawable(placeholder);
	}

	final void setDrawable(Drawable drawable) {

		this.drawable = drawable;

		int imageWidth = this.drawable.getIntrinsicWidth();
		int imageHeight = this.drawable.getIntrinsicHeight();
		if (imageWidth > 50) {
			imageHeight = owner.maxImageWidth * imageHeight / imageWidth;
			imageWidth = owner.maxImageWidth;
		}
		this.drawable.setBounds(0, 0, imageWidth, imageHeight);
		// Bounds are set on both the wrapped drawable and this one, because the text sizes the
		// image from this object's bounds.
		setBounds(0, 0, imageWidth, imageHeight);
	}

	@Override
	public void draw(Canvas canvas) {
		drawable.draw(canvas);
	}

}
