/*
 * Builds a row of two children: a content holder as wide as the row, and a delete button
 * deleteWidth wide. Dragging changes the view's horizontal scroll between 0 and deleteWidth. On
 * release the row snaps open if dragged past half the button and closed otherwise, with a Scroller
 * animating the move through computeScroll. Sideways moves are taken away from the children in
 * onInterceptTouchEvent. The listener hears when a touch starts and whether the row ends open or
 * closed.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A list row that slides left to reveal a delete button behind its right edge.
 */
public class SlideView extends LinearLayout {

	/** Told when the row has closed (SLIDE_STATUS_OFF), starts sliding, or has opened. */
	public interface OnSlideListener {
		int SLIDE_STATUS_OFF = 0;
		int SLIDE_STATUS_START_SCROLL = 1;
		int SLIDE_STATUS_ON = 2;

		void onSlide(View view, int status);
	}

	private static final int DELETE_WIDTH_DP = 80;

	private final LinearLayout contentHolder;
	private final TextView deleteView;
	private final Scroller scroller;
	private final int deleteWidth;
	private OnSlideListener listener;
	private int lastX;
	private int lastY;
	private int downX;
	private boolean moved;

	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		scroller = new Scroller(context);
		float density = context.getResources().getDisplayMetrics().density;
		// 80 dp, for example 160 px at density 2.
		deleteWidth = (int) (DELETE_WIDTH_DP * density);
		contentHolder = new LinearLayout(context);
		addView(contentHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		deleteView = new TextView(context);
		deleteView.setText("删除");
		deleteView.setTextColor(Color.WHITE);
		deleteView.setBackgroundColor(0xffff3b30);
		deleteView.setGravity(Gravity.CENTER);
		deleteView.setTextSize(16);
		addView(deleteView, new LayoutParams(deleteWidth, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The content fills the row; the delete button lies beyond its right edge.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		contentHolder.getLayoutParams().width = width;
		// Measuring the children at width plus deleteWidth lets both fit side by side; the view
		// then reports only the parent's width, so the button stays out of sight until scrolled.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width + deleteWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		setMeasuredDimension(width, getMeasuredHeight());
	}

	public void setContentView(View view) {
		// Any earlier content is removed first.
		contentHolder.removeAllViews();
		contentHolder.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnSlideListener(OnSlideListener listener) {
		this.listener = listener;
	}

	public void setDeleteOnClickListener(OnClickListener listener) {
		deleteView.setOnClickListener(listener);
	}

	/** Closes the row (hides the delete button). */
	public void shrink() {
		// Starts an animation only when the row is at least partly open.
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Down is never intercepted, so children still see the start of each gesture. A move is
		// taken when its sideways distance is over twice the vertical one and over 10 px: 30
		// across and 10 down is taken, 15 across and 10 down is not.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// These saved points are what onTouchEvent uses as the drag start when it takes over
			// mid-gesture.
			lastX = x;
			lastY = y;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// A mostly sideways move belongs to the row, not to its content or the list.
			return Math.abs(x - lastX) > Math.abs(y - lastY) * 2 && Math.abs(x - lastX) > 10;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stopping a running snap lets the drag continue from where the row is now.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			if (listener != null) {
				listener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
			}
			lastX = x;
			downX = x;
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// More than 10 px from the down point counts as a drag; anything less is treated as a
			// tap on release.
			if (Math.abs(x - downX) > 10) {
				moved = true;
			}
			// Keeps the parent list from taking the gesture for vertical scrolling while the row
			// is dragged.
			getParent().requestDisallowInterceptTouchEvent(true);
			// Moving the finger left raises scrollX. With deleteWidth 160 px, scrollX 100 and an
			// 80 px move left give 180, which is clamped to 160.
			int scrollX = getScrollX() + lastX - x;
			scrollTo(Math.max(0, Math.min(deleteWidth, scrollX)), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!moved && event.getAction() == MotionEvent.ACTION_UP && getScrollX() == 0) {
				// A tap on a closed row is a click on it.
				performClick();
			}
			// Only a real drag past half the button opens the row: at 160 px, a scroll of 81 px or
			// more snaps to 160, and 80 or less snaps to 0.
			int target = moved && getScrollX() > deleteWidth / 2 ? deleteWidth : 0;
			smoothScrollTo(target);
			if (listener != null) {
				listener.onSlide(this, target == 0 ? OnSlideListener.SLIDE_STATUS_OFF : OnSlideListener.SLIDE_STATUS_ON);
			}
			break;
		}
		// Always true, so the row keeps getting the rest of the gesture.
		return true;
	}

	private void smoothScrollTo(int x) {
		int scrollX = getScrollX();
		// The duration is 3 ms per pixel, so a full 160 px snap takes 480 ms and a zero-distance
		// call ends at once.
		scroller.startScroll(scrollX, 0, x - scrollX, 0, Math.abs(x - scrollX) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
