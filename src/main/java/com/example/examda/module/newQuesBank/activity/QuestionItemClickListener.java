/*
 * Handler for a row's main click area, branching on the activity's isDownload mode. Outside
 * download mode it opens NQ08_ExamPaperDetailActivity for the paper much as the detail button
 * does, and also passes the activity's flag. In download mode it stops papers already downloaded
 * and sends users who need to log in to the login screen. Otherwise it queues the paper with
 * adapter.selectPaper, either directly, after a points dialog, or followed by message 5.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheSync;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DownloadPointsDialogs;

class QuestionItemClickListener implements View.OnClickListener {

	final QuestionListAdapter adapter;

	private final int position;

	private final PaperEntity item;

	private final String paperName;

	private final ViewHolder holder;

	QuestionItemClickListener(QuestionListAdapter questionListAdapter,
			int position, PaperEntity item, String paperName, ViewHolder holder) {
		this.adapter = questionListAdapter;
		this.position = position;
		this.item = item;
		this.paperName = paperName;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Stores the row's download point cost on the activity for the dialog, or 0 when items is
		// null or the position is past its end. Example: position 3 in a 3-item list gives 0.
		adapter.activity.downloadPoints = (this.adapter.items == null ? 0
				: (this.position >= this.adapter.items.size() ? 0
						: adapter.items.get(this.position)
								.getDownloadIntegral()));

		if (!adapter.activity.isDownload) {
			adapter.activity.needResume = true;
			Intent intent = new Intent(adapter.activity.hostActivity,
					NQ08_ExamPaperDetailActivity.class);
			intent.putExtra("paperId", this.item.getPaperId());

			if (adapter.activity.isSpecial) {
				intent.putExtra("examFlag",
						ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE);
			} else {
				intent.putExtra("examFlag",
						ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);
			}

			String classId = adapter.activity.appSession
					.getCurrentMarks(CrashApplication.getInstance()).getClassId();

			intent.putExtra("classId", classId);
			intent.putExtra("flag", adapter.activity.flag);
			intent.putExtra("completeTF", this.item.getPaperStatus());
			intent.putExtra("paperStatus", this.item.getPaperStatus());
			intent.putExtra("paperMode", this.item.getPaperMode());
			intent.putExtra("classifyId", this.item.getClassifyId());

			if ((adapter.activity.downloadedPaperIds != null)
					&& (adapter.activity.downloadedPaperIds
							.contains(this.item.getPaperId()))) {
				OfflineCacheSync.getInstance(adapter.activity.hostActivity).cachePaperDetail(
						adapter.activity.hostActivity, classId,
						this.item.getPaperId());
				intent.putExtra("isloc", true);
			}

			intent.putExtra("md5", this.item.getMd5());
			adapter.activity.startActivity(intent);
		} else {
			// A null downloadedPaperIds is handled like an already-downloaded paper, so only the
			// toast appears.
			if ((adapter.activity.downloadedPaperIds == null)
					|| (adapter.activity.downloadedPaperIds
							.contains(this.paperName))) {
				ToastUtil.showToast(adapter.activity.hostActivity,
						adapter.activity.getString(
								R.string.qb_prompt_tst_already_download));
			} else {
				// When needLogin is true, only NO01_UserLoginActivity is opened and nothing is
				// queued.
				if (adapter.activity.appSession.needLogin(adapter.activity.hostActivity)) {
					Intent loginIntent = new Intent(adapter.activity.hostActivity,
							NO01_UserLoginActivity.class);
					adapter.activity.startActivity(loginIntent);
				} else {
					// A row whose progress is already 100 gets the same toast and nothing more.
					if ((adapter.items != null)
							&& (this.position < adapter.items.size())
							&& (adapter.items.get(this.position)
									.getDownloadProgress() == 100)) {
						ToastUtil.showToast(adapter.activity.hostActivity,
								adapter.activity.getString(
										R.string.qb_prompt_tst_already_download));
						return;
					}
					// The click does nothing in exactly one case: the row is in range, its
					// progress is above 0 and the activity is loadingMore.
					if ((adapter.items == null)
							|| (this.position >= adapter.items.size())
							|| (adapter.items.get(this.position)
									.getDownloadProgress() <= 0)
							|| (!adapter.activity.loadingMore)) {
						// The first path is for an in-range row while not loadingMore. The else
						// path covers a null list, an out-of-range position, or loadingMore with
						// progress at or below 0.
						if ((adapter.items != null)
								&& (this.position < adapter.items.size())
								&& (!adapter.activity.loadingMore)) {
							// With the points confirmation switched off, the download is queued
							// and started at once with message 5.
							if ((UserSession.getInstance(adapter.activity.hostActivity)
									.isSkipPointsConfirm())) {
								adapter.selectPaper(this.holder, this.paperName,
										this.position, this.item);
								adapter.activity.httpRequest.load(5,
										adapter.activity.mockExamTaskCallback);
							} else {
								// With an empty queue, the user is first asked to confirm the point
								// cost; otherwise the paper is just added to the queue.
								if (adapter.activity.downloadIds.size() == 0) {
									// The listener passed to the dialog queues the paper and
									// issues message 5 when clicked.
									DownloadPointsDialogs
											.showDownloadPointsDialog(
													adapter.activity.hostActivity,
													new RetryDownloadClickListener(
															this, this.holder,
															this.paperName,
															this.position,
															this.item),
													adapter.activity.downloadPoints);
								} else {
									adapter.selectPaper(this.holder,
											this.paperName, this.position,
											this.item);
								}
							}
						} else {
							if ((UserSession.getInstance(adapter.activity.hostActivity)
									.isSkipPointsConfirm())) {
								// The size is read before selectPaper adds this paper, so message
								// 5 is issued only by the click that fills an empty queue.
								// Example: size 0 before the click gives load(5); size 2 gives
								// none.
								boolean wasEmpty = adapter.activity.downloadIds.size() == 0;
								adapter.selectPaper(this.holder, this.paperName,
										this.position, this.item);
								if (wasEmpty)
									adapter.activity.httpRequest.load(5,
											adapter.activity.mockExamTaskCallback);
							} else {
								// The dialog appears only for an empty queue that does not already
								// hold this paper; in every other case the paper is queued without
								// asking.
								if ((!adapter.activity.downloadIds
										.contains(this.paperName))
										&& (adapter.activity.downloadIds.size() == 0))
									DownloadPointsDialogs
											.showDownloadPointsDialog(
													adapter.activity.hostActivity,
													new ConfirmDownloadClickListener(
															this, this.holder,
															this.paperName,
															this.position,
															this.item),
													adapter.activity.downloadPoints);
								else {
									adapter.selectPaper(this.holder,
											this.paperName, this.position,
											this.item);
								}
							}
						}
					}
				}
			}
		}
	}

}
