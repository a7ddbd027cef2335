/*
 * Hosts three tabs above a container and embeds NQ15_RankingListActivity03 in that container
 * through the local activity manager. onCreate reads the "isboo" extra into isBooked, then
 * initViews gives each tab its own listener and clicks the first tab. startRankingView builds the
 * child intent from isBooked and the current rankType and returns the child's decor view for the
 * caller to place.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

/**
 * 类名：NQ15_RankingListActivity02
 * 
 */

public class NQ15_RankingListActivity02 extends BaseActivityGroup{

	/**
	 * Holds the embedded ranking view; startRankingView sets its background to transparent before
	 * starting the child.
	 */
	ViewGroup container;
	RelativeLayout tabLayout1,
				   tabLayout2,
				   tabLayout3;
	TextView tabText1,
			 tabText2,
			 tabText3;
	View tabIndicator1,
		 tabIndicator2,
		 tabIndicator3;
	String rankType;
	
	private Bundle intentExtras;
	/**
	 * Stays false when the intent carries no extras, and then startRankingView sends the fixed
	 * area id 32.
	 */
	private boolean isBooked;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_activity_rankinglist_02);
		intentExtras = getIntent().getExtras();
		if(intentExtras != null){
			isBooked = intentExtras.getBoolean("isboo");
		}
		initViews();
	}
	
	private void initViews(){
		container = (ViewGroup) findViewById(R.id.container);

		tabLayout1 = (RelativeLayout) findViewById(R.id.tabLayout1);
		tabLayout1.setTag("233");
		tabLayout2 = (RelativeLayout) findViewById(R.id.tabLayout2);
		tabLayout2.setTag("233");
		tabLayout3 = (RelativeLayout) findViewById(R.id.tabLayout3);
		tabLayout3.setTag("233");

		tabText1 = (TextView) findViewById(R.id.tab1);
		tabText2 = (TextView) findViewById(R.id.tab2);
		tabText3 = (TextView) findViewById(R.id.tab3);

		tabIndicator3 = findViewById(R.id.tabIndicator3);
		tabIndicator2 = findViewById(R.id.tabIndicator2);
		tabIndicator1 = findViewById(R.id.tabIndicator1);

		// The listeners are attached before the performClick below, otherwise that click would do
		// nothing.
		tabLayout1.setOnClickListener(new RankTabClickListener(this));
		tabLayout2.setOnClickListener(new WeekTabClickListener(this));
		tabLayout3.setOnClickListener(new TotalTabClickListener(this));
		// Selects the first tab at startup so the container gets content without a user tap.
		tabLayout1.performClick();
	}

	public View startRankingView() {
		// rankType is both the extra passed to the child and the id under which the local activity
		// manager starts it and, on failure, destroys it.
		Intent intent = new Intent(hostActivity, NQ15_RankingListActivity03.class);
		Bundle bundle = new Bundle();
		if(isBooked){
			bundle.putString("areaId", appSession.getAreaInfo(hostActivity).getAreaCode() + "");
		}else{
			bundle.putString("areaId", 32 + "");
		}
		bundle.putString("rankType", rankType);
		intent.putExtras(bundle);
		container.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		View v = null;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			v = getLocalActivityManager().startActivity(
					rankType, intent).getDecorView();
		} catch (RuntimeException err) {
			// drop the broken embedded activity and start it again
			getLocalActivityManager().destroyActivity(
					rankType, true);
			v = startRankingView();
		}
		return v;
	}
}
