/*
 * Network callback that reports an error on the activity's current exam, sending its examId,
 * selectedType and correctionSource through QuestionBankApi.reportError. A failure shows a toast.
 * A success closes the activity only when the reply carries an object and arg2 equals 10006.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class SubmitCorrectTask extends NetworkCallback {
	final NQ18_QuestCorrectActivity activity;
	SubmitCorrectTask(NQ18_QuestCorrectActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(Message msg) {
		ToastUtil.showToast(activity.hostActivity, "提交失败");
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg. obj != null) {
			if (msg. arg2 == 10006) {
				activity.finish();
			}
		}
	}

	@Override
	public Message doRequest() {
		QuestionBankApi api = new QuestionBankApi();
		return api. reportError(activity.hostActivity, activity.examId, activity.selectedType, activity.correctionSource);
	}
	
}
