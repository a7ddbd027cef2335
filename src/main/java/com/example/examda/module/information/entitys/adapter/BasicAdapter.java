package com.example.examda.module.information.entitys.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list the caller keeps filling; each subclass draws one row type.
 *
 * @param <T>
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

	/**
	 * Kept by reference. The caller's changes appear after notifyDataSetChanged.
	 */
	protected List<T> list;

	public BasicAdapter(List<T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem still needs a real list.
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
