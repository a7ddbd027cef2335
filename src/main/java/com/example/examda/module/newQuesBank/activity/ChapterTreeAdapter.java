/*
 * Feeds a list of ClassNode chapters into the filter popup of NQ22_QuestNoteActivity, one
 * nq20_filter_item row each. Rows are coloured from the activity's selectedQuestion field. Each
 * bound row gets a ChapterItemClickListener4 that writes the new selection back into the activity
 * and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class ChapterTreeAdapter extends BaseAdapter {

	/**
	 * May be null, in which case getCount reports 0 and getItem returns null.
	 */
	private List<ClassNode> items;
	final NQ22_QuestNoteActivity activity;

	public ChapterTreeAdapter(NQ22_QuestNoteActivity activity,
			List<ClassNode> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.nq20_filter_item, null);
		}

		ClassNode item = null;
		if (items != null) {
			item = items.get(position);
		}

		if (item != null) {

			final String title = item.getClassName();

			TextView textView = (TextView) convertView
					.findViewById(R.id.item_title);

			// A row counts as selected when its index equals activity.selectedQuestion or its
			// class name is empty; e.g. with selectedQuestion 2, row 2 and any nameless row are
			// highlighted.
			boolean selected = activity.selectedQuestion == position
					|| title.equals("");

			if (textView != null) {
				textView.setText(title);

				// Both colour choices are applied on every bind, so a recycled view never keeps
				// the highlight of the row it showed before.
				textView.setTextColor(selected ? activity.getResources()
						.getColor(R.color.orange) : activity.getResources()
						.getColor(R.color.common_text5));
			}

			convertView
					.setBackgroundColor(selected ? activity.getResources()
							.getColor(android.R.color.white) : activity.getResources()
							.getColor(R.color.filter_item_bg));
			convertView.setOnClickListener(new ChapterItemClickListener4(this, position, item, title));
		}

		return convertView;
	}
}
