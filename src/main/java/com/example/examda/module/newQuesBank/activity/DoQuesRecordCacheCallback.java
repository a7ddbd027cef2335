package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.db.ExamDbHelper;
import com.example.examda.entitys.CachedPaperItem;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * Fills labelList with paper titles for the current class from the offline cache or, failing
 * that, the local database.
 */
class DoQuesRecordCacheCallback extends NetworkCallback {

	DoQuesRecordCacheCallback(NQ17_DoQuesRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message doRequest() {
		return new OfflineCacheStore().loadPaperEntities(activity.hostActivity, activity.classId);
	}

	@Override
	public void onFailure(Message msg) {
	}

	@Override
	public void onSuccess(Message msg) {
		List titleList = (List) msg.obj;
		int size = 0;
		if (titleList != null)
			size = titleList.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				PaperEntity paperEntity = (PaperEntity) titleList.get(i);
				// Null entries are skipped; titles are appended, so repeated calls add duplicates.
				if (activity.labelList != null && paperEntity != null)
					activity.labelList.add(((PaperEntity) titleList.get(i)).getTitle());
			}
			// Cache hits skip the database completely, even when every entry was null.
			return;
		}
		// Nothing from the offline cache: fall back to the papers stored in the local database
		List<CachedPaperItem> folderPosList = ExamDbHelper.getInstance(activity.hostActivity).loadPapers(String.valueOf(activity.classId));
		size = 0;
		if (folderPosList != null)
			size = folderPosList.size();
		if (size > 0) {
			// Unlike the cache loop, this one has no null check on labelList or on the
			// entries.
			for (CachedPaperItem paper : folderPosList)
				activity.labelList.add(paper.getTitle());
		}
	}

	final NQ17_DoQuesRecordActivity activity;
}
