package com.bravoza.library.view.galleryWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A ViewGroup that shows the items of an Adapter and has one selected item.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

	/** Told when the selected item changes. */
	public interface OnItemSelectedListener {
		void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

		void onNothingSelected(TosAdapterView<?> parent);
	}

	/**
	 * The value of selectedPosition when nothing is selected.
	 */
	public static final int INVALID_POSITION = -1;

	protected int selectedPosition = INVALID_POSITION;
	private OnItemSelectedListener onItemSelectedListener;

	public TosAdapterView(Context context) {
		super(context);
	}

	public TosAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	/** The view of the selected item, or null when it is not laid out. */
	public abstract View getSelectedView();

	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	public final OnItemSelectedListener getOnItemSelectedListener() {
		return onItemSelectedListener;
	}

	/** Tells the listener of the current selection. */
	protected void fireSelectionChanged() {
		if (onItemSelectedListener == null) {
			return;
		}
		T adapter = getAdapter();
		View view = getSelectedView();
		// A selection counts only if it is inside the adapter and has a laid-out view. Anything
		// else tells the listener onNothingSelected.
		if (adapter != null && selectedPosition >= 0 && selectedPosition < adapter.getCount() && view != null) {
			onItemSelectedListener.onItemSelected(this, view, selectedPosition, adapter.getItemId(selectedPosition));
		} else {
			onItemSelectedListener.onNothingSelected(this);
		}
	}
}
