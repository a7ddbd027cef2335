/*
 * Opens the detail screen for a chapter or a knowledge point after a login check. It reuses the
 * current activity's launch intent, so any extras not overwritten here, such as isForecast or
 * isPay, carry over to the new screen.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ExamPointClickListener implements View.OnClickListener {
	private final KnowledgeStatEntity point;
	final LearningPointListCallback parent;

	ExamPointClickListener(LearningPointListCallback parent, KnowledgeStatEntity point) {
		this.parent = parent;
		this.point = point;
	}

	@Override
	public void onClick(View v) {
		if (this.parent.activity.appSession.needLogin(this.parent.activity.hostActivity)) {
			this.parent.activity.startActivity(new Intent(this.parent.activity.hostActivity, NO01_UserLoginActivity.class));
		} else {
			// getIntent() hands back the same Intent object that launched this screen, so it is
			// changed in place. A new Intent is built only when none exists.
			Intent intent = this.parent.activity.getIntent();
			if (intent == null) {
				intent = new Intent();
			}
			intent.setClass(this.parent.activity.hostActivity, VA06_ExamPointDetailActivity.class);
			// The chapter id is converted with String.valueOf, so the receiving screen reads
			// sourceId as a String.
			intent.putExtra("sourceId", String.valueOf(this.point.getChapterId()));
			// Knowledge id "0" marks a chapter rather than a single knowledge point
			if (this.point.getKnowledgeId().equals("0")) {
				intent.putExtra("vipType", 1);
			} else {
				intent.putExtra("vipType", 2);
			}
			intent.putExtra("vipCount", this.point.getProblemCount());
			intent.putExtra("title", this.point.getChapterName());
			intent.putExtra("classId", this.parent.activity.classId);
			intent.putExtra("didCount", this.point.getFinishedCount());
			intent.putExtra("learningStatus", this.point.getStatus());
			// The exam type name is turned into a type value through QuesTypeNames before it is
			// passed on.
			intent.putExtra("examType", QuesTypeNames.getQuesTypeByName(this.parent.activity.hostActivity, this.point.getExamType()));
			intent.putExtra("knowledgeId", this.point.getKnowledgeId());
			this.parent.activity.startActivity(intent);
		}
	}
}
