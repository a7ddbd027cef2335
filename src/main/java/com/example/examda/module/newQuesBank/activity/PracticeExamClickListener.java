/*
 * Opens NQ07_MockExamActivity for the fragment's class with flag 0, paperType 3 and isDownload
 * true; MockExamClickListener opens the same screen with flag 1 and paperType 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class PracticeExamClickListener implements View.OnClickListener {
	final PaperListFragment fragment;

	PracticeExamClickListener(PaperListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(fragment.getActivity(),
				NQ07_MockExamActivity.class);
		in.putExtra("flag", 0);
		in.putExtra("classId", fragment.classId);
		in.putExtra("isDownload", true);
		in.putExtra("paperType", 3);
		fragment.startActivity(in);
	}
}
