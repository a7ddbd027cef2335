/*
 * Loads the cached questions for a task from OfflineCacheStore, gathers every answered question
 * into an upload string and passes it to the service's uploadAnswer. When no questions are cached,
 * it stores a false sync flag for the paper and moves on to the next pending exam. Failures are
 * ignored.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.os.Message;

import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 试题同步回调
 */
class QuestionSyncCallback extends NetworkCallback {

	QuestionSyncCallback(SyncOffOnlineService service,String taskKey){
		this.service = service;
		this.taskKey = taskKey;
	}

	@Override
	public void onFailure(Message msg) {

	}

	@Override
	public void onSuccess(Message msg) {
		// loadQuestion puts the entity in obj only on a hit, so a miss arrives here as a null obj.
		NQuestionDetailEntity detail = (NQuestionDetailEntity) msg.obj;
		if (detail != null && detail.getCount() > 0) {
			List<ExamDtoListBean> answerList = detail.getExamDtoList();
			int answerListSize = answerList != null ? answerList.size() : 0;
			String upStr = "";
			String examIds = "";
			for (int j = 0; j < answerListSize; j++) {
				ExamDtoListBean question = answerList.get(j);
				// Example: question 11 answered "A" and question 12 answered "BC" give upStr
				// 11[-]A[-]0[-]0[|]12[-]BC[-]0[-]0 after trimming, and examIds "11,12".
				if (new AnswerChecker().isAnswered(service, question.getUserAnswer())) {
					upStr += question.getExamId() + "[-]" + question.getUserAnswer()
							+ "[-]0[-]0[|]";
					examIds += question.getExamId() + ",";
				}
			}
			// Trailing separators are cut off. If nothing was answered, both strings stay empty
			// and uploadAnswer still runs.
			if (upStr.endsWith("[|]"))
				upStr = upStr.substring(0, upStr.length() - 3);
			if (examIds.endsWith(","))
				examIds = examIds.substring(0, examIds.length() - 1);
			service.uploadAnswer(taskKey, upStr, examIds);
		} else {
			String paperId = service.paperInfoMap != null
					&& service.paperInfoMap.containsKey(taskKey) ?
					service.paperInfoMap.get(taskKey).get("paperId")
					: "";
			OfflineCacheStore ocs = new OfflineCacheStore();
			ocs.savePaperSyncFlag(service, paperId, false);
			if(service.pendingIds.contains(taskKey)){
				service.pendingIds.remove(taskKey);
				if(service.pendingIds.size() > 0)//其他未同步的考试
					service.requestSyncExam(service.pendingIds.get(0));
			}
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
		String pId = service.paperInfoMap != null
				&& service.paperInfoMap.containsKey(taskKey) ?
				service.paperInfoMap.get(taskKey).get("paperId")
				: "";//试卷ID
		// The cache key is the task's paperId + "_" + taskKey, with paperId taken from the
		// service's paperInfoMap.
		return new OfflineCacheStore().loadQuestion(service, pId, taskKey);
	}

	final SyncOffOnlineService service;
	private final String taskKey;
}
