/*
 * One callback serving several request modes, re-reading networkManager.getRequestMode() at each
 * step. Mode 1 fetches the paper detail under the page's loading view and shows it or an error
 * view. Mode 3 generates an offline paper behind a LoadingDialog and starts the exam with the
 * returned URL. doRequest returns a null Message for mode 2 and any other mode. Mode 2 failures
 * are handed to onSuccess.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

// 试卷详情请求回调
class PaperDetailRequestCallback extends NetworkCallback {

	final NQ08_ExamPaperDetailActivity activity;

	PaperDetailRequestCallback(NQ08_ExamPaperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
        if (activity.networkManager.getRequestMode() == 1) {
			// 加载试卷详情
            activity.showLoading();
        } else if (activity.networkManager.getRequestMode() == 3) {
            // The dialog exists only for mode 3 and is dismissed in onFinish; mode 1 uses the
            // page's own loading view instead.
            activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2,
					false);
		}
	}

	@Override
	public void onFinish() {
        if (activity.networkManager.getRequestMode() == 3) {
            if (activity.loadingDialog != null)
                activity.loadingDialog.dismiss();
        }
	}

	@Override
	public void onFailure(Message msg) {
        if (activity.loadingDialog != null)
			// 网络错误就关闭loading对话框
            activity.loadingDialog.dismiss();
		// arg2 10001 opens the login screen instead of any error view.
		if (msg.arg2 == 10001) {
			// 跳转到登录页
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		} else {
            // onSuccess has no case for mode 2, so passing the failure there does nothing further.
            if (activity.networkManager.getRequestMode() == 2) {
				// 模式2失败时按成功处理
				onSuccess(msg);
            } else if (activity.networkManager.getRequestMode() == 1) {
                activity.showErrorWithRetry(R.drawable.bg_404_datafeedback, activity.getString(R.string.common_error_3), activity.paperDetailCallback, true);
			} else {
				ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.paper_detail_request_callback_toast));
			}
		}
	}

	@Override
	public void onSuccess(Message msg) {
        switch (activity.networkManager.getRequestMode()) {
		case 1:
            activity.paperDetail = (NewPaperDetailEntity) msg.obj;
            if (activity.paperDetail != null) {
                activity.showContent();
                activity.showPaperDetail(activity.paperDetail);
			} else {
                activity.showErrorWithRetry(R.drawable.bg_data_datafeedback, activity.getString(R.string.common_error_4), activity.paperDetailCallback, false);
			}
			break;
		case 3:
			// Kept in paperUrl so that later taps on the paper mode buttons can start the exam
			// without another request.
			String url = msg.obj.toString();
			if (url != null && url.length() > 0) {
				// 显示试卷窗口
                activity.paperUrl = url;
                activity.startExam(activity.paperUrl, false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public Message doRequest() {
		Message message = null;
        switch (activity.networkManager.getRequestMode()) {
		case 1:
            message = new ExamApi3().fetchPaper(activity.hostActivity, activity.paperId);
			break;
		case 3:
            message = new ExamApi3().generateOfflinePaper(activity.hostActivity, activity.paperId);
			break;
		default:
			break;
		}
		return message;
	}

}
