package com.bravoza.library.view.galleryWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of adapter items that scrolls with the finger and settles with one item in
 * the middle, which is then the selected item. Each laid-out child carries its child index as its
 * tag (a String), so listeners can find the neighbours of the selected view.
 */
public class TosGallery extends TosAdapterView<SpinnerAdapter> {

	/** Told when a fling or drag has settled. */
	public interface OnEndFlingListener {
		void onEndFling(TosGallery v);
	}

	private SpinnerAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			int count = adapter.getCount();
			if (selectedPosition < 0 && count > 0) {
				selectedPosition = 0;
			}
			if (selectedPosition >= count) {
				selectedPosition = count - 1;
			}
			requestLayout();
			invalidate();
		}
	};
	private final List<View> recycled = new ArrayList<View>();
	/** The child index of the selected item's view, or -1. */
	private int selectedChild = -1;
	private final Scroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private VelocityTracker velocityTracker;
	private OnEndFlingListener onEndFlingListener;
	private float unselectedAlpha = 0.5f;
	private int spacing;
	private int animationDuration = 400;
	private boolean scrollCycle;
	/** How far the strip is moved from the selected item being centred, in pixels. */
	private int offset;
	private int itemHeight;
	private float lastY;
	private float downY;
	private boolean dragging;
	private int lastScrollerY;
	/** Whether a selection made before layout is still to be told to the listener. */
	private boolean selectionUntold;

	public TosGallery(Context context) {
		this(context, null);
	}

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Gallery);
			animationDuration = a.getInt(R.styleable.Gallery_animationDuration, animationDuration);
			spacing = a.getDimensionPixelOffset(R.styleable.Gallery_spacing, 0);
			unselectedAlpha = a.getFloat(R.styleable.Gallery_unselectedAlpha, unselectedAlpha);
			a.recycle();
		}
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		recycled.clear();
		removeAllViewsInLayout();
		offset = 0;
		selectedPosition = adapter != null && adapter.getCount() > 0 ? 0 : INVALID_POSITION;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		requestLayout();
	}

	public void setOnEndFlingListener(OnEndFlingListener listener) {
		onEndFlingListener = listener;
	}

	/** The opacity of the items other than the selected one. */
	public void setUnselectedAlpha(float alpha) {
		unselectedAlpha = alpha;
		invalidate();
		requestLayout();
	}

	/** Whether scrolling past the last item goes on with the first (and back). */
	public void setScrollCycle(boolean scrollCycle) {
		this.scrollCycle = scrollCycle;
	}

	public void setSelection(int position) {
		setSelection(position, false);
	}

	/**
	 * Selects position and centres it. The selection changes at once (getSelectedItemPosition()
	 * gives it right away), with or without animate; the listener hears of it at once, or once the
	 * selected item is laid out when the view has not been laid out yet.
	 */
	public void setSelection(int position, boolean animate) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		scroller.forceFinished(true);
		selectedPosition = Math.max(0, Math.min(adapter.getCount() - 1, position));
		offset = 0;
		layoutChildren();
		selectionUntold = getSelectedView() == null;
		if (!selectionUntold) {
			fireSelectionChanged();
		}
	}

	@Override
	public View getSelectedView() {
		return selectedChild >= 0 && selectedChild < getChildCount() ? getChildAt(selectedChild) : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (adapter != null && adapter.getCount() > 0 && itemHeight == 0) {
			View child = obtainView(0);
			measureItem(child, widthMeasureSpec);
			itemHeight = child.getMeasuredHeight();
			recycled.add(child);
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int wanted = (itemHeight + spacing) * 5 + getPaddingTop() + getPaddingBottom();
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren();
		if (selectionUntold && getSelectedView() != null) {
			selectionUntold = false;
			fireSelectionChanged();
		}
	}

	/** Lays out the items around the selected one, centred and moved by offset. */
	private void layoutChildren() {
		// Kept last child first: obtainView takes from the end, so a row gets its own view back.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			recycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		selectedChild = -1;
		if (adapter == null || adapter.getCount() == 0 || selectedPosition < 0 || getHeight() == 0) {
			return;
		}
		int count = adapter.getCount();
		int step = itemHeight + spacing;
		int centreTop = (getHeight() - itemHeight) / 2 - offset;
		int first = -(centreTop / Math.max(1, step)) - 1;
		int last = (getHeight() - centreTop) / Math.max(1, step) + 1;
		int index = 0;
		for (int k = first; k <= last; k++) {
			int position = selectedPosition + k;
			if (scrollCycle) {
				position = ((position % count) + count) % count;
			} else if (position < 0 || position >= count) {
				continue;
			}
			View child = obtainView(position);
			measureItem(child, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
			int top = centreTop + k * step;
			addViewInLayout(child, index, child.getLayoutParams(), true);
			child.layout(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + itemHeight);
			child.setTag(String.valueOf(index));
			child.setAlpha(k == 0 ? 1f : unselectedAlpha);
			if (k == 0) {
				selectedChild = index;
			}
			index++;
		}
		recycled.clear();
		invalidate();
	}

	private View obtainView(int position) {
		View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
		View child = adapter.getView(position, convertView, this);
		if (child.getLayoutParams() == null) {
			child.setLayoutParams(generateDefaultLayoutParams());
		}
		return child;
	}

	private void measureItem(View child, int widthMeasureSpec) {
		LayoutParams lp = child.getLayoutParams();
		int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
				MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			lastY = downY;
			dragging = !scroller.isFinished();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downY = ev.getY();
			lastY = downY;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastY - ev.getY()));
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			if (Math.abs(velocity) > minFlingVelocity) {
				lastScrollerY = 0;
				scroller.fling(0, 0, 0, -velocity, 0, 0, -100000, 100000);
				invalidate();
			} else {
				settle();
			}
			break;
		}
		return true;
	}

	/** Moves the strip by dy pixels, passing the selection on as items cross the middle. */
	private void scrollBy(int dy) {
		int step = itemHeight + spacing;
		if (step <= 0) {
			return;
		}
		offset += dy;
		int count = adapter.getCount();
		while (offset > step / 2) {
			if (!scrollCycle && selectedPosition >= count - 1) {
				offset = Math.min(offset, step / 2);
				break;
			}
			offset -= step;
			selectedPosition = scrollCycle ? (selectedPosition + 1) % count : selectedPosition + 1;
		}
		while (offset < -step / 2) {
			if (!scrollCycle && selectedPosition <= 0) {
				offset = Math.max(offset, -step / 2);
				break;
			}
			offset += step;
			selectedPosition = scrollCycle ? (selectedPosition - 1 + count) % count : selectedPosition - 1;
		}
		layoutChildren();
	}

	/** Scrolls the nearest item to the middle, then reports the selection. */
	private void settle() {
		if (offset != 0) {
			lastScrollerY = offset;
			scroller.startScroll(0, offset, 0, -offset, animationDuration / 2);
			invalidate();
		} else {
			endFling();
		}
	}

	private void endFling() {
		fireSelectionChanged();
		if (onEndFlingListener != null) {
			onEndFlingListener.onEndFling(this);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			scrollBy(y - lastScrollerY);
			lastScrollerY = y;
			if (scroller.isFinished()) {
				if (offset != 0) {
					settle();
				} else {
					endFling();
				}
			} else {
				postInvalidate();
			}
		}
	}
}
