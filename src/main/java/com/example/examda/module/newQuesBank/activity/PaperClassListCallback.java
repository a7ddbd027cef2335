/*
 * Background lookup that loads the cached paper entities for the intent's classId through
 * OfflineCacheStore. On success, it stores in pendingMd5 the md5 of the entry whose paperId equals
 * the activity's paperId. A failure or a missing match leaves pendingMd5 as it was.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

// 从离线缓存中查找当前试卷的md5
class PaperClassListCallback extends NetworkCallback {

	final NQ08_ExamPaperDetailActivity activity;

	PaperClassListCallback(NQ08_ExamPaperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Message msg) {
	}

	@Override
	public void onSuccess(Message msg) {
		List<PaperEntity> entities = (List<PaperEntity>) msg.obj;
		if (entities != null && entities.size() > 0) {
			for (int i = 0; i < entities.size(); i++) {
				PaperEntity entity = entities.get(i);
                // Stops at the first match, so with duplicate ids the earliest entry's md5 is
                // kept.
                if (entity.getPaperId().equals(activity.paperId)) {
                    activity.pendingMd5 = entity.getMd5();
					break;
				}
			}
		}
		return;
	}

	@Override
	public Message doRequest() {
		OfflineCacheStore cacheStore = new OfflineCacheStore();
		String classId = activity.getIntent().getStringExtra("classId");
        return cacheStore.loadPaperEntities(activity.hostActivity, classId);
	}

}
