/*
 * Submits an exam record for one pending task and, on success, asks the owning
 * SyncOffOnlineService to sync the paper under the same task key. doRequest reads the session key,
 * and the task's paperId and classId from the service's paperInfoMap. Any of these that is missing
 * is sent as an empty string. Failures with arg2 10001 open the login activity in a new task, and
 * 10007 shows msg.obj as a toast. Other failure codes are ignored.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi3;
import com.example.examda.manager.AppManager;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 答题详情回调
 */
class AnswerSubmitCallback extends NetworkCallback {


	AnswerSubmitCallback(SyncOffOnlineService service,String taskKey,String currentTag,String extra){
		this.service = service;
		this.taskKey = taskKey;
		this.currentTag = currentTag;
		this.extra = extra;
	}
	
	@Override
	public void onFailure(Message msg) {
		if (msg.arg2 == 10001) {
			Intent intent = new Intent(service.getBaseContext(),
					NO01_UserLoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.getApplication().startActivity(intent);
		} else if (msg.arg2 == 10007) {
			ToastUtil.showToast(
					service,
					msg.obj.toString());
		}
	}

	@Override
	public void onSuccess(Message msg) {
		// Hands control back to the service, which carries the sync chain on for this same task
		// key.
		service.requestSyncPaper(taskKey);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public Message doRequest() {
		String sessionKey = "";
		// With no stored member info the session key stays empty, and the request is still sent.
		if (!AppManager.getInstance().isMemberInfoEmpty(service))
			sessionKey = AppManager.getInstance().getMemberInfo(service)
					.getSessionKey();
		String pId = "";
		String classId = "";
		if(service.paperInfoMap != null && service.paperInfoMap.containsKey(taskKey)){
			pId = service.paperInfoMap.get(taskKey).get("paperId");
			classId = service.paperInfoMap.get(taskKey).get("classId");
		}
		return new ExamApi3()
				.submitExamRecord(
						service,
						taskKey,
						0,
						currentTag,
						sessionKey,
						1,
						0,
						classId, // classId
						pId, // paperId
						extra
						);
	}


	final SyncOffOnlineService service;
	private final String currentTag;
	private final String taskKey;
	private final String extra;
}
