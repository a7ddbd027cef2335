/*
 * Network task for a queued paper. doRequest fetches a page from ExamApi3 for the stored class id.
 * When arg2 is 10006 and a detail entity is present, onSuccess converts the entity to JSON, stores
 * it offline under the paper and class ids, moves the front pending row to 75, redraws the list
 * and hands the entity to handleQuestionDetail. onFailure does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.entitys.PageResult;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 更多ExamPaper下载题详情
 */
class QuestionDetailCallback extends NetworkCallback {

	private final String paperId;
	private final String classId;
	final NQ07_MockExamActivity activity;

	QuestionDetailCallback(NQ07_MockExamActivity activity, String paperId, String classId) {
		this.activity = activity;
		this.paperId = paperId;
		this.classId = classId;
	}

	@Override
	public void onSuccess(Message msg) {
		PageResult pageResult = (PageResult) msg.obj;
		NQuestionDetailEntity detailEntity = null;
		if (pageResult != null) {
			detailEntity = (NQuestionDetailEntity) pageResult
					.getData();
		}
		// A missing result or any other arg2 ends here, so nothing is stored, no progress changes
		// and handleQuestionDetail is not called.
		if ((detailEntity == null)
				|| (msg.arg2 != 10006))
			return;
		NQuestionDetailEntity jEntity = new NQuestionDetailEntity();
		try {
			// getJsonStr serialises the received entity. A JSONException only skips the store; the
			// progress update and the handoff below still run.
			String jsonStr = jEntity.getJsonStr(detailEntity);
			JSONObject questionJson = new JSONObject(jsonStr);
			new OfflineCacheStore().saveQuestion(
					activity.hostActivity, paperId,
					classId, questionJson);
		} catch (JSONException e) {
		}

		// Only the first pending position is touched. It is bounds-checked against getCount so
		// that getItem does not return null for a position past the list.
		if ((activity.pendingPositions.size() > 0) && (activity.pendingPositions
						.get(0) < activity.adapter
						.getCount()))
			if (((PaperEntity) activity.adapter
					.getItem((activity.pendingPositions
							.get(0)))) != null)
				((PaperEntity) activity.adapter
						.getItem((activity.pendingPositions
								.get(0))))
						.setDownloadProgress(75);
		activity.adapter.notifyDataSetChanged();

		activity.handleQuestionDetail(detailEntity,
				this.paperId);
	}

	@Override
	public void onFailure(Message msg) {
	}

	@Override
	public Message doRequest() {
		return new ExamApi3()
				.fetchRulePage(
						activity.hostActivity,
						this.classId,
						ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE,
						0, 1, 500);
	}

}
