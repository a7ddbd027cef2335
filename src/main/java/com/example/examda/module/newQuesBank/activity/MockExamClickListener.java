/*
 * Opens NQ07_MockExamActivity for the fragment's class with flag 1, paperType 2 and isDownload
 * true; PracticeExamClickListener opens the same screen with flag 0 and paperType 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class MockExamClickListener implements View.OnClickListener {
	final PaperListFragment fragment;

	MockExamClickListener(PaperListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(fragment.getActivity(),
				NQ07_MockExamActivity.class);
		in.putExtra("flag", 1);
		in.putExtra("classId", fragment.classId);
		in.putExtra("isDownload", true);
		in.putExtra("paperType", 2);
		fragment.startActivity(in);
	}
}
