/*
 * Hosts two embedded child activities as tabs: applied courses and auditions. The tab the user
 * picks in a radio group swaps the child's decor view into the tab container. The fromType extra
 * changes the screen in three places: value 3 gives a different title colour scheme, a share icon
 * with no action and touch disabled, and the extra is also passed on to each child activity. A
 * context-ready event 2 closes the screen for a user who is not logged in, except in mode 3.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.view.ToastUtil;

public class NL04_MyCourseListActivity extends BaseActivityGroup {

	int currentTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_course);

		// Any fromType other than 3 gets the red-orange title and the more icon. Mode 3 gets a
		// white title and a share icon whose click listener is cleared.
		if (getIntent().getIntExtra("fromType", 0) != 3) {
			showTitle(getString(R.string.own_course),
					R.color.colorPrimary_red_orange, R.color.titlebar_red);
			showIconBar(R.drawable.common_icon_more);
		} else {
			showTitle(getString(R.string.own_course),
					R.color.colorPrimary_red, R.color.white_ffffff);
			setTouchEnabled(false);

			ImageButton btn = (ImageButton) findViewById(R.id.btn_right);
			btn.setVisibility(View.VISIBLE);
			int p = (int) getResources().getDimension(R.dimen.dp_12);
			btn.setPadding(p, p, p, p);
			btn.setImageResource(R.drawable.app_icon_share);
			btn.setOnClickListener(null);
		}

		setImageButton(
				new ShareClickListener(this),
				getIntent().getIntExtra("fromType", 0) != 3 ? R.drawable.common_shape_titlebar_btn
						: R.drawable.title_shapebackground);

		findViewById(R.id.reload_layout).setVisibility(View.VISIBLE);

		initTabs();
	}

	public void initTabs() {
		findViewById(R.id.reload_layout).setOnClickListener(
				new ReloadClickListener(this));
		// The starting tab comes from the "tabid" extra and falls back to the all-courses radio
		// button.
		selectedTabId = getIntent().getIntExtra("tabid", R.id.radio_allcourse);
		((RadioButton) findViewById(R.id.radio_allcourse))
				.setText(getString(R.string.tab_course));
		((RadioButton) findViewById(R.id.radio_myattention))
				.setText(getString(R.string.tab_audition));
		tabContainer = (ViewGroup) findViewById(R.id.course_tabs);
		((RadioGroup) findViewById(R.id.tab_menu))
				.setOnCheckedChangeListener(new CourseTabCheckListener(this));
		selectTab(selectedTabId);
	}

	/**
	 * Checking the radio button is followed by replacing the container's only child with the
	 * chosen activity's decor view.
	 */
	void selectTab(int id) {
		((RadioButton) findViewById(id)).setChecked(true);
		tabContainer.removeAllViews();
		tabContainer.addView(createTabView(id));
	}

	/**
	 * Maps a radio button id to its child activity and sets currentTab to 0 or 1. The embedded
	 * activity is keyed by the id written as text, so each tab reuses its own instance.
	 */
	private View createTabView(int id) {
		Intent it = null;
		switch (id) {
		case R.id.radio_allcourse:
			currentTab = 0;
			it = new Intent(hostActivity, NL05_AppliedCourseActivity.class);
			break;
		case R.id.radio_myattention:
			currentTab = 1;
			it = new Intent(hostActivity, NL06_AuditionListActivity.class);
			break;
		}
		View decorView = null;
		try {
			it.putExtra("fromType", getIntent().getIntExtra("fromType", 0));
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.setExtrasClassLoader(hostActivity.getClassLoader());

			decorView = getLocalActivityManager().startActivity(id + "", it).getDecorView();
		} catch (RuntimeException e) {
			// If starting the embedded activity throws, that keyed instance is destroyed and the
			// whole creation is tried again from scratch.
			getLocalActivityManager().destroyActivity(id + "", true);
			return createTabView(id);
		}
		return decorView;
	}

	@Override
	protected void onContextReady(Context activity, int event) {
		switch (event) {
		case 2:
			// In mode 3 this screen stays open even without a login; in any other mode, event 2
			// with no login shows a toast and finishes the screen.
			if (getIntent().getIntExtra("fromType", 0) != 3) {
				if (appSession.isNotLoggedIn(hostActivity)) {
					ToastUtil
							.showToastById(hostActivity, R.string.own_no_login);
					finish();
				}
			}
			break;
		}
	}

	private ViewGroup tabContainer;

	private int selectedTabId = R.id.radio_allcourse;

}
