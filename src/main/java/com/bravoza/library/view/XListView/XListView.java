/*
 * Adds pull-to-refresh and load-more to a ListView by reading raw vertical touch moves. At the
 * top, a downward drag grows the header's visible height; at the bottom, an upward drag grows the
 * footer's bottom margin; both are scaled down by OFFSET_RADIO. On release, a pull past the
 * header's content height switches to refreshing or loading and calls the listener. One shared
 * Scroller then animates the header or footer back, driven from computeScroll. The view is its own
 * scroll listener so it can learn the item count, and it passes scroll events on to any listener
 * set from outside.
 */
package com.bravoza.library.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * A ListView with pull-to-refresh at the top and pull-up (or tap) to load more at the bottom.
 * The listener is told onRefresh or onLoadMore; the screen calls onLoad() when its data is in.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Told when the user asks for fresh data or for more. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** The finger moves this many times as far as the header grows. */
	private static final float OFFSET_RADIO = 1.8f;
	private static final int SCROLL_DURATION = 400;
	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;

	private XListViewHeader mHeaderView;
	private XListViewFooter mFooterView;
	private IXListViewListener listener;
	private OnScrollListener scrollListener;
	private Scroller scroller;
	/**
	 * Names the view the shared scroller is animating, as read in computeScroll; starting a new
	 * scroll-back overwrites it.
	 */
	private int scrollBack;
	/**
	 * -1 means no gesture is in progress; the first event seen sets it, so a move still has a
	 * start point if ACTION_DOWN never reached this view.
	 */
	private float lastY = -1;
	/**
	 * The count from onScroll includes the header and footer rows, so totalItemCount - 1 is the
	 * footer's position once an adapter is set.
	 */
	private int totalItemCount;
	private boolean pullRefreshEnabled = true;
	private boolean pullRefreshing;
	private boolean pullLoadEnabled;
	private boolean pullLoading;
	private boolean footerAdded;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		// Registering through super keeps this view as the real scroll listener; the override
		// below only stores the caller's listener for forwarding.
		super.setOnScrollListener(this);
		mHeaderView = new XListViewHeader(context);
		addHeaderView(mHeaderView);
		mFooterView = new XListViewFooter(context);
		// Load-more is off until setPullLoadEnable(true), so the footer starts collapsed.
		mFooterView.setShown(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, once.
		if (!footerAdded) {
			footerAdded = true;
			// It is added before super.setAdapter, so the list wraps the new adapter together with
			// the footer row.
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
	}

	/** Shows the load-more footer (tap or pull up to load) or hides it. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			// Drops any unfinished load so the footer starts from its normal state.
			pullLoading = false;
			mFooterView.setShown(true);
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
			// The footer is also a tap target; startLoadMore ignores taps during a load or a
			// refresh.
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			mFooterView.setShown(false);
			mFooterView.setOnClickListener(null);
		}
	}

	/** Ends a refresh: the header slides back. */
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			// With pullRefreshing now false, this animates the header from its current height down
			// to 0.
			resetHeaderHeight();
		}
	}

	/** Ends a load-more: the footer shows its normal text again. */
	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/** The data is in: ends both a refresh and a load-more. */
	public void onLoad() {
		stopRefresh();
		stopLoadMore();
	}

	/** Refreshes as if pulled: shows the refreshing header and tells the listener. */
	public void startRefresh() {
		if (!pullRefreshEnabled) {
			return;
		}
		// Scrolling to the top brings the header row into view before it is opened to its full
		// content height.
		setSelection(0);
		pullRefreshing = true;
		mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
		mHeaderView.setVisiableHeight(mHeaderView.getContentHeight());
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// A load-more never starts during a refresh or during another load, so the listener gets
		// at most one onLoadMore per load.
		if (pullLoading || pullRefreshing) {
			return;
		}
		pullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		// delta is negative when the finger moves back up; setVisiableHeight clamps the sum at 0.
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (pullRefreshEnabled && !pullRefreshing) {
			// Example at density 2: the content height is 100 px, so a header pulled to 120 px
			// shows the ready state and one at 90 px shows the normal state. During a refresh the
			// state is left alone.
			mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderView.getContentHeight()
					? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
		}
		// Keeps the list at the top while the header grows, so the drag resizes the header instead
		// of scrolling rows.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		// Nothing happens when the header is hidden; while refreshing, a header at or below its
		// content height stays where it is.
		if (height == 0 || (pullRefreshing && height <= mHeaderView.getContentHeight())) {
			return;
		}
		// Example: refreshing at density 2 and released at 160 px, the header scrolls from 160 to
		// 100 over 400 ms; when not refreshing, it scrolls to 0.
		int finalHeight = pullRefreshing ? mHeaderView.getContentHeight() : 0;
		scrollBack = SCROLL_BACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		int height = mFooterView.getBottomMargin() + (int) delta;
		if (pullLoadEnabled && !pullLoading) {
			// The footer's release threshold is the header's content height, 50 dp.
			mFooterView.setState(height > mHeaderView.getContentHeight()
					? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
		}
		mFooterView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = mFooterView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLL_BACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates make the delta the finger's own movement, however the list
			// has scrolled.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header wins whenever the first row shows: it grows while already open or while
			// the finger moves down, and a 90 px drag adds 50 px.
			if (getFirstVisiblePosition() == 0 && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == totalItemCount - 1 && pullLoadEnabled
					&& (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
				// An upward move gives a negative deltaY, so it is negated to grow the margin.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Up, cancel and every other action end the pull; resetting lastY makes the next
			// gesture start fresh.
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// Releasing a header pulled past its content height starts a refresh, like
				// startRefresh but without scrolling to the top.
				if (pullRefreshEnabled && !pullRefreshing && mHeaderView.getVisiableHeight() > mHeaderView.getContentHeight()) {
					pullRefreshing = true;
					mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				// This runs after the state change, so a new refresh settles at the content height
				// rather than at 0.
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// The footer loads when its margin is past the threshold; startLoadMore still
				// refuses during a refresh.
				if (pullLoadEnabled && mFooterView.getBottomMargin() > mHeaderView.getContentHeight()) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The list still gets every event, so normal scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's Y to whichever view scrollBack names, then asks for
		// another frame until the scroll ends.
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLL_BACK_HEADER) {
				mHeaderView.setVisiableHeight(scroller.getCurrY());
			} else {
				mFooterView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stored for the bottom-edge checks in onTouchEvent before the event is forwarded.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
