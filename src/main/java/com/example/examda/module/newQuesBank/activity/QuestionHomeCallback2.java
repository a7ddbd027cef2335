/*
 * Loads advertisements for the current class and shows or hides the home screen banner to match.
 * doRequest fetches them for the class id held in the session. onSuccess stores the returned list
 * on the activity and builds banner pages only when the list has entries. onFinish sets the
 * activity's firstLoad flag, and onFailure changes nothing on screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.VipInfo;
import com.bravoza.library.methods.networking.NetworkCallback;

class QuestionHomeCallback2 extends NetworkCallback {
	final NQ01_QuestionHomeActivity activity;
	
	QuestionHomeCallback2(NQ01_QuestionHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		activity.firstLoad = true;
	}
	
	@Override
	public void onFailure(Message msg) {
	}
	
	@Override
	public void onSuccess(Message msg) {
		// The main panel and the pager are always shown or hidden together.
		RelativeLayout mainLayout = (RelativeLayout) activity.findViewById(R.id.question_home_main_panel);
		VipInfo info = (VipInfo) msg.obj;
		// A null info gives a null list, which hides the banner below.
		activity.bannerItems = info != null ? info.getAdvertisements() : null;
		// 判断有无广告显示
		if (activity.bannerItems == null || activity.bannerItems.size() <= 0) {
			activity.bannerPager.setVisibility(View.GONE);
			mainLayout.setVisibility(View.GONE);
		} else {
			activity.bannerPager.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.VISIBLE);
			// This is called only after bannerItems has been assigned and holds at least one
			// entry.
			activity.buildBannerPages();
		}
	}
	
	@Override
	public Message doRequest() {
		String classId = activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
		Message msg = new AccountApi().fetchAdvertisements(
				activity.hostActivity, classId, 1);
		return msg;
	}
	
}
