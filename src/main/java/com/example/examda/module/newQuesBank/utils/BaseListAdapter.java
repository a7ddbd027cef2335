package com.example.examda.module.newQuesBank.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter whose rows are made once by newView and filled by bindView. Each row holds a
 * sideways-scrolling container (getContainerViewId) that may have been swiped open to show its
 * actions; prepare(position) scrolls it back before the row is filled again.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/**
	 * The row being bound; prepare relies on it while bindView runs.
	 */
	private View boundView;

	public abstract int getContainerViewId(int position);

	public abstract View newView(int position, ViewGroup parent);

	public abstract void bindView(int position, View view);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row comes back as it was left, so bindView must reset all it shows, hence
		// prepare.
		View view = convertView != null ? convertView : newView(position, parent);
		// Set before bindView, so prepare called from inside bindView finds this row.
		boundView = view;
		bindView(position, view);
		return view;
	}

	/** Closes the action container of the row being bound at position. */
	protected void prepare(int position) {
		View container = boundView != null ? boundView.findViewById(getContainerViewId(position)) : null;
		if (container != null) {
			container.scrollTo(0, 0);
		}
	}
}
