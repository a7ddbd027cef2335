package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * Opens the detail screen for a chapter or point, with login required.
 */
class ExamPointClickListener implements View.OnClickListener {
	private final KnowledgeStatEntity point;
	final LearningPointListCallback parent;

	ExamPointClickListener(LearningPointListCallback paramLearningPointListCallback, KnowledgeStatEntity paramKnowledgeStatEntity) {
		this.parent = paramLearningPointListCallback;
		this.point = paramKnowledgeStatEntity;
	}

	@Override
	public void onClick(View paramView) {
		if (this.parent.activity.appSession.needLogin(this.parent.activity.hostActivity)) {
			this.parent.activity.startActivity(new Intent(this.parent.activity.hostActivity, NO01_UserLoginActivity.class));
		} else {
			// The current intent is reused, so its existing extras go to the detail screen as
			// well.
			Intent localIntent = this.parent.activity.getIntent();
			if (localIntent == null) {
				localIntent = new Intent();
			}
			localIntent.setClass(this.parent.activity.hostActivity, VA06_ExamPointDetailActivity.class);
			// The chapter id is sent as a String, because the detail screen reads sourceId as
			// text.
			localIntent.putExtra("sourceId", String.valueOf(this.point.getChapterId()));
			// Knowledge id "0" marks a chapter rather than a single knowledge point
			if (this.point.getKnowledgeId().equals("0")) {
				localIntent.putExtra("vipType", 1);
			} else {
				localIntent.putExtra("vipType", 2);
			}
			localIntent.putExtra("vipCount", this.point.getProblemCount());
			localIntent.putExtra("title", this.point.getChapterName());
			localIntent.putExtra("classId", this.parent.activity.classId);
			localIntent.putExtra("didCount", this.point.getFinishedCount());
			localIntent.putExtra("learningStatus", this.point.getStatus());
			localIntent.putExtra("examType", QuesTypeNames.getQuesTypeByName(this.parent.activity.hostActivity, this.point.getExamType()));
			localIntent.putExtra("knowledgeId", this.point.getKnowledgeId());
			this.parent.activity.startActivity(localIntent);
		}
	}
}
