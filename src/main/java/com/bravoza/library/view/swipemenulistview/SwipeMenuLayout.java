/*
 * Holds one list row: the adapter's content view at child index 0, filling the width, and a
 * horizontal strip of menu buttons laid out just past the right edge. Opening scrolls the row's
 * own content left through scrollX, kept between 0 and the menu's width, so the buttons slide into
 * view. A Scroller animates settle and close, and computeScroll steps it while the row draws. Each
 * button tap reports the position last passed to setContentView, then closes the row.
 */
package com.bravoza.library.view.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A row of {@link SwipeMenuListView}: the adapter's view, with the menu's buttons beyond its
 * right edge, revealed by scrolling the row left.
 */
class SwipeMenuLayout extends ViewGroup {

	private final Scroller scroller;
	private final LinearLayout menuView;
	private View contentView;
	private int position;

	SwipeMenuLayout(Context context, final SwipeMenu menu, final SwipeMenuListView listView) {
		super(context);
		scroller = new Scroller(context);
		menuView = new LinearLayout(context);
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		// One TextView is made per menu item, in the menu's order; each is as wide as its item
		// says and as tall as the row.
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItem(i);
			TextView button = new TextView(context);
			button.setText(item.getTitle());
			button.setTextSize(item.getTitleSize());
			button.setTextColor(item.getTitleColor());
			button.setGravity(Gravity.CENTER);
			button.setBackgroundDrawable(item.getBackground());
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read when the tap happens, so a recycled row reports its
					// current position, not the one it was built for.
					listView.onMenuItemClick(position, menu, index);
					close();
				}
			});
			menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
		}
		addView(menuView);
	}

	void setContentView(View view, int position) {
		this.position = position;
		// The same view handed back by a recycling adapter stays where it is; a new one replaces
		// the old at index 0, so the menu strip stays after it.
		if (contentView != view) {
			if (contentView != null) {
				removeView(contentView);
			}
			contentView = view;
			addView(view, 0);
		}
	}

	View getContentView() {
		return contentView;
	}

	int getMenuWidth() {
		return menuView.getMeasuredWidth();
	}

	boolean isOpen() {
		return getScrollX() > 0;
	}

	/** Moves the row by dx pixels (positive opens), within the menu's width. */
	void swipe(int dx) {
		// Example with a 200-pixel menu: scrollX 150 plus dx 80 gives 230, clamped to 200; scrollX
		// 150 plus dx -200 gives -50, clamped to 0.
		scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
	}

	/** Opens or closes the row, whichever is nearer. */
	void settle() {
		// Example with a 200-pixel menu: scrollX 120 is past 100, so the row opens to 200; scrollX
		// 90 closes to 0.
		smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
	}

	void close() {
		smoothScrollTo(0);
	}

	private void smoothScrollTo(int x) {
		// Nothing moves here; invalidate makes the row draw, and computeScroll then applies each
		// step of the 250 ms animation.
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		if (contentView != null) {
			LayoutParams lp = contentView.getLayoutParams();
			// An explicit pixel height is used exactly; otherwise the content picks its own
			// height, which becomes the row's; with no content the row is 0 tall.
			int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			height = contentView.getMeasuredHeight();
		}
		// getMenuWidth is only meaningful after this measure, which sizes the buttons to their
		// widths and the row's height.
		menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		if (contentView != null) {
			contentView.layout(0, 0, width, contentView.getMeasuredHeight());
		}
		menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
	}
}
