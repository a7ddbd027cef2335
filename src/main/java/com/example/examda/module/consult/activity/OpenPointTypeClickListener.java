/*
 * Opens C24_ExamPoint_Type for a result with request code 0. It passes the current selectedCount
 * as "countStatus" and every class name as the "item" list.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;


import java.util.ArrayList;

class OpenPointTypeClickListener implements View.OnClickListener {
	final CorePointHandler handler;

	OpenPointTypeClickListener(CorePointHandler handler) {
		this.handler = handler;
	}

	public void onClick(View v) {
		ArrayList<String> listItems = new ArrayList<String>();
		// Names follow classList order, so their indexes line up with selectedCount, which also
		// indexes classList.
		for (int i = 0; i < this.handler.activity.classList.size(); i++) {
			listItems.add(this.handler.activity.classList
					.get(i).getClassCname());
		}
		Intent intent = new Intent(this.handler.activity.hostActivity,
				C24_ExamPoint_Type.class);
		intent.putExtra("countStatus",
				this.handler.activity.selectedCount);
		intent.putStringArrayListExtra("item", listItems);
		this.handler.activity.startActivityForResult(intent, 0);
	}
}
