/*
 * Uploads the answers for one task key. On success it stores a false sync flag for the task's
 * paper, removes the key from the service's pending list and starts syncing the next pending exam.
 * Failures with arg2 10001 open the login activity, and 10007 shows msg.obj as a toast.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi3;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 上传答案回调
 */
class PaperSyncCallback extends NetworkCallback {


	PaperSyncCallback(SyncOffOnlineService service,String taskKey){
		this.service = service;
		this.taskKey = taskKey;
	}
	
	@Override
	public void onFailure(Message msg) {
		if (msg.arg2 == 10001) {
			// The NEW_TASK flag is set here, as in AnswerSubmitCallback, when starting from a
			// service context.
			service.startActivity(new Intent(service,NO01_UserLoginActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));// 跳转到登陆界面
		} else if (msg.arg2 == 10007) {
			ToastUtil.showToast(service, msg.obj.toString());// 提示语句
		}
	}

	@Override
	public void onSuccess(Message msg) {
		String pId = service.paperInfoMap != null
				&& service.paperInfoMap.containsKey(taskKey) ?
						service.paperInfoMap.get(taskKey).get("paperId")
				: "";
		new OfflineCacheStore().savePaperSyncFlag(service, pId, false);
		// Only the head of the remaining list is started. Through this success path each
		// completion starts the next, so pending ids are handled one at a time until none are
		// left.
		if(service.pendingIds.contains(taskKey)){
			service.pendingIds.remove(taskKey);
			if(service.pendingIds.size() > 0)//其他未同步的考试
				service.requestSyncExam(service.pendingIds.get(0));
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public Message doRequest() {
		return new ExamApi3().submitAnswers(
				service,
				taskKey,
				1,
				3600,
				0);
	}

	final SyncOffOnlineService service;
	private final String taskKey;
}
