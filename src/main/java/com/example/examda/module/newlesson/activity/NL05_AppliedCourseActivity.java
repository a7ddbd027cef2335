/*
 * Lists the user's applied courses in an expandable list with a pinned group header, filled by
 * request 1 through the shared network manager. A refresh button and a login-text link get their
 * own listeners. On resume, the shared needRefresh flag triggers request 2. If no refresh is
 * needed but the progress overlay is still visible, the whole list setup runs again.
 */
package com.example.examda.module.newlesson.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

public class NL05_AppliedCourseActivity extends BaseActivity {

	PinnedHeaderExpandableListView listView;
	AppliedCourseAdapter adapter;

	NetworkCallback networkCallback = new AppliedCourseTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_own_test);
		loadCourses();
	}

	@SuppressLint("NewApi")
	private void loadCourses() {
		AnimationButton btnRefresh = (AnimationButton) findViewById(R.id.btn_refresh);
		// The refresh button's corner radius is half of the guide moving range dimension.
		btnRefresh.setRectAdius(getResources().getDimension(R.dimen.guide_moving_range) / 2);
		findViewById(R.id.btn_refresh).setOnClickListener(
				new RetryClickListener(this));
		findViewById(R.id.tv_login).setOnClickListener(
				new CourseRuleWebClickListener(this));
		listView = (PinnedHeaderExpandableListView) findViewById(R.id.elv);
		listView.setHeaderView(getLayoutInflater().inflate(
				R.layout.view_cousechapter_header, listView, false));
		listView.setGroupIndicator(null);
		adapter = new AppliedCourseAdapter(this, hostActivity);
		listView.setAdapter(adapter);
		// Request 1 is the first load; onResume uses request 2 for a refresh.
		networkManager.execute(1, networkCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag lives in the shared session and is cleared here after use, so only the first
		// screen to resume after it is set makes the refresh request.
		if (appSession.needRefresh) {
			networkManager.execute(2, networkCallback);
			appSession.needRefresh = false;
		} else {
			View progressFrameLayout = findViewById(R.id.progressFrameLayout);
			// A still-visible progress overlay means the list never finished loading, so the
			// adapter and list are rebuilt and request 1 is sent again.
			if (progressFrameLayout.getVisibility() == View.VISIBLE) {
				loadCourses();
			}
		}
	}
}
