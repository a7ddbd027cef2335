/*
 * Requests a set of extracted questions for the exam point. When a valid md5 key comes back, it
 * opens the exam screen in place of the detail activity. examMode, vipCount and requestType are
 * fixed at construction and handed to the refresh listener, so a retry repeats the same request.
 * The activity's hasRefreshed flag is sent with each request and decides which dialog a 20001
 * failure shows. The loading dialog is shared through the activity's loadingDialog field between
 * onStart and onFinish.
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
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class VipExamRequestCallback extends NetworkCallback {
	private final int examMode;
	private final int vipCount;
	private final int requestType;
	final VA06_ExamPointDetailActivity activity;

	VipExamRequestCallback(VA06_ExamPointDetailActivity activity, int examMode, int vipCount, int requestType) {
		this.activity = activity;
		this.examMode = examMode;
		this.vipCount = vipCount;
		this.requestType = requestType;
	}

	@Override
	public void onStart() {
		// The earlier dialog is closed before the field is replaced, so it does not stay on screen
		// with no reference left to close it.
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

	// arg2 == 20001: no questions could be drawn; offer a refresh once, afterwards only close
	@Override
	public void onFailure(Message message) {
		if (message.arg2 == 20001) {
			if (this.activity.hasRefreshed) {
				// After one refresh, only a close dialog is offered, and it shows a fixed tip text
				// instead of the server message.
				DialogHelper.showOneButton(this.activity.hostActivity, this.activity.getString(R.string.dialog_title), this.activity.getString(R.string.tip_zero_paper), this.activity.getString(R.string.know_btn_tv), new ExitDialogFinishListener(this));
			} else {
				// Before any refresh, the server message is shown. Refresh retries through
				// RetryLoadClickListener, and the customer service button finishes the activity.
				DialogHelper.showTwoButtonResDefault(this.activity.hostActivity,R.string.dialog_title, message.obj.toString(),R.string.to_refresh, R.string.customer_sevice, new RetryLoadClickListener(this, this.requestType, this.vipCount, this.examMode), new ExitDialogCancelListener(this));
			}
		} else {
			// Other failure codes only show the server text as a toast.
			ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
		}
	}

	@Override
	public void onSuccess(Message message) {
		String md5 = (String) message.obj;
		// A success code with an empty or null md5 falls through to a toast of obj, which is skipped
		// when obj is null.
		if ((message.arg2 == 10006) && (md5 != null) && (md5.length() > 0)) {
			this.activity.appSession.recordActivity(this.activity.hostActivity);
			// The launch intent of the detail screen is reused, so the extras it was launched with
			// travel on to the exam screen along with those set below.
			Intent intent = this.activity.getIntent();
			if (intent == null) {
				intent = new Intent();
			}
			if (this.examMode == 1) {
				intent.setClass(this.activity.hostActivity, NQ04_NewExActivity.class);
			} else {
				intent.setClass(this.activity.hostActivity, NQ09_NewExamActivity.class);
			}
			intent.putExtra("examFlag", this.activity.isVipPaper ? ExamTypeEnum.VIPPAPER.TYPEVALUE : ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE);
			intent.putExtra("md5", md5);
			intent.putExtra("examType", 0);
			intent.putExtra("fromType", 7);
			// Here the source id goes out as typeId, whereas ExamCodeRequestCallback sends it as
			// objectId and paperId.
			intent.putExtra("typeId", this.activity.sourceId);
			intent.putExtra("classId", this.activity.classId);
			intent.putExtra("vipCount", this.vipCount);
			intent.putExtra("vipRedo", false);
			// getIntent() is the same object as intent here, so isPay is written back with its own
			// value, or 0 if it was absent.
			intent.putExtra("isPay", this.activity.getIntent().getIntExtra("isPay", 0));
			intent.putExtra("isDisplayAnalyze", false);
			this.activity.startActivity(intent);
			// Finishing removes the detail screen, so going back from the exam skips it.
			this.activity.finish();
		} else if (message.obj != null) {
			ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
		}
	}

	@Override
	public Message doRequest() {
		// examFlag is chosen from isVipPaper in the same way onSuccess chooses it.
		int examFlag = this.activity.isVipPaper ? ExamTypeEnum.VIPPAPER.TYPEVALUE : ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE;
		// The current hasRefreshed value goes with every request, so a retry started from the
		// dialog sends true. The other fixed arguments are 0, false and "0".
		return new ExamApi3().fetchExtractedQuestions(this.activity.hostActivity, this.activity.classId, examFlag, this.activity.sourceId, 0, this.requestType, this.examMode, this.activity.hasRefreshed, false, this.vipCount, "0");
	}
}
