/*
 * Hosts video playback. onCreate reads the launch mode and its data from the intent, builds a
 * frame that fills its parent for the player, and posts a delayed message that starts the first
 * video. VideoPlayerCallback, the list adapter, the listeners and StartPlayHandler all read and
 * write this activity's package-private fields. Chief among them is url, the address last reported
 * by the player, which decides which episode row is highlighted. The episode list is built only
 * when the player hands over its ExpandableListView, and lifecycle callbacks are forwarded to the
 * player.
 */
package com.example.examda.module.newVideo.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.example.examda.activity.BaseActivity;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newVideo.entitys.VideoEntity;
import com.example.examda.module.newVideo.player.VideoController;
import com.example.examda.module.newlesson.entity.ClassDetail;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.init.VLCInstance;

public class NVD01_VideoActivity extends BaseActivity {

	VideoController player;
	List<VideoEntity> entities = new ArrayList<VideoEntity>();
	ClassDetail classDetail;
	int type = 0;// 0: single url from the intent, 1: episode list, 2: class detail with quality options
	int selectedQuality;
	ExpandableListView listView;
	VideoListAdapter adapter;
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passes the session's getAnwSetting value to VLCInstance before the player below is
		// built.
		VLCInstance.setAnw(UserSession.getInstance(this).getAnwSetting());
		
		FrameLayout rootView = new FrameLayout(hostActivity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(rootView);

		type = getIntent().getIntExtra("type", 0);
		if (type == 1) {
			entities = (List<VideoEntity>) getIntent().getSerializableExtra(
					"data");
		} else if (type == 2) {
			classDetail = (ClassDetail) getIntent().getSerializableExtra("data");
		}

		player = new VideoPlayerCallback(this, hostActivity, rootView);
		player.setProgressShown(true);
		// StartPlayHandler chooses and plays the first url about 100 ms later, after onCreate has
		// returned.
		new StartPlayHandler(this).sendEmptyMessageDelayed(1, 100);
	}

	protected void setupListView(ExpandableListView list) {
		listView = list;
		adapter = new VideoListAdapter(this);
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		adapter.expandAll();
	}

	/**
	 * Searches the groups in order and returns the first child whose url equals the current url,
	 * or null when no child matches.
	 */
	final VideoEntity findCurrentEntity() {
		for (VideoEntity group : entities) {
			for (VideoEntity child : group.getData()) {
				if (url.equals(child.getUrl())) {
					return child;
				}
			}
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		// The player may consume the back press, in which case the activity stays open.
		if (player.handleBack()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		player.startAutoHideTimer();
		super.onResume();
	}

	@Override
	protected void onPause() {
		player.stopPlayback();
		player.setProgressShown(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		player.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
}
