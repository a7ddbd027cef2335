/*
 * Routes gestures from a GestureDetector into HorizontalListView. Down and fling go to the view's
 * own handlers. Scrolling adds to nextX under the view's lock and requests layout. Taps and long
 * presses are hit-tested against visible children by screen coordinates. The adapter position is
 * leftViewIndex + 1 + child index, so leftViewIndex points just left of the first visible child;
 * e.g. -1 with child 0 gives position 0.
 */
package com.example.examda.module.own.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;

	HorizontalGestureListener(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		synchronized (listView) {
			// distanceX is the previous x minus the current x, so dragging the finger left
			// increases nextX.
			listView.nextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			// Raw screen coordinates are compared with the child's on-screen rectangle, so the
			// current scroll offset does not matter.
			if (isTouchInView(e, child)) {
				if (null != listView.onItemClickListener)
					listView.onItemClickListener.onItemClick(listView, child, (listView.leftViewIndex + 1) + i,
							listView.adapter.getItemId((listView.leftViewIndex + 1) + i));
				if (null != listView.onItemSelectedListener)
					listView.onItemSelectedListener.onItemSelected(listView, child, (listView.leftViewIndex + 1) + i,
							listView.adapter.getItemId((listView.leftViewIndex + 1) + i));
				// Stops at the first child hit; the tap is still reported as consumed when no
				// child is hit.
				break;
			}
		}
		return true;
	}

	@Override public void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			if (isTouchInView(e, child)) {
				if (listView.onItemLongClickListener != null)
					listView.onItemLongClickListener.onItemLongClick(listView, child, (listView.leftViewIndex + 1) + i,
							listView.adapter.getItemId(i + (listView.leftViewIndex + 1)));
				break;
			}
		}
	}

	private boolean isTouchInView(MotionEvent e, View view) {
		Rect rect = new Rect();
		int[] array = new int[2];
		view.getLocationOnScreen(array);
		// Rect.contains excludes the right and bottom edges, so a touch exactly on them misses.
		rect.set(array[0], array[1], array[0] + view.getWidth(), array[1] + view.getHeight());
		return rect.contains((int) e.getRawX(), (int) e.getRawY());
	}

}
