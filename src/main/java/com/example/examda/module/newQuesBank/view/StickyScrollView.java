package com.example.examda.module.newQuesBank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView that keeps a header pinned: among the children of its content, the last one
 * tagged "sticky" that has scrolled past the top is drawn again at the top edge.
 */
public class StickyScrollView extends ScrollView {

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The children are drawn first, so the pinned copy lies over them.
		super.dispatchDraw(canvas);
		View sticky = findStickyView();
		if (sticky != null) {
			canvas.save();
			// The canvas is in scrolled coordinates; adding getScrollY puts the copy at the
			// visible top edge.
			canvas.translate(sticky.getLeft(), getScrollY());
			// Only a drawn copy: touches still reach the original view wherever it is.
			sticky.draw(canvas);
			canvas.restore();
		}
	}

	private View findStickyView() {
		if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
			return null;
		}
		ViewGroup content = (ViewGroup) getChildAt(0);
		View found = null;
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			// Later children replace earlier ones, so the last one past the top wins.
			if ("sticky".equals(child.getTag()) && child.getTop() < getScrollY()) {
				found = child;
			}
		}
		return found;
	}
}
