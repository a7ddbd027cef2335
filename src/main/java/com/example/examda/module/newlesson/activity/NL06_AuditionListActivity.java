/*
 * Lists audition lessons in an expandable list with a pinned group header, filled through the
 * shared network manager: request 1 on creation and request 2 for refreshes. A refresh runs when a
 * logged-in user comes back to a stopped screen, and on resume whenever the session's needRefresh
 * flag is set. If the progress overlay is still showing on resume, the list is rebuilt from
 * scratch.
 */
package com.example.examda.module.newlesson.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

public class NL06_AuditionListActivity extends BaseActivity {

	PinnedHeaderExpandableListView listView;
	AuditionListAdapter adapter;

	/**
	 * One callback instance serves both the first load and every refresh.
	 */
	NetworkCallback networkCallback = new AuditionListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audition_list);
		loadAuditions();
	}

	@SuppressLint("NewApi")
	private void loadAuditions() {

		listView = (PinnedHeaderExpandableListView) findViewById(R.id.elv);
		listView.setHeaderView(getLayoutInflater().inflate(
				R.layout.view_cousechapter_header, listView, false));
		listView.setGroupIndicator(null);
		adapter = new AuditionListAdapter(this, hostActivity);
		listView.setAdapter(adapter);
		networkManager.execute(1, networkCallback);
	}

	static HorizontalScrollView scrollView = null;

	LoadingDialog dialog;

	@Override
	protected void onRestart() {
		// A restart only reloads for a logged-in user, and the request is sent before the
		// superclass handles the restart.
		if (!appSession.isNotLoggedIn(hostActivity))
			networkManager.execute(2, networkCallback);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the shared flag here means any other list screen resuming later will not also
		// refresh for the same change.
		if (appSession.needRefresh) {
			networkManager.execute(2, networkCallback);
			appSession.needRefresh = false;
		} else {
			View progressFrameLayout = findViewById(R.id.progressFrameLayout);
			// The overlay still showing means loading never completed, so the adapter and list are
			// set up again and request 1 is resent.
			if (progressFrameLayout.getVisibility() == View.VISIBLE) {
				loadAuditions();
			}
		}
	}

}
