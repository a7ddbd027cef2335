/*
 * Network task that asks ExamApi3.extractRedoExam for a paper's URL, using the paperId given at
 * construction, with a LoadingDialog shown meanwhile. A non-empty URL starts the exam with the
 * activity's isMyPaper flag. A failure shows the message object's text as a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

// 网络请求任务
class PaperDetailNetTask extends NetworkCallback {

	final NQ08_ExamPaperDetailActivity activity;
	private final String paperId;

	PaperDetailNetTask(NQ08_ExamPaperDetailActivity activity, String paperId) {
		this.activity = activity;
		this.paperId = paperId;
	}

	@Override
	public void onStart() {
		// Dismisses any earlier dialog first so that progressDialog holds only one, which onFinish
		// later dismisses.
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		activity.progressDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading,
				false);
	}

	@Override
	public void onFinish() {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
	}

	@Override
	public void onFailure(Message msg) {
		ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
	}

	@Override
	public void onSuccess(Message msg) {
		String url = (String) msg.obj;
		if (url != null && url.length() > 0)
			activity.startExam(url, activity.isMyPaper);
	}

	@Override
	public Message doRequest() {
		ExamApi3 dal = new ExamApi3();
		return dal.extractRedoExam(activity.hostActivity, paperId);
	}
}
