/*
 * Runs when the user confirms deletion of a reminder row. It deletes every listed reminder flagged
 * remind_is_remove 1, then the reminder at the captured position. It then reloads reminds from the
 * database, broadcasts a refresh, redraws the list, and shows emptyLayout or listLayout depending
 * on whether any remain.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.module.examinationRemind.data.RemindDbHelper;

class RemindDeleteConfirmListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Walks indices from the end: with 3 reminders, i runs 3, 2, 1 and checks entries 2, 1 and
		// 0.
		for (int i = parent.adapter.remind.reminds.size(); i > 0; --i) {
			if (i - 1 < 0) {
				i = 0;
			}
			if (parent.adapter.remind.reminds.get(i - 1).getRemind_is_remove() == 1) {
				RemindDbHelper.getInstance(parent.adapter.remind.hostActivity).deleteRemind(
						parent.adapter.remind.reminds.get(i - 1));
			}
		}

		// The database delete reads reminds.get(position), so it must come before the in-memory
		// remove.
		RemindDbHelper.getInstance(parent.adapter.remind.hostActivity).deleteRemind(
				parent.adapter.remind.reminds.get(position));

		parent.adapter.remind.reminds.remove(position);

		// Replacing the list with the query result means the screen ends up showing what the
		// database holds.
		parent.adapter.remind.reminds = RemindDbHelper.getInstance(parent.adapter.remind.hostActivity).queryAllReminds();

		parent.adapter.remind.sendRefreshBroadcast("");
		parent.adapter.remind.adapter.notifyDataSetChanged();
		if (parent.adapter.remind.reminds.size() <= 0) {
			parent.adapter.remind.emptyLayout.setVisibility(View.VISIBLE);
			parent.adapter.remind.listLayout.setVisibility(View.GONE);
		} else {
			parent.adapter.remind.emptyLayout.setVisibility(View.GONE);
			parent.adapter.remind.listLayout.setVisibility(View.VISIBLE);
		}
	}

	final RemindItemClickListener parent;
	private final int position;

	RemindDeleteConfirmListener(RemindItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

}
