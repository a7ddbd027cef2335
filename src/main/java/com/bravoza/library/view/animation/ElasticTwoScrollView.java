/*
 * Takes over move events when the content sits at the top and is pulled down, or at the bottom and
 * is pushed up. It then shifts the single child by laying it out again rather than by scrolling.
 * normal records the child's place when an over-pull starts and also marks that one is under way.
 * On release the child is laid back there at once while a short animation slides it into place;
 * all other moves are left to ScrollView.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past either end and springs back when let go.
 */
public class ElasticTwoScrollView extends ScrollView {

	/**
	 * Finger travel is halved: a 40 px drag moves the content 20 px.
	 */
	private static final float DAMPING = 0.5f;

	private View inner;
	private float lastY;
	private boolean dragging;
	private final Rect normal = new Rect();

	public ElasticTwoScrollView(Context context) {
		super(context);
	}

	public ElasticTwoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			inner = getChildAt(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Also recorded here because a child may handle ACTION_DOWN, in which case it never
			// reaches onTouchEvent.
			lastY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Looks up the child here when it was added in code rather than inflated.
		if (inner == null && getChildCount() > 0) {
			inner = getChildAt(0);
		}
		if (inner != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float y = ev.getY();
				// Positive when the finger moves up; a 20 px drag downward gives -10.
				int delta = (int) ((lastY - y) * DAMPING);
				lastY = y;
				// range is the largest scroll offset, reached when the bottom of the content
				// shows.
				int range = inner.getMeasuredHeight() - getHeight();
				int scrollY = getScrollY();
				// An over-pull starts at the top with a downward pull or at the bottom with an
				// upward push; once normal is set, every move shifts the child in either direction
				// until release.
				if (scrollY <= 0 && delta < 0 || scrollY >= range && delta > 0 || !normal.isEmpty()) {
					if (normal.isEmpty()) {
						normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
					}
					dragging = true;
					// The child moves by -delta: with delta -10 its top goes 10 px down.
					inner.layout(inner.getLeft(), inner.getTop() - delta, inner.getRight(), inner.getBottom() - delta);
					// Returning true keeps ScrollView from also scrolling on this move.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging && !normal.isEmpty()) {
					// The animation starts at the current shift and ends at 0 while the layout is
					// reset at once, so the content appears to slide back over 200 ms.
					TranslateAnimation back = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
					back.setDuration(200);
					inner.startAnimation(back);
					inner.layout(normal.left, normal.top, normal.right, normal.bottom);
					// Emptying normal ends the over-pull state, so the next move is tested afresh.
					normal.setEmpty();
				}
				dragging = false;
				break;
			}
		}
		// Every event still reaches ScrollView, so a release outside an over-pull can still fling.
		return super.onTouchEvent(ev);
	}
}
