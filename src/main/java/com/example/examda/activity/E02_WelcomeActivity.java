/*
 * Full-screen intro pager shown on first launch. initPages builds one page and one indicator dot
 * per entry in ResourceIds.iconIds. The first dot starts red, and WelcomePageChangeListener
 * receives this activity. The skip button's listener and enterApp lead on to the cluster
 * selection, city selection or home screen, marking first launch as done. BACK and HOME are
 * consumed so the intro cannot be left by key press.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.manager.ResourceIds;
import com.example.examda.manager.UserSession;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class E02_WelcomeActivity extends BaseActivity {
	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;
	private ArrayList<View> pageViews;
	/**
	 * Sized to ResourceIds.iconIds.length and filled in initPages.
	 */
	ImageView[] indicators = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		initPages();
	}

	/**
	 * Routing matches E01_AccessActivity.navigateNext without the first-launch check and without
	 * the skin extras.
	 */
	final void enterApp() {
		UserSession.getInstance(hostActivity).setFirstLaunchDone();
		Intent intent = null;

		if (appSession.isCurrentMarksEmpty(hostActivity)) {
			intent = new Intent(hostActivity, E10_SelectClustersActivity.class);
			// Annotate the type of current mode
			intent.putExtra("type", 0);
		} else if (appSession.isAreaEmpty(hostActivity)) {
			intent = new Intent(hostActivity, E11_SelectCityActivity.class);
			// Annotate the type of current mode
			intent.putExtra("type", 0);
		} else {
			intent = new Intent(hostActivity, E03_HomeActivity.class);
		}

		startActivity(intent);
		finish();
	}

	protected void initPages() {
		viewPager = (ViewPager) findViewById(R.id.activity_welcome_viewpager_pages);
		// 跳过
		findViewById(R.id.activity_welcome_button_skip).setOnClickListener(
				new WelcomeNextClickListener(this));
		pageViews = new ArrayList<View>();
		// labelIds and labelAltIds are indexed with the same i, so each needs at least
		// iconIds.length entries. emptyIds may be shorter because of the check inside the loop.
		indicators = new ImageView[ResourceIds.iconIds.length];
		((LinearLayout) findViewById(R.id.activity_welcome_imgpanel_indicators))
				.removeAllViews();
		for (int i = 0; i < ResourceIds.iconIds.length; i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			View dot = View.inflate(hostActivity, R.layout.ad_item_image, null);
			// A raw 15-pixel left margin spaces the dots.
			layoutParams.setMargins(15, 0, 0, 0);
			ImageView imgIcon = ((ImageView) dot.findViewById(R.id.ad_item_image));
			imgIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			if (i < ResourceIds.emptyIds.length)
				imgIcon.setBackgroundResource(ResourceIds.emptyIds[i]);
			imgIcon.setImageResource(ResourceIds.iconIds[i]);
			((TextView) dot.findViewById(R.id.ad_item_text_0)).setText(ResourceIds.labelIds[i]);
			((TextView) dot.findViewById(R.id.ad_item_text_1)).setText(ResourceIds.labelAltIds[i]);
			pageViews.add(dot);
			indicators[i] = new ImageView(hostActivity);
			indicators[i].setLayoutParams(new ViewGroup.LayoutParams(35, 35));
			indicators[i].setBackgroundResource(R.drawable.ic_dot_wht);
			// Page 0 starts selected, so only its dot is red at first.
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.ic_dot_red);
			}
			((LinearLayout) findViewById(R.id.activity_welcome_imgpanel_indicators)).addView(indicators[i], layoutParams);
		}

		pagerAdapter = new WelcomePagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK and HOME return true without calling super, so neither press is handled further;
		// other keys keep the default behaviour.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
}
