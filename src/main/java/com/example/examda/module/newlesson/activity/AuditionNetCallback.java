/*
 * onStart and onFinish mark isPending and show and dismiss the loading dialog around each request.
 * doRequest and onSuccess both read the current task type from networkManager, so one request
 * takes a single branch from start to end. A failure only shows the returned text in a toast.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.ClassDetail;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.Serializable;
import java.util.List;

/**
 * Task 4 (no single class chosen) loads the study centres and lets the user pick a class in the
 * course dialog (result 6550); tasks 1 and 3 load the free lessons of the chosen class. While a
 * request runs, isPending keeps onResume from starting another.
 */
class AuditionNetCallback extends NetworkCallback {
	final NL02_LessonAuditionActivity activity;

	AuditionNetCallback(NL02_LessonAuditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.isPending = true;
		// onFinish dismisses this dialog, so it relies on onStart having run first.
		activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.progress_loading_text, false);
	}

	@Override
	public void onFinish() {
		activity.isPending = false;
		activity.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		MyClassApi api = new MyClassApi();
		// Any type other than 4 loads the class detail.
		if (activity.networkManager.getTaskType() == 4) {
			return api.getStudyPopup(activity.hostActivity, activity.bzNum, activity.fsClassId, activity.childCid, activity.cityId);
		}
		return api.getClassDetail(activity.hostActivity, activity.myClassId, activity.teacherId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		if (activity.networkManager.getTaskType() == 4) {
			List<Object> studyList = (List<Object>) msg.obj;
			// A null or empty list shows the tip, and the dialog is not opened.
			if (studyList == null || studyList.isEmpty()) {
				activity.showTipToast();
				return;
			}
			Intent intent = new Intent(activity.hostActivity, NL_DialogActivity.class);
			intent.putExtra("typeFlag", 1);
			intent.putExtra("studylist", (Serializable) studyList);
			intent.putExtra("cityId", activity.cityId);
			intent.putExtra("myClassId", activity.myClassId);
			intent.putExtra("selBzNum", activity.selBzNum);
			intent.putExtra("teacherId", activity.teacherId);
			// The activity handles result 6550 when the dialog returns.
			activity.startActivityForResult(intent, 6550);
		} else {
			ClassDetail detail = (ClassDetail) msg.obj;
			// An empty chapter list also clears what the list showed before.
			if (detail == null || detail.getDatas().isEmpty()) {
				activity.adapter.setChapters(null);
				activity.showTipToast();
			} else {
				activity.adapter.setChapters(detail.getDatas());
				// Every chapter is expanded after setChapters, so all lessons show; getGroupCount
				// already counts the new chapters.
				for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
					activity.listView.expandGroup(i);
				}
			}
		}
	}

	@Override
	public void onFailure(Message msg) {
		// msg.obj is taken to be the error text.
		ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
	}
}
