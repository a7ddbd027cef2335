/*
 * Handles the two paper detail buttons. They differ only in the viewType they set, 1 for content
 * and 2 for answers, and the matching type passed to loadPaperNet or loadExamPaper. An offline
 * paper opens directly from pendingMd5, or from paperUrl when no md5 was found. Otherwise login is
 * required and paperMode picks the source. Mode 1 downloads through loadPaperNet and sets
 * isMyPaper. Modes 0 and 2 reuse a known paperUrl or else request one. Any other mode always
 * requests.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class PaperModeClickListener implements View.OnClickListener {

	final NQ08_ExamPaperDetailActivity activity;

	PaperModeClickListener(NQ08_ExamPaperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exam_detail_that_btn_repeat_practice:
            // Set before the login check, so viewType stays changed even when the login screen is
            // shown.
            activity.viewType = 1;
			// 查看试卷内容
            if (activity.isLocal) {
				// 已离线
                if (!TextUtils.isEmpty(activity.pendingMd5)) {
                    activity.startExam(activity.pendingMd5, false);
				} else {
                    activity.startExam(activity.paperUrl, false);
				}
			} else {
				// 未离线
				if (activity.appSession.needLogin(activity.hostActivity)) {
                    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
					return;
				}
                if (activity.paperMode == 1) {
                    activity.isMyPaper = true;
                    activity.loadPaperNet(activity.paperId, activity.paperUrl, 1);  // 下载试卷
                } else if (activity.paperMode == 0 || activity.paperMode == 2) {
                    if (TextUtils.isEmpty(activity.paperUrl)) {
                        activity.loadExamPaper(0, 1);
					} else {
                        activity.startExam(activity.paperUrl, false);
					}
				} else {
                    activity.loadExamPaper(0, 1);
				}
			}
			break;
		case R.id.exam_detail_that_btn_examrepare:
            // Same flow as the content button, but it records viewType 2 and passes 2 as the
            // request type.
            activity.viewType = 2;
			// 查看试卷答案
            if (activity.isLocal) {
				// 已离线
                if (!TextUtils.isEmpty(activity.pendingMd5)) {
                    activity.startExam(activity.pendingMd5, false);
				} else {
                    activity.startExam(activity.paperUrl, false);
				}
			} else {
				// 未离线
				if (activity.appSession.needLogin(activity.hostActivity)) {
                    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
					return;
				}
                if (activity.paperMode == 1) {
                    activity.isMyPaper = true;
                    activity.loadPaperNet(activity.paperId, activity.paperUrl, 2); // 下载试卷
                } else if (activity.paperMode == 0 || activity.paperMode == 2) {
                    if (TextUtils.isEmpty(activity.paperUrl)) {
                        activity.loadExamPaper(0, 2);
					} else {
                        activity.startExam(activity.paperUrl, false);
					}
				} else {
                    activity.loadExamPaper(0, 2);
				}
			}
			break;
		default:
			break;
		}
	}
}
