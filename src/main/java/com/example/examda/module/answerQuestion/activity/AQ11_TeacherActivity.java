/*
 * Teacher version of the two-tab screen, embedding AQ01_TeacherAnswerActivity windows keyed by the
 * radio button id, with "ISLEFT" true for the first tab and false for the second. onCreate also
 * installs a filter image button backed by TeacherClickListener. sendFilterBroadcast passes a
 * filter string to any receiver of the "android.intent.action.test" action. Tabs switch through
 * showTab, which clears tabContainer and inserts the view built by createTabView.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.view.ToastUtil;

/**
 * 老师回答问题
 * 
 */
public class AQ11_TeacherActivity extends BaseActivityGroup {

	private ViewGroup tabContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq01_answer);
		showTitle(getString(R.string.aq_teacherans), R.color.c_00b51a,
				R.color.c_ffffff);
		showIconBar(R.drawable.icon_camera);
		// The filter button's listener receives this activity, so it can call sendFilterBroadcast
		// or showTab on it.
		setImageButton(new TeacherClickListener(this),R.drawable.icon_filter);
		initViews();
	}

	/**
	 * The filter text travels under the "filt" key, so a receiver must read that same key.
	 */
	public void sendFilterBroadcast(String filter) {
		Intent intent = new Intent();
		intent.putExtra("filt", filter);
		intent.setAction("android.intent.action.test");
		sendBroadcast(intent);
	}

	@Override
	protected void onContextReady(Context context, int action) {
		switch (action) {
		case 2:
			// For action 2 the screen shows a prompt and closes when the session's shouldExit
			// check holds.
			if (appSession.shouldExit(hostActivity)) {
				ToastUtil.showToastById(hostActivity,R.string.prompt_check_data);
				finish();
			}
			break;
		}
	}

	public void initViews() {
		tabContainer = (ViewGroup) findViewById(R.id.aq_tab_container);

		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.aq_radio_group);
		tabGroup.setOnCheckedChangeListener(new TeacherRadioListener(this));
		// showTab needs tabContainer, which is assigned a few lines above; the tab labels are set
		// only after the first tab is already shown.
		showTab(R.id.aq_tab_first);
		((RadioButton) findViewById(R.id.aq_tab_first)).setText(getResources()
				.getString(R.string.aq_all));
		((RadioButton) findViewById(R.id.aq_tab_second))
				.setText(getResources().getString(R.string.aq_my_reply));
	}

	void showTab(int id) {
		((RadioButton) findViewById(id)).setChecked(true);
		tabContainer.removeAllViews();
		tabContainer.addView(createTabView(id));
	}

	/**
	 * Builds the tab's content by starting the teacher list activity inside this group and taking
	 * its decor view.
	 */
	private View createTabView(int id) {
		View view = null;
		Intent intent = new Intent(hostActivity,
				AQ01_TeacherAnswerActivity.class);
		switch (id) {
		case R.id.aq_tab_first:
			intent.putExtra("ISLEFT", true);
			break;
		case R.id.aq_tab_second:
			intent.putExtra("ISLEFT", false);
			break;
		default:
			break;
		}
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window window = getLocalActivityManager().startActivity(
					new StringBuilder().append(id).toString(), intent);
			view = window.getDecorView();
		} catch (RuntimeException e) {
			// On a RuntimeException the embedded activity under this key is destroyed and the
			// build is tried again by a recursive call.
			getLocalActivityManager().destroyActivity(
					new StringBuilder().append(id).toString(), true);
			view = createTabView(id);
		}

		return view;
	}
}
