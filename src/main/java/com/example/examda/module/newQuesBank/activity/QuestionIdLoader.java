/*
 * Background task that fills the activity's downloadedPaperIds. doRequest loads the paper entities
 * stored offline for the activity's classId, and onSuccess adds each entity's paper id. When that
 * list is null or empty, it falls back to the papers cached in ExamDbHelper for the same class and
 * adds their ids instead.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.db.ExamDbHelper;
import com.example.examda.entitys.CachedPaperItem;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 描述: 加载试卷id
 */
class QuestionIdLoader extends NetworkCallback {

	final NQ07_MockExamActivity activity;
	
	QuestionIdLoader(NQ07_MockExamActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Message msg) {
		List<PaperEntity> paperList = (List<PaperEntity>) msg.obj;
		int i = 0;
		if (paperList != null)
			i = paperList.size();
		if (i <= 0){
			// Building the key through StringBuilder turns a null classId into the text "null"
			// rather than passing null.
			List<CachedPaperItem> cachedPapers = ExamDbHelper.getInstance(
					activity.hostActivity).loadPapers(
					new StringBuilder()
							.append(activity.classId).toString());
			int k = 0;
			if (cachedPapers != null) {
				k = cachedPapers.size();  // k为数据库中的缓存数据数量
			}
			if (k <= 0)
				return;
			for (CachedPaperItem cachedPaper : cachedPapers)
				activity.downloadedPaperIds
						.add(cachedPaper.getPaperId());
			return;
		}
		for (int m = 0;; m++) {
			if (m >= i)
				return;
			// Null entries are skipped, and so is every entry while downloadedPaperIds is null;
			// the loop ends only when m reaches the list size.
			if ((activity.downloadedPaperIds == null)
					|| (paperList.get(m) == null))
				continue;
			activity.downloadedPaperIds.add(paperList
					.get(m).getPaperId());
		}

	}

	@Override
	public void onFailure(Message msg) {

	}

	@Override
	public Message doRequest() {
		return new OfflineCacheStore()
				.loadPaperEntities(
						activity.hostActivity,
						activity.classId);
	}

}
