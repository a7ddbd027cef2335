/*
 * Hosts a two-tab e-book screen whose tab bodies are EB02_EBookListActivity instances run embedded
 * through the local activity manager. onCreate picks the first tab from the launching intent's
 * "id" extra, or else the e-book tab, and only then attaches the radio-group listener. selectTab
 * checks the radio button, clears the content area and inserts the embedded activity's decor view.
 * On restart the shared appSession.needRefresh flag switches to the recommended tab once, and each
 * resume pulses the buy button.
 */
package com.example.examda.module.eBook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.view.ToastUtil;

/**
 * 我的电子书Activity
 * 
 */
public class EB01_EBookActivity extends BaseActivityGroup {

	/**
	 * Holds only the current tab's view; selectTab empties it before each insert.
	 */
	private ViewGroup tabContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_tab);
		showIconBar(R.drawable.nav_ad_bg);
		findViewById(R.id.btn_buy).setOnClickListener(
				new LoginOrPayClickListener(this));
		tabContainer = (ViewGroup) findViewById(R.id.tab_content);
		// This runs before the change listener is attached below, so this first setChecked does
		// not reach CheckChangedListener.
		if (!selectTabFromIntent()) {
			selectTab(R.id.tab_ebook);
		}
		RadioGroup group = (RadioGroup) findViewById(R.id.book_tabs);
		group.setOnCheckedChangeListener(new CheckChangedListener(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (appSession.needRefresh) {
			selectTab(R.id.tab_recommended);
			// Clearing the flag straight away means the switch happens once each time the flag is
			// set.
			appSession.needRefresh = false;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Two 100 ms scales around the button's centre: 1 to 1.1 from 0 ms, then 1.1 back to 1
		// from 100 ms, so the pulse lasts 200 ms and ends at normal size.
		AnimationSet animatSetEnd = new AnimationSet(false);
		animatSetEnd.setFillAfter(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(100);
		scaleAnimation.setStartOffset(0);
		scaleAnimation.setFillAfter(true);
		animatSetEnd.addAnimation(scaleAnimation);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(100);
		scaleAnimation2.setStartOffset(100);
		scaleAnimation2.setFillAfter(true);
		animatSetEnd.addAnimation(scaleAnimation2);

		findViewById(R.id.btn_buy).startAnimation(animatSetEnd);
	}

	@Override
	protected void onContextReady(Context context, int requestCode) {
		switch (requestCode) {
		case 2:
			// For request 2 the screen shows a toast and closes when the session has no member
			// info.
			if (appSession.isMemberInfoEmpty(hostActivity)) {
				ToastUtil.showToastById(hostActivity, R.string.buy_tip_already_logged_in);
				finish();
			}
			break;
		}
	}

	void selectTab(int id) {
		RadioButton radio = (RadioButton) findViewById(id);
		radio.setChecked(true);

		tabContainer.removeAllViews();

		View view = createTabWindow(id);

		tabContainer.addView(view);
	}

	private View createTabWindow(int id) {
		View result;
		// tab_ebook passes type 0 and tab_recommended passes type 1; any other id starts the list
		// with no "type" extra.
		Intent intent = new Intent(hostActivity, EB02_EBookListActivity.class);
		switch (id) {
		case R.id.tab_ebook:
			intent.putExtra("type", 0);
			break;
		case R.id.tab_recommended:
			intent.putExtra("type", 1);
			break;
		}
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Embedded activities are keyed by the tab id as text. If starting one throws, the
			// activity under that key is destroyed and the method calls itself to start it again.
			result = getLocalActivityManager()
					.startActivity(String.valueOf(id), intent).getDecorView();
		} catch (RuntimeException e) {
			getLocalActivityManager().destroyActivity(String.valueOf(id), true);
			result = createTabWindow(id);
		}
		return result;
	}

	private boolean selectTabFromIntent() {
		boolean result = true;
		// The default 1 is never used because the extra's presence is checked first; returning
		// false lets onCreate fall back to the e-book tab.
		if (getIntent() != null && getIntent().hasExtra("id")) {
			selectTab(getIntent().getIntExtra("id", 1));
		} else {
			result = false;
		}
		return result;
	}

}
