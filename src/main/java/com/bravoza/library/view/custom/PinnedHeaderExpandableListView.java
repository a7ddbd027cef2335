package com.bravoza.library.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group at the top pinned there while its
 * children scroll under it; the next group's header pushes it up. The adapter implements
 * {@link HeaderAdapter} to fill the pinned header and say its state.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/** What the adapter does for the pinned header. */
	public interface HeaderAdapter {
		int PINNED_HEADER_GONE = 0;
		int PINNED_HEADER_VISIBLE = 1;
		int PINNED_HEADER_PUSHED_UP = 2;

		/** 0 gone, 1 visible, 2 being pushed up by the next group, for the group and child at the top. */
		int getHeaderState(int groupPosition, int childPosition);

		/** Fills the header for the group at the top; alpha 0 to 255. */
		void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		void setGroupClickStatus(int groupPosition, int status);

		int getGroupClickStatus(int groupPosition);
	}

	private static final int MAX_ALPHA = 255;

	private View headerView;
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;
	private HeaderAdapter headerAdapter;
	private OnScrollListener scrollListener;
	private float downX;
	private float downY;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
		// The list itself is registered as the scroll listener. The overridden setOnScrollListener
		// only stores the caller's listener, which both callbacks forward to.
		super.setOnScrollListener(this);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	/** The view pinned at the top (a group header view). */
	public void setHeaderView(View view) {
		headerView = view;
		if (view != null) {
			// measureChild needs layout params, and these make the header as wide as the list.
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter that is not a HeaderAdapter gives no pinned header.
		headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is not a child of the list, so it is measured and laid out here by hand.
			// dispatchDraw draws it after the rows.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerWidth, headerHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/** Places and fills the pinned header for the row at the top. */
	private void configureHeaderView(int firstVisiblePosition) {
		if (headerView == null || headerAdapter == null || getExpandableListAdapter() == null
				|| getExpandableListAdapter().getGroupCount() == 0) {
			// A hidden header is neither drawn nor touchable, since onTouchEvent checks
			// headerVisible.
			headerVisible = false;
			return;
		}
		// The flat position becomes a group and child. child is -1 when the top row is a group
		// row.
		long packed = getExpandableListPosition(firstVisiblePosition);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		int state = headerAdapter.getHeaderState(group, child);
		switch (state) {
		case HeaderAdapter.PINNED_HEADER_GONE:
			headerVisible = false;
			break;
		case HeaderAdapter.PINNED_HEADER_VISIBLE:
			headerAdapter.configureHeader(headerView, group, child, MAX_ALPHA);
			// The header is laid out again only if it was moved, not on every scroll.
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
			View first = getChildAt(0);
			int bottom = first == null ? headerHeight : first.getBottom();
			// When the top row's bottom is above the header height, the header moves up by the
			// difference. For example, with header 60 and bottom 45, y is -15 and alpha is
			// 255*45/60 = 191.
			int y = bottom < headerHeight ? bottom - headerHeight : 0;
			// A header height of 0 would divide by zero, so it gets full alpha.
			int alpha = headerHeight == 0 ? MAX_ALPHA : MAX_ALPHA * (headerHeight + y) / headerHeight;
			headerAdapter.configureHeader(headerView, group, child, alpha);
			if (headerView.getTop() != y) {
				headerView.layout(0, y, headerWidth, headerHeight + y);
			}
			headerVisible = true;
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			// Drawn after the rows, so the header sits on top.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	/** A tap on the pinned header folds or unfolds its group. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerVisible) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				// A down on the header is consumed, so the rows under it don't react.
				if (downX <= headerWidth && downY <= headerView.getBottom()) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				// The group toggles only if the press began on the header, ended above its bottom,
				// and moved less than the header width sideways.
				if (downX <= headerWidth && downY <= headerView.getBottom() && Math.abs(x - downX) < headerWidth
						&& y <= headerView.getBottom()) {
					toggleHeaderGroup();
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void toggleHeaderGroup() {
		int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
		if (isGroupExpanded(group)) {
			collapseGroup(group);
			// The adapter stores a click status: 0 collapsed, 1 expanded.
			headerAdapter.setGroupClickStatus(group, 0);
		} else {
			expandGroup(group);
			headerAdapter.setGroupClickStatus(group, 1);
		}
		// This moves the group to the top, so the pinned header matches it.
		setSelectedGroup(group);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeaderView(firstVisibleItem);
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
