/*
 * Handler that starts the first playback when the activity's delayed message arrives, choosing the
 * url from the launch mode.
 */
package com.example.examda.module.newVideo.activity;

import android.os.Handler;
import android.os.Message;

class StartPlayHandler extends Handler {

	final NVD01_VideoActivity activity;

	StartPlayHandler(NVD01_VideoActivity a) {
		activity = a;

	}

	@Override
	public void handleMessage(Message msg) {
		// For a class detail it tries getGaoQingUrl, then getLiuchangUrl, then getChaoqingUrl, and
		// records the matching quality index 1, 0 or 2; if all three are empty, nothing plays.
		if (activity.type == 2) {
			if (!activity.classDetail.getGaoQingUrl().equals("")) {
				activity.selectedQuality = 1;
				activity.player.playUrl(activity.classDetail.getGaoQingUrl());
			} else if (!activity.classDetail.getLiuchangUrl().equals("")) {
				activity.selectedQuality = 0;
				activity.player.playUrl(activity.classDetail.getLiuchangUrl());
			} else if (!activity.classDetail.getChaoqingUrl().equals("")) {
				activity.selectedQuality = 2;
				activity.player.playUrl(activity.classDetail.getChaoqingUrl());
			}
		} else {
			activity.player.playUrl(activity.getIntent().getStringExtra("url"));
		}
	}

}
