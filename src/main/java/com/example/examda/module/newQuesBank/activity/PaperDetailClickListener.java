/*
 * Handler for a row's detail button that opens NQ08_ExamPaperDetailActivity for the captured
 * paper. It passes the paper's id, mode, status, classify id and md5, the current class id, and an
 * exam flag chosen by the activity's special mode. If the paper id is already in
 * downloadedPaperIds, it first asks OfflineCacheSync to cache the paper detail and sets isloc on
 * the intent.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheSync;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;

class PaperDetailClickListener implements View.OnClickListener {

	final QuestionListAdapter adapter;

	private final PaperEntity item;

	PaperDetailClickListener(QuestionListAdapter adapter, PaperEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.needResume = true;
		// The class id comes from the current class, not from the paper.
		String classId = adapter.activity.appSession.getCurrentMarks(
				CrashApplication.getInstance()).getClassId();
		Intent intent = new Intent(adapter.activity.hostActivity,
				NQ08_ExamPaperDetailActivity.class);
		intent.putExtra("paperId", this.item.getPaperId());
		intent.putExtra("paperMode", this.item.getPaperMode());
		// Here completeTF is filled from getCompletedTf, whereas QuestionItemClickListener fills
		// the same key from getPaperStatus.
		intent.putExtra("completeTF", this.item.getCompletedTf());
		intent.putExtra("paperStatus", this.item.getPaperStatus());
		intent.putExtra("classId", classId);
		intent.putExtra("classifyId", this.item.getClassifyId());

		if (adapter.activity.isSpecial) {
			intent.putExtra("examFlag",
					ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE);
		} else {
			intent.putExtra("examFlag",
					ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);
		}

		// The null check keeps contains off a missing set. Only papers already recorded as
		// downloaded get the offline cache step and the isloc extra.
		if ((adapter.activity.downloadedPaperIds != null)
				&& (adapter.activity.downloadedPaperIds
						.contains(this.item.getPaperId()))) {
			OfflineCacheSync.getInstance(adapter.activity.hostActivity).cachePaperDetail(
					adapter.activity.hostActivity, classId, this.item.getPaperId());
			intent.putExtra("isloc", true);
		}

		intent.putExtra("md5", this.item.getMd5());
		adapter.activity.startActivity(intent);
	}

}
