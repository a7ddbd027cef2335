/*
 * Exchanges a code for an exam md5 key over the network and, on success, replaces the detail
 * screen with an exam screen. onStart swaps in a new loading dialog through the activity's shared
 * loadingDialog field, and onFinish dismisses whatever dialog that field then holds. Failures only
 * show the server message as a toast.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamCodeRequestCallback extends NetworkCallback {
	private final String code;
	private final int examMode;

	final VA06_ExamPointDetailActivity activity;

	ExamCodeRequestCallback(VA06_ExamPointDetailActivity activity, int examMode, String code) {
		this.activity = activity;
		this.examMode = examMode;
		this.code = code;
	}

	@Override
	public void onStart() {
		// The previous dialog is dismissed before the field is overwritten; otherwise an earlier
		// request's dialog would stay on screen with no reference left to close it.
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.loading_data, false);
	}

	@Override
	public void onFinish() {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
	}

	@Override
	public void onFailure(Message message) {
		ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
	}

	@Override
	public void onSuccess(Message message) {
		// If md5 is null or empty, nothing happens: no screen starts and no message is shown.
		String md5 = (String) message.obj;
		if ((md5 != null) && (md5.length() > 0)) {
			Intent intent = new Intent();
			// examMode 1 opens NQ04_NewExActivity; any other value, such as 2, opens
			// NQ09_NewExamActivity.
			if (this.examMode == 1) {
				intent.setClass(this.activity.hostActivity, NQ04_NewExActivity.class);
			} else {
				intent.setClass(this.activity.hostActivity, NQ09_NewExamActivity.class);
			}
			intent.putExtra("md5", md5);
			intent.putExtra("examType", 0);
			intent.putExtra("fromType", 7);
			// The same sourceId is sent under both objectId and paperId.
			intent.putExtra("objectId", this.activity.sourceId);
			intent.putExtra("paperId", this.activity.sourceId);
			intent.putExtra("classId", this.activity.classId);
			intent.putExtra("examFlag", this.activity.isVipPaper ? ExamTypeEnum.VIPPAPER.TYPEVALUE : ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE);
			intent.putExtra("vipRedo", false);
			// isPay is copied from this screen's own launch intent and defaults to 0 when that
			// extra is absent.
			intent.putExtra("isPay", this.activity.getIntent().getIntExtra("isPay", 0));
			intent.putExtra("isDisplayAnalyze", false);
			this.activity.startActivity(intent);
			// Finishing removes the detail screen, so going back from the exam does not return to
			// it.
			this.activity.finish();
		}
	}

	@Override
	public Message doRequest() {
		// The returned Message is what onSuccess reads; on success its obj is expected to hold the
		// md5 string.
		return new ExamApi3().extractRedoExam(this.activity.hostActivity, this.code);
	}
}
