/*
 * Handles a tap on an episode row by playing its url through the activity's player, and skips the
 * call when that url already equals the activity's current url.
 */
package com.example.examda.module.newVideo.activity;

import android.view.View;

import com.example.examda.module.newVideo.entitys.VideoEntity;

class EntityClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;

	EntityClickListener(VideoListAdapter p, VideoEntity e) {
		adapter = p;
		entity = e;
	}

	private final VideoEntity entity;

	@Override
	public void onClick(View v) {
		if (!entity.getUrl().equals(adapter.activity.url)) {
			adapter.activity.player.playUrl(entity.getUrl());
		}
	}

}
