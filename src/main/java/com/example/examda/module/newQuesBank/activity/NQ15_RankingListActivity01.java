/*
 * Hosts the ranking screen and embeds NQ15_RankingListActivity02 as a view inside container
 * through the LocalActivityManager. initArea hides the area bar and embeds the list at once when
 * the area code is 32 or 0; otherwise it shows the area name and clicks the area bar, so
 * ToggleClickListener handles what follows. The static instance and rightButton are set when the
 * activity is created and cleared in onDestroy. A back key press is routed to onBackPressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

public class NQ15_RankingListActivity01 extends BaseActivityGroup {
	
	RelativeLayout areaLayout; // 地区的容器
	TextView  titleText, areaText;
	public static ImageButton rightButton;
	public static Activity instance;
	ViewGroup container;
	/**
	 * Passed to the embedded activity as the "isboo" extra and also used as its id, which is
	 * "true" or "false".
	 */
	boolean showAll = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq15_09_rankinglist_activity);
		instance = this;
		
		initViews();
		initArea();
	}
	
	private void initViews() {
		container = (ViewGroup) findViewById(R.id.container_nq14);
		
		areaLayout = (RelativeLayout) findViewById(R.id.area_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		areaText = (TextView) findViewById(R.id.area_text);
		
		findViewById(R.id.back_button).setOnClickListener(new BackClickListener3(this));
		
		rightButton = (ImageButton) findViewById(R.id.right_button);
		rightButton.setVisibility(View.VISIBLE);
	}
	
	private void initArea() {
		titleText.setText(getString(R.string.ranking2_title_2));
		
		if((appSession.getAreaInfo(hostActivity).getAreaCode() == 32)
				|| (appSession.getAreaInfo(hostActivity).getAreaCode() == 0)){
			areaLayout.setVisibility(View.GONE);
			
			container.removeAllViews();
			container.addView(createListView());
		} else {
			areaLayout.setVisibility(View.VISIBLE);
			
			areaText.setText(appSession.getAreaInfo(hostActivity).getAreaName() + getString(R.string.ranking_area_note));
			areaLayout.setOnClickListener(new ToggleClickListener(this));
			// Clicking from code runs ToggleClickListener once at startup.
			areaLayout.performClick();
		}
	}
	
	final View createListView() {
		Intent intent = new Intent(hostActivity, NQ15_RankingListActivity02.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isboo", showAll);
		intent.putExtras(bundle);
		container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		
		View view = null;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The embedded activity's id is showAll as text, so each value gets its own embedded
			// activity.
			view = getLocalActivityManager().startActivity(showAll + "", intent).getDecorView();
		} catch (RuntimeException e) {
			// On failure, the embedded activity with that id is destroyed and this method calls
			// itself again, and it keeps retrying until a start succeeds.
			getLocalActivityManager().destroyActivity(showAll + "", true);
			view = createListView();
		}
		return view;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		// Only the back key's down event goes to onBackPressed; the back key's up event also
		// returns false and does not reach super.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		// The static references are cleared before super.onDestroy runs.
		rightButton = null;
		instance = null;
		super.onDestroy();
	}
	
}
