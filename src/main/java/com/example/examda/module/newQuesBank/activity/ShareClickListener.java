/*
 * Shares the current ranking. It appends class id, rank type, user id and area as query parameters
 * to ApiConfig's share URL, sets two session fields, and opens the default share dialog with fixed
 * title and content strings and a fixed image link.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity03 activity;
	
	ShareClickListener(NQ15_RankingListActivity03 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		String classId = activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
		//用户Id 未登录为空
		String uid = "";
		// For a logged-out user uid stays empty, so the link carries a uid parameter with no
		// value.
		if (!activity.appSession.isNotLoggedIn(activity.hostActivity)) {
			uid = activity.appSession.getUser(activity.hostActivity).getUid();
		}
		String url = new ApiConfig().urlShareRanking;
		url += ("?classId=" + classId + "&type=" + 
		activity.rankType + "&uid=" + uid + "&area=" + activity.areaId);
		String title = activity.getString(R.string.share_ranking_title);
		String content = activity.getString(R.string.share_ranking_content);
		
		activity.appSession.name = "0";
		activity.appSession.imageUrl = "分享排行榜";
		
		ShareHelper shareHelper = new ShareHelper();
		// The dialog is shown on the static instance of NQ15_RankingListActivity01, not on this
		// activity.
		shareHelper.showShareDialogDefault(NQ15_RankingListActivity01.instance, title, 
				content, url, "http://img.example/2015-12/14/14500748777061.png");
	}
}
