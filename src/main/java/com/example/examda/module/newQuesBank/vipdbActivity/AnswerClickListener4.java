package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The pull-to-refresh list of the VIP subject screen holds a single row: the expandable chapter
 * or knowledge-point list, which is re-laid out whenever its groups change.
 */
class AnswerClickListener4 extends BaseAdapter {
	final VA04_VipSubjectListActivity activity;

	AnswerClickListener4(VA04_VipSubjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// No row until the expandable list exists.
		return activity.expandListView != null ? 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.expandListView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The same view every time; convertView is ignored, as there is only one row.
		return activity.expandListView;
	}
}
