/*
 * Lists the activity's ExamTypeStat entries as nq21_group rows, holding no list of its own and
 * reading activity.statList on every call. A GroupViewHolder2 kept in each row's tag avoids
 * repeated view lookups. Each bound row's button gets a GroupPracticeClickListener for its exam
 * type.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;

class GroupListAdapter extends BaseAdapter {

	final NQ21_FavListActivity activity;

	GroupListAdapter(NQ21_FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.statList != null ? activity.statList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.statList != null ? activity.statList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GroupViewHolder2 holder;

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.nq21_group, null);

			holder = new GroupViewHolder2(this, convertView);

			// Keeping the holder in the tag lets the else branch reuse it when this view is
			// recycled.
			convertView.setTag(holder);

		} else {

			holder = (GroupViewHolder2) convertView.getTag();
		}

		ExamTypeStat group = null;

		if (activity.statList != null) {

			group = activity.statList.get(position);
		}

		if (group != null) {

			holder.titleView.setText(group.getExamTypeName());

			// The count is placed into a Chinese label, e.g. an exam count of 12 gives "共12道".
			holder.countView.setText("共" + group.getExamCount() + "道");

			holder.actionButton.setOnClickListener(
					new GroupPracticeClickListener(this, group));
		}

		return convertView;
	}

}
