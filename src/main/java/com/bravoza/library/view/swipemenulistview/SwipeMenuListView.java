/*
 * Turns sideways drags on rows into opening a menu, and wraps the app's adapter so each row is a
 * SwipeMenuLayout. A down event records where it started and finds the row under it, closing any
 * other row left open. A move mostly sideways beyond the touch slop becomes a swipe: later moves
 * scroll that row, and the release settles it and sends the list a cancel. Menus are filled by the
 * creator only when a new row is built; recycled rows keep theirs. Button taps come back through
 * onMenuItemClick to the listener.
 */
package com.bravoza.library.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows slide left to show the menu the creator fills; a tap on a menu button is
 * passed to the listener with the row's position and the button's index.
 */
public class SwipeMenuListView extends ListView {

	/** Told which menu button of which row was tapped. */
	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float lastX;
	private boolean swiping;
	/**
	 * The row under the last down event, or null when it landed outside a wrapped row; kept across
	 * gestures so the next down can close it.
	 */
	private SwipeMenuLayout touchedRow;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	/**
	 * Called by the row's buttons; with no listener set the tap only closes the row.
	 */
	void onMenuItemClick(int position, SwipeMenu menu, int index) {
		if (onMenuItemClickListener != null) {
			onMenuItemClickListener.onMenuItemClick(position, menu, index);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The list only ever sees the wrapper, whose getWrappedAdapter gives back the adapter
		// passed in.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			lastX = downX;
			swiping = false;
			SwipeMenuLayout row = rowAt((int) downX, (int) downY);
			// A down on another row or on empty space closes the row left open.
			if (touchedRow != null && touchedRow != row && touchedRow.isOpen()) {
				touchedRow.close();
			}
			touchedRow = row;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && isSideways(ev)) {
			swiping = true;
			// Claiming the gesture here keeps the children from getting the rest of it, so the
			// moves reach onTouchEvent.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The sideways check is repeated because moves can arrive here without passing through
			// interception.
			if (!swiping && isSideways(ev)) {
				swiping = true;
			}
			if (swiping && touchedRow != null) {
				// A finger moving left gives a positive delta, which opens: lastX 300 and X 280
				// gives swipe(20).
				touchedRow.swipe((int) (lastX - ev.getX()));
				lastX = ev.getX();
				return true;
			}
			// lastX follows the finger even while not swiping, so a swipe starting later moves by
			// the latest step only.
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (swiping) {
				swiping = false;
				if (touchedRow != null) {
					touchedRow.settle();
				}
				// A cancel copy ends the list's own handling of the gesture, so the release after
				// a swipe is not taken as a tap on the row.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isSideways(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// Example with slop 16: dx 40 and dy 15 passes, as 40 is over 16 and over 30; dy 25 fails,
		// as 40 is under 50.
		return dx > touchSlop && dx > Math.abs(ev.getY() - downY) * 2;
	}

	private SwipeMenuLayout rowAt(int x, int y) {
		int position = pointToPosition(x, y);
		if (position == INVALID_POSITION) {
			return null;
		}
		// pointToPosition gives an adapter position; subtracting the first visible position gives
		// the child index.
		View child = getChildAt(position - getFirstVisiblePosition());
		return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
	}

	/** Wraps each row of the app's adapter in a SwipeMenuLayout with its menu. */
	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeMenuLayout row;
			View content;
			if (convertView instanceof SwipeMenuLayout) {
				row = (SwipeMenuLayout) convertView;
				// A reused row keeps the menu built when it was made; only its content is
				// refreshed, passing the old content view to the wrapped adapter.
				content = adapter.getView(position, row.getContentView(), parent);
				row.close();
				row.scrollTo(0, 0);
			} else {
				content = adapter.getView(position, null, parent);
				// Each new menu carries its item's view type, so the creator can fill different
				// buttons per type; with no creator the menu stays empty.
				SwipeMenu menu = new SwipeMenu(getContext(), adapter.getItemViewType(position));
				if (menuCreator != null) {
					menuCreator.create(menu);
				}
				row = new SwipeMenuLayout(getContext(), menu, SwipeMenuListView.this);
			}
			// The position is set on every call so the buttons of a recycled row report the row it
			// now shows.
			row.setContentView(content, position);
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		/**
		 * Each remaining method forwards to the wrapped adapter; as view types are the app
		 * adapter's own, the list recycles rows within one type, matching the type each row's menu
		 * was built for.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
