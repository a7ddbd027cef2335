/*
 * A network callback that asks ExamApi3 for a redo exam keyed by requestKey and then opens an exam
 * screen from the record activity. The reply's msg.obj is read as an md5 string. Which screen
 * opens, and with which extras, depends first on the activity's vipFlag and then on examFlag.
 * Every branch passes the md5 string, and objectId and classId go along in most branches. A failed
 * request, or a reply with an empty md5, opens nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamOpenCallback extends NetworkCallback {
	final NQ17_DoQuesRecordActivity activity;
	private final String objectId;
	private final String requestKey;
	private final int examFlag;
	
	ExamOpenCallback(NQ17_DoQuesRecordActivity activity, int examFlag, String objectId, String requestKey) {
		super();
		this.activity = activity;
		this.examFlag = examFlag;
		this.objectId = objectId;
		this.requestKey = requestKey;
	}

	@Override
	public Message doRequest() {
		// Each request builds a fresh ExamApi3, and its Message is handed to onSuccess or
		// onFailure.
		ExamApi3 examApi = new ExamApi3();		
		return examApi.extractRedoExam(activity.hostActivity, requestKey);
	}
	
	@Override
	public void onFailure(Message msg) {
		
	}

	@Override
	public void onSuccess(Message msg) {
		String md5 = (String)msg.obj;
		// A null or empty md5 leaves the user on the record screen.
		if(md5 != null && md5.length() > 0) {
			Intent intent = null;
			Bundle bundle = new Bundle();
			// vipFlag is checked before examFlag, so with vipFlag set even a mock or battle flag
			// opens NQ04_NewExActivity as a first attempt (isRedo false, examType 0). In this
			// branch classId goes into the bundle as a string.
			if(activity.vipFlag) {
				intent = new Intent(activity.hostActivity,
						NQ04_NewExActivity.class);
				bundle = new Bundle();
				bundle.putInt("examFlag", examFlag);
				bundle.putBoolean("isRedo", false);// 是否再练
				bundle.putInt("examType", 0);
				bundle.putBoolean("isDisplayAnalyze", false);
				bundle.putString("md5", md5);
				bundle.putString("classId", activity.classId + "");
			} else if(examFlag == ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE 
					|| examFlag == ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE) {
				intent = new Intent(activity.hostActivity,
						NQ08_ExamPaperDetailActivity.class);
				bundle.putString("paperId", objectId);
				bundle.putInt("examFlag", examFlag);
				bundle.putBoolean("isDisplayAnalyze", false);
				bundle.putString("md5", md5);
				// Here classId travels as an intent extra under the key classifyId, not in the
				// bundle.
				intent.putExtra("classifyId", activity.classId);
			} else if(examFlag == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
				intent = new Intent(activity.hostActivity,
						NQ09_NewExamActivity.class);
				bundle.putString("md5", md5);
				bundle.putInt("examFlag", examFlag);
				// isBattleHistory marks the battle screen as opened from history.
				bundle.putBoolean("isBattleHistory", true);
				bundle.putBoolean("isDisplayAnalyze", false);
				intent.putExtra("classId", activity.classId);
				intent.putExtra("objectId", objectId);
			} else {
				intent = new Intent(activity.hostActivity,
						NQ04_NewExActivity.class);
				bundle.putBoolean("isRedo", true);// 是否再练
				bundle.putString("md5", md5);
				bundle.putInt("examFlag", examFlag);
				intent.putExtra("classId", activity.classId);
				intent.putExtra("objectId", objectId);
			}
			// putExtras merges the bundle keys into the intent, so extras already put directly on
			// the intent stay alongside them.
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
