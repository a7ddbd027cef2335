/*
 * Shows the lesson home page in a web view under a title bar carrying the selected class name,
 * share, more and message buttons. The more button pulses each time the screen resumes or a
 * context event 2 arrives. The title is rebuilt, and the page reset, when the class label or
 * session area no longer matches what was last shown. Mode fromType 3 swaps the back button for an
 * inert share icon. A static field holds the live instance from creation until destruction.
 */
package com.example.examda.module.newlesson.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newlesson.web.WebViewLoader;
import com.bravoza.library.view.webView.ProgressWebView;

public class NL08_LessonHomeActivity extends BaseActivity {
	public static NL08_LessonHomeActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lesson_home);
		instance = this;
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btn_left);
		// Outside mode 3 the left button is a back button with extra left padding. In mode 3 it
		// shows a share icon with no click action and touch is disabled.
		if (getIntent().getIntExtra("fromType", 0) != 3) {
			// 设置左侧返回按钮
			int p = (int) getResources().getDimension(R.dimen.dp_6);
			btnLeft.setPadding(2 * p, p, 0, p);
			btnLeft.setImageResource(R.drawable.common_return);
			btnLeft.setOnClickListener(new BackButtonListener(this));
		} else {
			setTouchEnabled(false);
			int p = (int) getResources().getDimension(R.dimen.dp_12);
			btnLeft.setPadding(p, p, p, p);
			btnLeft.setImageResource(R.drawable.app_icon_share);
			btnLeft.setOnClickListener(null);
			// Here the icon does nothing, so its word 返回 is hidden.
			findViewById(R.id.lesson_home_back_word).setVisibility(View.GONE);
		}
		webHelper = new LessonHomeWebClient(this, hostActivity,
				(ProgressWebView) findViewById(R.id.common_webview));
	}

	private WebViewLoader webHelper;

	@SuppressLint("SetJavaScriptEnabled")
	final void refreshTitle() {
		findViewById(R.id.title_right_layout).setVisibility(View.VISIBLE);
		// 地方切换图标
		Drawable tip = getResources().getDrawable(
				R.drawable.change_btn_more_arrow);
		if (tip != null) {
			// 设置底框值
			tip.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dp_17), (int) getResources().getDimension(R.dimen.dp_11));
		}
		// 地方切换
		TextView areaButton = (TextView) findViewById(R.id.city_btn);
		areaButton.setCompoundDrawables(null, null, tip, null);
		// Without a selected class, the button keeps whatever text it already had.
		if (!appSession.hasNoClass(hostActivity)) {
			className = appSession.getSelectedClass(hostActivity).getClassCname();
			areaButton.setText(className + "\t");
		}

		findViewById(R.id.btn_share).setOnClickListener(
				new ShareButtonListener(this));
		findViewById(R.id.btn_more).setOnClickListener(
				new LoginOrPayClickListener(this));

		findViewById(R.id.com_msg_tip).setVisibility(View.VISIBLE);
		findViewById(R.id.com_msg_tip).setOnClickListener(
				new WechatShareClickListener(this));

		webHelper.reset();
	}

	private String className;

	@Override
	protected void onResume() {
		super.onResume();
		TextView areaButton = (TextView) findViewById(R.id.city_btn);
		// The title is refreshed when the button shows neither the default city text nor the
		// selected class name, or when the session area name differs from the one cached below.
		if (!areaButton.getText().toString().trim()
				.equals(getString(R.string.city_sz))
				&& !areaButton.getText().toString().trim()
						.equals(appSession.getSelectedClass(hostActivity).getClassCname())
				|| !areaName.equals(appSession.getArea(hostActivity)
						.getAreaName())) {
			refreshTitle();
			// Caching the area name here stops the next resume from refreshing again for the same
			// area.
			areaName = appSession.getArea(hostActivity).getAreaName();
		}
		playTitleAnimation();
	}

	/**
	 * Starts empty, so the first resume with a non-empty area name always refreshes the title.
	 */
	private String areaName = "";

	@Override
	protected void onContextReady(final Context activity, int event) {
		final TextView areaButton = (TextView) findViewById(R.id.city_btn);
		switch (event) {
		// Event 2 pulses the more button and reloads the page. Events 3 and 8 use the same title
		// check as onResume.
		case 2:
			playTitleAnimation();
			webHelper.refresh();
			break;
		case 3:
		case 8:
			if (!areaButton.getText().toString().trim()
					.equals(getString(R.string.city_sz))
					&& !areaButton.getText().toString().trim()
							.equals(appSession.getSelectedClass(hostActivity).getClassCname())
					|| !areaName.equals(appSession.getArea(hostActivity)
							.getAreaName())) {
				refreshTitle();
				areaName = appSession.getArea(hostActivity).getAreaName();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		webHelper.destroy();
	}

	/**
	 * A 200 ms pulse around the view's centre: scale up by 10% over the first 100 ms, then back
	 * down over the next 100 ms, with the end state kept.
	 */
	private void playTitleAnimation() {
		AnimationSet action = new AnimationSet(false);
		action.setFillAfter(true);
		ScaleAnimation an1 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		an1.setDuration(100);
		an1.setStartOffset(0);
		an1.setFillAfter(true);
		action.addAnimation(an1);

		ScaleAnimation an2 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		an2.setDuration(100);
		an2.setStartOffset(100);
		an2.setFillAfter(true);
		action.addAnimation(an2);

		findViewById(R.id.btn_more).startAnimation(action);
	}
}
