/*
 * Fetches the current class's adverts, takes the first advert's URL as the activity's shareLink
 * and then, if asked, starts sharing. The class id comes from the session's current marks.
 * Failures are ignored, so shareLink keeps its earlier value.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.Advert;
import com.example.examda.entitys.VipInfo;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 班级广告回调  */
class ClassInfoHandler extends NetworkCallback {
	final NQ_BaseActivity activity;
	private final boolean refreshAfterLoad;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 班级广告回调 */
	ClassInfoHandler(NQ_BaseActivity activity, boolean refreshAfterLoad) {
		this.activity = activity;
		this.refreshAfterLoad = refreshAfterLoad;
	}



	// NETWORK ***************************************************************************************** NETWORK

	/**
	 * 请求班级广告 */
	@Override
	public Message doRequest() {
		AccountApi api = new AccountApi();
		// The class id is read when the request runs, so it follows whatever class the session
		// holds at that moment.
		return api.getClassAdverts(activity.hostActivity, activity.appSession.getCurrentMarks(CrashApplication.getInstance()).getClassId(), 4);
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 加载失败 */
	@Override
	public void onFailure(Message msg) {

	}

	/**
	 * 数据处理 */
	@Override
	public void onSuccess(Message msg) {
		// Only a reply whose arg2 is 10006 and whose obj is a VipInfo is used; anything else is
		// dropped.
		if (msg.arg2 == 10006)
			if (msg.obj instanceof VipInfo) {
				VipInfo vipInfo = null;
				vipInfo = (VipInfo) msg.obj;

				List<Advert> result = null;
				if (vipInfo != null)
					result = vipInfo.getAdverts();
				// Only the first advert is used; an empty list leaves shareLink as it was.
				if (result != null && result.size() > 0) {
					Advert advert = result.get(0);
					activity.shareLink = advert.getUrl();
				}
				// shareExam runs whenever refreshAfterLoad is set, even when no advert replaced
				// shareLink.
				if (refreshAfterLoad)
					activity.shareExam();
			}
	}
}
